/*
 * Registers the app package's own generated mapper as the one this merged mapper consults for
 * layouts.
 */
package androidx.databinding;

/**
 * Written by the data binding compiler in a Gradle build; DataBindingUtil creates it by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elsanex.perfectreader.DataBinderMapperImpl());
  }
}
