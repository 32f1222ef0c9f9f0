package com.mivilin.remotesupport.customer.injection

import android.content.Intent

/**
 * An activity a session part wants started for a result; the listener receives that result.
 */
class ActivityStartRequest(
    val intent: Intent,
    val requestCode: Int,
    val listener: ActivityResultListener
)
