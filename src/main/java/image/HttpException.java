package image;

import java.io.IOException;

/**
 * Thrown when an HTTP request fails.
 */
public final class HttpException extends IOException {
    /**
     * Fixed serial id. Change it only if the serialized form changes.
     */
    private static final long serialVersionUID = 1;
    public final int statusCode;

    /**
     * @param statusCode HTTP Status code.
     */
    public HttpException(int statusCode) {
        // Supplies a default message, so the text always ends with the status code.
        this("Http request failed", statusCode);
    }

    /**
     * @param message extra message.
     * @param statusCode HTTP Status code.
     */
    public HttpException(String message, int statusCode) {
        this(message, statusCode, null /*cause*/);
    }

    /**
     * @param message extra message.
     * @param statusCode HTTP Status code.
     * @param cause thrown exception.
     */
    public HttpException(String message, int statusCode, Throwable cause) {
        // The code is appended to the text, e.g. "Http request failed, status code: 404".
        super(message + ", status code: " + statusCode, cause);
        // Kept as a field so callers read the code without parsing the message.
        this.statusCode = statusCode;
    }
}
