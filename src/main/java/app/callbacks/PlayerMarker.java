/*
 * Empty marker interface; implementing it adds no behavior.
 */
package app.callbacks;

public interface PlayerMarker {
}
