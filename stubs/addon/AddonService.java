// Stands in for the LG add-on's bound service: another app on the device, which the app binds
// through SecurityCallsProxy to inject input and capture the screen. It keeps and prints each call
// it is sent; it injects and captures nothing.
package addon;

import android.os.Binder;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.helper.factory.SecurityCallsProxy;

public final class AddonService extends Binder {
    /** The calls received: "key ACTION CODE", "motion ACTION X,Y", "capture SURFACE-GIVEN", "capture stop". */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(SecurityCallsProxy.DESCRIPTOR);
        String call;
        if (code == FIRST_CALL_TRANSACTION) {
            KeyEvent key = data.readTypedObject(KeyEvent.CREATOR);
            call = "key " + key.getAction() + " " + key.getKeyCode();
        } else if (code == FIRST_CALL_TRANSACTION + 1) {
            MotionEvent motion = data.readTypedObject(MotionEvent.CREATOR);
            call = "motion " + motion.getAction() + " " + Math.round(motion.getX()) + "," + Math.round(motion.getY());
        } else if (code == FIRST_CALL_TRANSACTION + 2) {
            call = "capture " + (data.readTypedObject(Surface.CREATOR) != null);
        } else if (code == FIRST_CALL_TRANSACTION + 3) {
            call = "capture stop";
        } else {
            return false;
        }
        calls.add(call);
        System.out.println("add-on: " + call);
        return true;
    }
}
