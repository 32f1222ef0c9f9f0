// Stand-in for the Samsung Knox SDK (com.samsung.android.knox), which is not served: licence
// activation always refuses; the result is broadcast to the calling package as on a device.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

public class KnoxEnterpriseLicenseManager {
  public static final String ACTION_LICENSE_STATUS =
      "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS";
  public static final String EXTRA_LICENSE_STATUS =
      "com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS";
  public static final String EXTRA_LICENSE_ERROR_CODE =
      "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE";
  public static final int ERROR_INVALID_LICENSE = 201;

  private final Context context;

  private KnoxEnterpriseLicenseManager(Context context) {
    this.context = context;
  }

  public static KnoxEnterpriseLicenseManager getInstance(Context context) {
    return new KnoxEnterpriseLicenseManager(context);
  }

  public void activateLicense(String licenseKey, String packageName) {
    context.sendBroadcast(new Intent(ACTION_LICENSE_STATUS)
        .setPackage(packageName)
        .putExtra(EXTRA_LICENSE_STATUS, "fail")
        .putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE));
  }
}
