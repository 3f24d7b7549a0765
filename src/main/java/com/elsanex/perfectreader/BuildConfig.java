package com.elsanex.perfectreader;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
