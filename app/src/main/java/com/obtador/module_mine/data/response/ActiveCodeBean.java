/*
 * Response type with no fields, so it carries no data at all.
 */
package com.obtador.module_mine.data.response;

public class ActiveCodeBean {
}
