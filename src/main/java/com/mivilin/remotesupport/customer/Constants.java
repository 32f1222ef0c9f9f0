package com.mivilin.remotesupport.customer;

public final class Constants {

    /**
     * Always null; any reader of KEY must handle null itself.
     */
    public static final String KEY = null;
}
