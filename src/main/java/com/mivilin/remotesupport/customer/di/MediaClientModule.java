package com.mivilin.remotesupport.customer.di;

import android.content.Context;

import com.mivilin.mediaclientlibjava.MediaClientLib;

/**
 * Builds the media library client that screen sharing streams through.
 */
public class MediaClientModule {
    public MediaClientLib createMediaClient(Context context) {
        return new MediaClientLib(context);
    }
}
