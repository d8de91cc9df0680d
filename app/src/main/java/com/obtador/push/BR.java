/*
 * Holds data-binding variable ids: 0 for every binding and 1 for vm.
 */
package com.obtador.push;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
