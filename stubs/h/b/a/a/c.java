// Minified name for Play's InstallReferrerStateListener (com.android.installreferrer.api):
// a(int) = onInstallReferrerSetupFinished, b() = onInstallReferrerServiceDisconnected.
package h.b.a.a;

import com.android.installreferrer.api.InstallReferrerStateListener;

public interface c extends InstallReferrerStateListener {
  void a(int responseCode);

  void b();

  @Override
  default void onInstallReferrerSetupFinished(int responseCode) {
    a(responseCode);
  }

  @Override
  default void onInstallReferrerServiceDisconnected() {
    b();
  }
}
