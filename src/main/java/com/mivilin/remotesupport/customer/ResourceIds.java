/*
 * Holds one integer resource id in a one-element public array.
 */
package com.mivilin.remotesupport.customer;

public final class ResourceIds {
    public static final int[] VALUES = new int[]{2130903520};
}
