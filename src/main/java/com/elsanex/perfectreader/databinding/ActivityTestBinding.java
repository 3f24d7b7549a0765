/*
 * Binding for the activity_test layout that holds its root ConstraintLayout and the BookPageView
 * reader, and offers static inflate and bind entry points. The inflate and bind calls without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Those overloads do the actual inflating or binding against R.layout.activity_test.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.pageturn.view.BookPageView;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReaderGroup;

  @NonNull
  public final BookPageView reader;

  /**
   * Both view references are assigned once here and are final, so a binding always refers to the
   * views it was created with.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReaderGroup, BookPageView reader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReaderGroup = clReaderGroup;
    this.reader = reader;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_test under root, attaching it only if attachToRoot is true, and returns
    // the binding for the new view tree.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
