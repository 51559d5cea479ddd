/*
 * IOException whose message ends with the status code, e.g. "Not found" with 404 gives "Not found,
 * status code: 404".
 */
package app.codec;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    public StatusCodeException(int statusCode, String message, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
