package sdk.session.errors;

/**
 * Fetching failed without any throwable to tell why.
 */
public class UnknownFetchingError extends FetchSessionDescriptionError {
  public UnknownFetchingError() {
    super("UnknownFetchingError");
  }
}
