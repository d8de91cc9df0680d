/*
 * Holds two int constants, _all as 0 and vm as 1.
 */
package com.taltaro.lib_sensors;

public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
