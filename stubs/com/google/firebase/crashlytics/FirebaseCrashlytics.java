// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not served
// here: keeps the custom keys and writes log lines and recorded exceptions to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final Map<String, String> customKeys = new LinkedHashMap<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i(TAG, message);
  }

  public void recordException(Throwable throwable) {
    Log.e(TAG, "Recorded exception, keys " + customKeys(), throwable);
  }

  public void setCustomKey(String key, String value) {
    synchronized (customKeys) {
      customKeys.put(key, value);
    }
    Log.i(TAG, "Custom key " + key + " = " + value);
  }

  private String customKeys() {
    synchronized (customKeys) {
      return customKeys.toString();
    }
  }
}
