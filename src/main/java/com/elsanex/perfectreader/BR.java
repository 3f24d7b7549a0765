package com.elsanex.perfectreader;

/**
 * Ids of the data binding variables, as DataBinderMapperImpl's InnerBrLookup numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int adContent = 1;

  public static final int book = 2;

  public static final int bookChapters = 3;

  public static final int bookDetail = 4;

  public static final int books = 5;

  public static final int bookshelf = 6;

  public static final int bookshelffornet = 7;

  public static final int chapterContent = 8;

  public static final int collectionBooks = 9;

  public static final int explore = 10;

  public static final int exploreInfo = 11;

  public static final int handler = 12;

  public static final int isNight = 13;

  public static final int marker = 14;

  public static final int position = 15;

  public static final int searchResultnew = 16;

  public static final int transformations = 17;

  public static final int words = 18;

  public static final int roundCornerIsLeft = 19;
}
