// Stand-in for the Samsung Knox SDK (com.samsung.android.knox), which is not served: injecting
// input needs the Knox remote-control permission, which only an activated Knox licence grants, so
// without it every call throws SecurityException as on a device.
package com.samsung.android.knox.remotecontrol;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class RemoteInjection {
  private static final String PERMISSION = "com.samsung.android.knox.permission.KNOX_REMOTE_CONTROL";

  private final Context context;

  public RemoteInjection(Context context) {
    this.context = context;
  }

  public boolean injectKeyEvent(KeyEvent event, boolean sync) {
    context.enforceCallingOrSelfPermission(PERMISSION, "injectKeyEvent");
    return false;
  }

  public boolean injectPointerEvent(MotionEvent event, boolean sync) {
    context.enforceCallingOrSelfPermission(PERMISSION, "injectPointerEvent");
    return false;
  }
}
