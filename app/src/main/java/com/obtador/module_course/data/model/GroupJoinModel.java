/*
 * Declares an empty type with no fields or methods, so its instances hold no data.
 */
package com.obtador.module_course.data.model;

public class GroupJoinModel{
}
