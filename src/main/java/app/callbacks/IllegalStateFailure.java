/*
 * Declares an unchecked exception type that adds no members to IllegalStateException.
 */
package app.callbacks;

public final class IllegalStateFailure
    extends IllegalStateException {
}
