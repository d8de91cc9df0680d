package com.obtador.module_course;

/**
 * A utility class, mapping ids to properties.
 */
public class BR {
  /**
   * Ids 0 and 1 must stay in step with the names in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int _all = 0;
  public static final int vm = 1;
}
