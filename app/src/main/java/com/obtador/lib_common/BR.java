/*
 * Binding variable ids: _all covers every variable; vm identifies vm.
 */
package com.obtador.lib_common;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
