/*
 * Holds typed references to the views of the mine_fragment layout plus one bindable click handler,
 * and offers static factories that inflate or bind that layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.mine_fragment to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass supplies every view through the protected constructor and implements setHandler, so
 * getHandler only reads back what that subclass stored. Callers get instances from these
 * factories, not from the constructor.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the subclass decides how the views are found and how a handler change is
 * rebound; each view field is final and is set exactly once, in the constructor.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVersion;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView ivBookListAdd;

  @NonNull
  public final TextView ivBookListEdit;

  @NonNull
  public final RelativeLayout joinGroup;

  /**
   * Both divider-style references are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View lineCenterHor;

  @NonNull
  public final View mView;

  @NonNull
  public final ConstraintLayout mineInfoLayout;

  @NonNull
  public final RelativeLayout newVersion;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final ImageView qqRight;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final RelativeLayout score;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final SwitchCompat swcNightMode;

  /**
   * Typed as CircleImageView from the hdodenhof library, not TextView, despite the tv prefix.
   */
  @NonNull
  public final CircleImageView tvAvatar;

  @NonNull
  public final TextView tvBookListTitle;

  @NonNull
  public final TextView tvBookshelf;

  @NonNull
  public final TextView tvBookshelfCount;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDayNightModeDesc;

  @NonNull
  public final TextView tvDayNightModeTitle;

  @NonNull
  public final TextView tvFootsteps;

  @NonNull
  public final TextView tvFootstepsCount;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRateUsEnter;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final RelativeLayout userAgreement;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored in the field
   * of the same name, so the subclass must pass views in exactly this parameter order or fields
   * receive the wrong views.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clearCache, ImageView editImg, ImageView imgAdd, ImageView imgClear,
      ImageView imgMore, ImageView imgVersion, ImageView ivBackground, TextView ivBookListAdd,
      TextView ivBookListEdit, RelativeLayout joinGroup, View lineCenterHor, View mView,
      ConstraintLayout mineInfoLayout, RelativeLayout newVersion, RelativeLayout privacyPolicy,
      ImageView qqRight, ImageView rank, RecyclerView rvBookList, RelativeLayout score,
      ConstraintLayout settingLayout, SwitchCompat swcNightMode, CircleImageView tvAvatar,
      TextView tvBookListTitle, TextView tvBookshelf, TextView tvBookshelfCount,
      TextView tvCacheSize, TextView tvDayNightModeDesc, TextView tvDayNightModeTitle,
      TextView tvFootsteps, TextView tvFootstepsCount, TextView tvRateDesc, TextView tvRateUs,
      TextView tvRateUsEnter, TextView tvUsername, TextView tvVersionCode,
      RelativeLayout userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCache = clearCache;
    this.editImg = editImg;
    this.imgAdd = imgAdd;
    this.imgClear = imgClear;
    this.imgMore = imgMore;
    this.imgVersion = imgVersion;
    this.ivBackground = ivBackground;
    this.ivBookListAdd = ivBookListAdd;
    this.ivBookListEdit = ivBookListEdit;
    this.joinGroup = joinGroup;
    this.lineCenterHor = lineCenterHor;
    this.mView = mView;
    this.mineInfoLayout = mineInfoLayout;
    this.newVersion = newVersion;
    this.privacyPolicy = privacyPolicy;
    this.qqRight = qqRight;
    this.rank = rank;
    this.rvBookList = rvBookList;
    this.score = score;
    this.settingLayout = settingLayout;
    this.swcNightMode = swcNightMode;
    this.tvAvatar = tvAvatar;
    this.tvBookListTitle = tvBookListTitle;
    this.tvBookshelf = tvBookshelf;
    this.tvBookshelfCount = tvBookshelfCount;
    this.tvCacheSize = tvCacheSize;
    this.tvDayNightModeDesc = tvDayNightModeDesc;
    this.tvDayNightModeTitle = tvDayNightModeTitle;
    this.tvFootsteps = tvFootsteps;
    this.tvFootstepsCount = tvFootstepsCount;
    this.tvRateDesc = tvRateDesc;
    this.tvRateUs = tvRateUs;
    this.tvRateUsEnter = tvRateUsEnter;
    this.tvUsername = tvUsername;
    this.tvVersionCode = tvVersionCode;
    this.userAgreement = userAgreement;
  }

  /**
   * The subclass stores the listener and schedules a rebind; passing null is allowed and leaves
   * clicks with no receiver.
   */
  public abstract void setHandler(@Nullable View.OnClickListener Handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns null if setHandler has never been called or was last called with null.
    return mHandler;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component here so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the inflated tree to
    // root; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout parameters
    // from a container until it is added to one.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // For a view tree that already exists; the view passed should be the root of a mine_fragment
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this layout's binding.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
