/*
 * Integer ids for this module's binding variables: 0 is _all and 1 is vm.
 */
package com.obtador.module_mine;

public class BR {
    public static final int _all = 0;

    public static final int vm = 1;
}
