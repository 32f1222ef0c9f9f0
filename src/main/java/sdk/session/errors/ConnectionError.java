/*
 * Abstract checked exception base whose subclasses pass only a preformatted message string.
 */
package sdk.session.errors;

public abstract class ConnectionError extends Exception {
  public ConnectionError(String message) {
    super(message);
  }
}
