package com.mivilin.remotesupport.customer;

public final class Constants {

    /**
     * A company token built into the app, used in place of one from the install referrer.
     * Always null; any reader of COMPANY_TOKEN must handle null itself.
     */
    public static final String COMPANY_TOKEN = null;
}
