/*
 * Turns a failed session fetch into a typed FetchSessionDescriptionError. toError asks
 * parseResponse for the server's JSON error code, then maps codes 12 and 26 to specific errors and
 * any other code to an error that carries the code. When parseResponse cannot decode an error
 * code, it throws the error type itself, and toError catches that and returns it. So in the cases
 * handled here the caller receives an error value rather than an exception.
 */
package sdk.session.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import sdk.session.errors.FailedToReadResponseBodyError;
import sdk.session.errors.FetchSessionDescriptionError;
import sdk.session.errors.HttpError;
import sdk.session.errors.InvalidSupportKeyError;
import sdk.session.errors.NetworkError;
import sdk.session.errors.UnhandledErrorResponseCodeError;
import sdk.session.errors.UnknownFetchingError;
import sdk.session.errors.UnsupportedAppletVersionError;

public class SessionErrorMapper  {

  /**
   * One Gson instance with default settings is reused for every parse.
   */
  private final Gson gson = new GsonBuilder().create();

  public FetchSessionDescriptionError toError(Throwable throwable) {
    try {
      SessionErrorMapper.ErrorResponse errorResponse = parseResponse(throwable);
      // A body of {"ErrorCode": 12} gives InvalidSupportKeyError, while a JSON object without
      // ErrorCode leaves the int at 0 and falls to the default case.
      switch (errorResponse.errorCode) {
        case 12:
          return new InvalidSupportKeyError();
        case 26:
          return new UnsupportedAppletVersionError();
        default:
          return new UnhandledErrorResponseCodeError(errorResponse.errorCode);
      }
    } catch (FetchSessionDescriptionError e) {
      return e;
    }
  }

  private SessionErrorMapper.ErrorResponse parseResponse(Throwable throwable)
      throws FetchSessionDescriptionError {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      Response<?> response = httpException.response();
      // Retrofit's HttpException may carry no response, in which case only the HTTP error itself
      // can be reported.
      if (response == null) {
        throw new HttpError(httpException);
      }

      ResponseBody errorBody = response.errorBody();
      // A body that declares zero length is skipped without reading it, but a length of -1
      // (unknown) is still read.
      if (errorBody == null || errorBody.contentLength() == 0) {
        throw new HttpError(httpException);
      }

      String json;
      try {
        // string() consumes the body, so it can be read only once.
        json = errorBody.string();
      } catch (IOException e) {
        throw new FailedToReadResponseBodyError(httpException, e);
      }

      SessionErrorMapper.ErrorResponse errorResponse;
      try {
        errorResponse = gson.fromJson(json, SessionErrorMapper.ErrorResponse.class);
      } catch (JsonParseException e) {
        // A body that is not JSON (an error page) tells nothing more than its HTTP error.
        throw new HttpError(httpException);
      }
      // An empty body (of unknown length) reads as null: the HTTP error alone is reported.
      if (errorResponse == null) {
        throw new HttpError(httpException);
      }
      return errorResponse;
    } else if (throwable != null) {
      // Any throwable that is not an HttpException is wrapped as a network failure.
      throw new NetworkError(throwable);
    } else {
      // A null throwable gives an error with no cause attached.
      throw new UnknownFetchingError();
    }
  }

  /**
   * Gson target for the error body: only ErrorCode is read, and any other keys are ignored.
   */
  static class ErrorResponse {
    @com.google.gson.annotations.SerializedName("ErrorCode")
    int errorCode;
  }
}
