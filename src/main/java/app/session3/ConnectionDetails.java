package app.session3;

/**
 * The technician at the other end of the session: the name shown, and whether the connection is
 * marked secure.
 */
public class ConnectionDetails {
  private final String host;
  private final boolean secure;

  public ConnectionDetails(String host, boolean secure) {
    this.host = host;
    this.secure = secure;
  }

  public String getHost() {
    return host;
  }

  public boolean isSecure() {
    return secure;
  }
}
