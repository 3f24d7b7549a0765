/*
 * An abstract base for the footstep layout's binding that only forwards its constructor arguments
 * to ViewDataBinding. It declares no inflate or bind helpers of its own.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the mine_fragment_footstep layout (the books of the reading footsteps). The screen
 * reaches its list by id, so only the root is bound.
 */
public abstract class MineFragmentFootstepBinding extends ViewDataBinding {
  /**
   * The Impl passes 0 local fields, because nothing in the layout is observed.
   */
  protected MineFragmentFootstepBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
