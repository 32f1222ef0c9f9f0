package sdk.session.errors;

/**
 * An error raised when download a session description from the web api.
 *
 * You can find details about the error in the specialized versions (as they all can occur)
 */
public abstract class FetchSessionDescriptionError extends ConnectionError {
  /**
   * Message only; no underlying throwable is stored as the cause.
   */
  public FetchSessionDescriptionError(String message) {
    super(message);
  }
}
