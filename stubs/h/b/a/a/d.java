// Minified name for Play's ReferrerDetails (com.android.installreferrer.api): wraps the real
// details. a() = getInstallReferrer.
package h.b.a.a;

import com.android.installreferrer.api.ReferrerDetails;

public class d {
  private final ReferrerDetails details;

  d(ReferrerDetails details) {
    this.details = details;
  }

  public String a() {
    return details.getInstallReferrer();
  }
}
