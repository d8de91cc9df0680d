/*
 * Defines the two data-binding variable ids: _all as 0 and vm as 1.
 */
package com.obtador.module_register_login;

public class BR {
    public static final int _all = 0;

    public static final int vm = 1;
}
