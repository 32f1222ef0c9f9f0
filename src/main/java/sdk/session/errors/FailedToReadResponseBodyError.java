/*
 * Reports an HTTP failure whose response body could not then be read.
 */
package sdk.session.errors;

import java.io.IOException;

import retrofit2.HttpException;

public class FailedToReadResponseBodyError extends HttpError {
  public FailedToReadResponseBodyError(HttpException httpException, IOException ioException) {
    // The message joins both exceptions' toString text, with a line break before the IOException
    // part.
    super(String.format("FailedToReadResponseBodyError. %s \n IOException: %s",
      httpException.toString(), ioException.toString()));
  }
}
