/*
 * Integer ids for binding variables, with _all as 0 and vm as 1.
 */
package com.obtador.module_question;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
