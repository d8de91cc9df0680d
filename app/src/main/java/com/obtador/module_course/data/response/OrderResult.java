/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.obtador.module_course.data.response;

public class OrderResult {
}
