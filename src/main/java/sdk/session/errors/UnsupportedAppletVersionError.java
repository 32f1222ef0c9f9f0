package sdk.session.errors;

/**
 * The server does not support this app's version (error code 26).
 */
public class UnsupportedAppletVersionError extends FetchSessionDescriptionError {
  public UnsupportedAppletVersionError() {
    super("UnsupportedAppletVersionError");
  }
}
