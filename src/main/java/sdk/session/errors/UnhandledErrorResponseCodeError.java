package sdk.session.errors;

/**
 * To create the session description, we tried to contact an external service which responded with an error response.
 */
public class UnhandledErrorResponseCodeError extends FetchSessionDescriptionError {
  /**
   * The int prints as plain decimal, e.g. 503 gives "ErrorCode: 503".
   */
  public UnhandledErrorResponseCodeError(int errorCode) {
    super(String.format("UnhandledErrorResponseCodeError: ErrorCode: %s", errorCode));
  }
}
