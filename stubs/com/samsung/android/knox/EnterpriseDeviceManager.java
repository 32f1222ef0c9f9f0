// Stand-in for the Samsung Knox SDK (com.samsung.android.knox), which is not served: this device
// carries no Knox, so its Knox API level is 0.
package com.samsung.android.knox;

import android.content.Context;
import com.samsung.android.knox.remotecontrol.RemoteInjection;

public class EnterpriseDeviceManager {
  private final Context context;

  private EnterpriseDeviceManager(Context context) {
    this.context = context;
  }

  public static EnterpriseDeviceManager getInstance(Context context) {
    return new EnterpriseDeviceManager(context);
  }

  public RemoteInjection getRemoteInjection() {
    return new RemoteInjection(context);
  }

  public static int getAPILevel() {
    return 0;
  }
}
