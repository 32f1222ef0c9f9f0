package sdk.session;

/**
 * The server's description of a session, read from the session description request by Gson.
 */
public class SessionDescription {
  /** The address of the session's WebSocket (JSON "WebSocketUrl"). */
  public String webSocketUrl;
}
