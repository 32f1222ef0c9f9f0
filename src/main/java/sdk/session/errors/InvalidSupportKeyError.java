package sdk.session.errors;

/**
 * The server rejected the support key (error code 12).
 */
public class InvalidSupportKeyError extends FetchSessionDescriptionError {
  public InvalidSupportKeyError() {
    super("InvalidSupportKeyError");
  }
}
