// Compile placeholder (pending/README.md): stands in for PlayerMessage until that branch lands.
package app.callbacks;

public final class PlayerMessage {
    public interface Consumer {
        void accept(Object result);
    }
}
