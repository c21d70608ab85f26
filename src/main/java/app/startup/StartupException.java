/*
 * Unchecked exception that keeps the original failure as its cause.
 */
package app.startup;

/** A component could not be created at start. */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
