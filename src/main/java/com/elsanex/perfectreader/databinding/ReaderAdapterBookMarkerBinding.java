/*
 * Abstract binding for the reader_adapter_book_marker layout. It holds the title TextView and two
 * bindable variables, a marker bean and a night-mode flag; subclasses implement the setters so
 * that setting a variable schedules a rebind. The static inflate helpers build an instance from
 * the layout resource, and the bind helpers attach to a view that is already inflated. Each
 * one-argument shorthand forwards to a variant that takes an explicit binding component, passing
 * DataBindingUtil's default component. The getters return the last value given to a setter, or
 * null if no setter has run.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;

public abstract class ReaderAdapterBookMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMarkerTitle;

  /**
   * Read by the subclass's executeBindings. Only the setter marks it dirty, so writing the field
   * directly does not refresh any view.
   */
  @Bindable
  protected BookMarkerBean mMarker;

  @Bindable
  protected Boolean mIsNight;

  /**
   * The subclass calls this with the views it resolved from the layout; the TextView argument
   * becomes the final title field.
   */
  protected ReaderAdapterBookMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMarkerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarkerTitle = tvMarkerTitle;
  }

  public abstract void setMarker(@Nullable BookMarkerBean marker);

  @Nullable
  public BookMarkerBean getMarker() {
    return mMarker;
  }

  public abstract void setIsNight(@Nullable Boolean isNight);

  @Nullable
  public Boolean getIsNight() {
    return mIsNight;
  }

  @NonNull
  public static ReaderAdapterBookMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderAdapterBookMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ReaderAdapterBookMarkerBinding>inflateInternal(inflater, R.layout.reader_adapter_book_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderAdapterBookMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderAdapterBookMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without parent layout parameters and
    // leaves it detached.
    return ViewDataBinding.<ReaderAdapterBookMarkerBinding>inflateInternal(inflater, R.layout.reader_adapter_book_marker, null, false, component);
  }

  @NonNull
  public static ReaderAdapterBookMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderAdapterBookMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for the view, and that is what lets the cast to
    // this type succeed.
    return (ReaderAdapterBookMarkerBinding)bind(component, view, R.layout.reader_adapter_book_marker);
  }
}
