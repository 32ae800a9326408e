package app.util;

/** The response reader under the name some screens give it: a BodyReader of the given mode. */
public abstract class ResultCallback extends BodyReader {
    public ResultCallback(int mode) {
        super(mode);
    }
}
