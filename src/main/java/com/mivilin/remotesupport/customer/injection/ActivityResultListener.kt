/*
 * Receives the outcome of an activity started through ActivityResultRouter, with its request code.
 */
package com.mivilin.remotesupport.customer.injection

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
