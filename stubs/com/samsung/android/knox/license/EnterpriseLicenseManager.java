// Stand-in for the Samsung Knox SDK (com.samsung.android.knox), which is not served: backward
// compatible licence activation always refuses; the result is broadcast to the calling package.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

public class EnterpriseLicenseManager {
  public static final String ACTION_LICENSE_STATUS =
      "com.samsung.android.knox.intent.action.LICENSE_STATUS";
  public static final String EXTRA_LICENSE_STATUS =
      "com.samsung.android.knox.intent.extra.LICENSE_STATUS";
  public static final String EXTRA_LICENSE_ERROR_CODE =
      "com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE";
  public static final int ERROR_INVALID_LICENSE = 201;

  private final Context context;

  private EnterpriseLicenseManager(Context context) {
    this.context = context;
  }

  public static EnterpriseLicenseManager getInstance(Context context) {
    return new EnterpriseLicenseManager(context);
  }

  public void activateLicense(String licenseKey, String packageName) {
    context.sendBroadcast(new Intent(ACTION_LICENSE_STATUS)
        .setPackage(packageName)
        .putExtra(EXTRA_LICENSE_STATUS, "fail")
        .putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE));
  }
}
