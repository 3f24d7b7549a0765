/*
 * Ties the footstep title layout to a typed binding. inflate builds the view tree from
 * R.layout.mine_fragment_footstep_title, and bind wraps a view tree that already exists; both hand
 * the work to ViewDataBinding, which returns the concrete implementation. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the ones that take one.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

/**
 * Binding for the mine_fragment_footstep_title layout: a title bar over the container of the
 * reading history. The screen reaches its views by id, so only the root is bound.
 */
public abstract class MineFragmentFootstepTitleBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. _localFieldCount sizes the base class's table of observed fields,
   * and the implementation passes 0 because nothing here is observed.
   */
  protected MineFragmentFootstepTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentFootstepTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentFootstepTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<MineFragmentFootstepTitleBinding>inflateInternal(inflater, R.layout.mine_fragment_footstep_title, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentFootstepTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentFootstepTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return ViewDataBinding.<MineFragmentFootstepTitleBinding>inflateInternal(inflater, R.layout.mine_fragment_footstep_title, null, false, component);
  }

  public static MineFragmentFootstepTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentFootstepTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mine_fragment_footstep_title layout, because the base bind finds
    // the binding class by that layout id.
    return (MineFragmentFootstepTitleBinding)bind(component, view, R.layout.mine_fragment_footstep_title);
  }
}
