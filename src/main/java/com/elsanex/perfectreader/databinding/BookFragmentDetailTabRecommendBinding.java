/*
 * Binds the book detail recommendation tab layout. It exposes its progress bar and recycler view
 * as final fields and holds one bindable handler variable. Every inflate and bind method resolves
 * to the same layout resource through the ViewDataBinding helpers, so the returned instance
 * already points at the inflated views. Overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelix.ibuildingsites.util.DataBindingHandler;
import com.elsanex.perfectreader.R;

public abstract class BookFragmentDetailTabRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Written only by the subclass's setHandler; getHandler returns the last stored value, or null
   * if nothing has been set.
   */
  @Bindable
  protected DataBindingHandler mHandler;

  /**
   * Only subclasses call this, passing views they found while mapping the layout. The fields are
   * final, so these view references stay the same for the life of the binding.
   */
  protected BookFragmentDetailTabRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvRecommend = rvRecommend;
  }

  /**
   * Callers should set the handler through this method rather than touching the field, so the
   * concrete class decides whether the change triggers a rebind.
   */
  public abstract void setHandler(@Nullable DataBindingHandler handler);

  @Nullable
  public DataBindingHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static BookFragmentDetailTabRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFragmentDetailTabRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached even when root is given, and root
    // only supplies layout parameters.
    return ViewDataBinding.<BookFragmentDetailTabRecommendBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static BookFragmentDetailTabRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFragmentDetailTabRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<BookFragmentDetailTabRecommendBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_recommend, null, false, component);
  }

  public static BookFragmentDetailTabRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookFragmentDetailTabRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from book_fragment_detail_tab_recommend.
    return (BookFragmentDetailTabRecommendBinding)bind(component, view, R.layout.book_fragment_detail_tab_recommend);
  }
}
