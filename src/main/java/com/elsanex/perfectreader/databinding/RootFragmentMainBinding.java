/*
 * Abstract binding for the root_fragment_main layout. It exposes seventeen views as public final
 * fields — image and text views, ConstraintLayout containers, a RecyclerView and a
 * BottomNavigationView — and declares no bindable variables. The subclass resolves each view and
 * hands it to the constructor, which stores it once. The inflate overloads create the binding from
 * the layout resource, either attached to a parent or standalone, and bind wraps a view that is
 * already inflated. Each shorthand passes DataBindingUtil's default component to the matching
 * variant.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsanex.perfectreader.R;

public abstract class RootFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ConstraintLayout chooseGender;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView femaleImg;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RecyclerView interestRv;

  @NonNull
  public final TextView jumpToEnd;

  @NonNull
  public final ConstraintLayout mFemale;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mJumpOver;

  @NonNull
  public final ConstraintLayout mMale;

  @NonNull
  public final ImageView maleImg;

  /**
   * The layout's root view; the implementation fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout rootFragment;

  @NonNull
  public final ConstraintLayout rvLayout;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  /**
   * Parameters are sorted by field name, with capital letters before lowercase (mFemale precedes
   * maleImg). The subclass's super call must follow the same order. Views of the same type, such
   * as tvMan and tvWoman, would be swapped without any cast error if two arguments traded places.
   */
  protected RootFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToView, BottomNavigationView bottomBar, ConstraintLayout chooseGender,
      TextView confirm, ImageView femaleImg, TextView gender, RecyclerView interestRv,
      TextView jumpToEnd, ConstraintLayout mFemale, ImageView mImageView, TextView mJumpOver,
      ConstraintLayout mMale, ImageView maleImg, ConstraintLayout rootFragment,
      ConstraintLayout rvLayout, TextView tvMan, TextView tvWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToView = backToView;
    this.bottomBar = bottomBar;
    this.chooseGender = chooseGender;
    this.confirm = confirm;
    this.femaleImg = femaleImg;
    this.gender = gender;
    this.interestRv = interestRv;
    this.jumpToEnd = jumpToEnd;
    this.mFemale = mFemale;
    this.mImageView = mImageView;
    this.mJumpOver = mJumpOver;
    this.mMale = mMale;
    this.maleImg = maleImg;
    this.rootFragment = rootFragment;
    this.rvLayout = rvLayout;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @NonNull
  public static RootFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RootFragmentMainBinding>inflateInternal(inflater, R.layout.root_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static RootFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<RootFragmentMainBinding>inflateInternal(inflater, R.layout.root_fragment_main, null, false, component);
  }

  @NonNull
  public static RootFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and that is what lets the cast to this type
    // succeed.
    return (RootFragmentMainBinding)bind(component, view, R.layout.root_fragment_main);
  }
}
