/*
 * Declares no fields, so parsed entries carry no data in this type.
 */
package com.obtador.lib_common.data.response;

public class FreeDirBean {
}
