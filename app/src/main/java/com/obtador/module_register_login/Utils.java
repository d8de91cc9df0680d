/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.obtador.module_register_login;

public class Utils {
}
