package sdk.session.errors;

import retrofit2.HttpException;

/**
 * To create the session description, we tried to contact an external service which responded with an error response.
 */
public class HttpError extends FetchSessionDescriptionError {
  /**
   * Lets subclasses supply a complete message without the code prefix.
   */
  protected HttpError(String message) {
    super(message);
  }

  /**
   * Calls code() on the argument, so it must not be null.
   */
  public HttpError(HttpException httpException) {
    super(String.format("HttpError: code: %d exception: %s", httpException.code(), httpException.toString()));
  }
}
