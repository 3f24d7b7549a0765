package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the mine_fragment_footstep layout (the books of the reading footsteps). The layout is not in the app's
 * DataBinderMapperImpl, so DataBindingUtil gives no binding for it and the fragments
 * that use this type reach their views by id.
 */
public abstract class MineFragmentFootstepBinding extends ViewDataBinding {
  protected MineFragmentFootstepBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
