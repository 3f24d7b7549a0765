/*
 * Declares the two variables of the hot-words item layout, an int position and a String words, as
 * @Bindable fields with plain getters and abstract setters. The concrete binding implements the
 * setters so that a change is recorded and a rebind is scheduled. The static inflate and bind
 * methods tie the class to R.layout.search_adapter_hot_words.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

/**
 * Binding for one hot search word: the word and its rank (position + 1) over the rank icon.
 */
public abstract class SearchAdapterHotWordsBinding extends ViewDataBinding {
  /**
   * This is an int, so it is 0 until setPosition runs and can never be null.
   */
  @Bindable
  protected int mPosition;

  /**
   * May be null; the getter returns it as stored.
   */
  @Bindable
  protected String mWords;

  protected SearchAdapterHotWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind, not just store the value.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setWords(@Nullable String words);

  @Nullable
  public String getWords() {
    return mWords;
  }

  @NonNull
  public static SearchAdapterHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the row
    // itself.
    return ViewDataBinding.<SearchAdapterHotWordsBinding>inflateInternal(inflater, R.layout.search_adapter_hot_words, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAdapterHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAdapterHotWordsBinding>inflateInternal(inflater, R.layout.search_adapter_hot_words, null, false, component);
  }

  public static SearchAdapterHotWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAdapterHotWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a search_adapter_hot_words layout for this cast to hold.
    return (SearchAdapterHotWordsBinding)bind(component, view, R.layout.search_adapter_hot_words);
  }
}
