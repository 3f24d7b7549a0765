/*
 * Lets setVariable calls name binding variables by these fixed ids instead of by string.
 */
package com.elsanex.perfectreader;

/**
 * Ids of the data binding variables the code sets by id, as DataBinderMapperImpl's InnerBrLookup
 * numbers them.
 */
public class BR {
  public static final int bookDetail = 4;

  public static final int transformations = 17;
}
