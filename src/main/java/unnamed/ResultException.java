package unnamed;

/** A failed ad result, with its error code. */
public class ResultException extends Exception {
    public final int errorCode;

    public ResultException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
