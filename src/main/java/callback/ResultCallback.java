package callback;

/** The response reader (app.util.ResultCallback, a BodyReader) under this package's name. */
public abstract class ResultCallback extends app.util.ResultCallback {
    public ResultCallback(int mode) {
        super(mode);
    }
}
