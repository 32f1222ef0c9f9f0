package sdk.session.errors;

/**
 * To create the session description, we tried to contact an external service. However, we couldn't reach
 * the service to get a successful response.
 */
public class NetworkError extends FetchSessionDescriptionError {
  /**
   * Only the toString text is kept; a null argument throws NullPointerException.
   */
  public NetworkError(Throwable exception) {
    super(String.format("NetworkError: %s", exception.toString()));
  }
}
