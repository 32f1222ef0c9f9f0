// Minified name for Play's InstallReferrerClient (com.android.installreferrer.api): wraps the
// real client. c(Context) = newBuilder, a() = endConnection, d(listener) = startConnection,
// b() = getInstallReferrer.
package h.b.a.a;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;

public class a {
  private final InstallReferrerClient client;

  private a(InstallReferrerClient client) {
    this.client = client;
  }

  public static Builder c(Context context) {
    return new Builder(InstallReferrerClient.newBuilder(context));
  }

  public void a() {
    client.endConnection();
  }

  public void d(c listener) {
    client.startConnection(listener);
  }

  public d b() throws RemoteException {
    return new d(client.getInstallReferrer());
  }

  /** InstallReferrerClient.Builder; a() = build. */
  public static final class Builder {
    private final InstallReferrerClient.Builder builder;

    private Builder(InstallReferrerClient.Builder builder) {
      this.builder = builder;
    }

    public a a() {
      return new a(builder.build());
    }
  }
}
