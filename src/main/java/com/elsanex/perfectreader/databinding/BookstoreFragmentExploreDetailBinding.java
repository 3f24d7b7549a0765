/*
 * Exposes the eleven id-bearing views of the bookstore_fragment_explore_detail layout and two
 * bindable variables. One variable is the explore data shown in the views; the other is an array
 * of bitmap transformations for the cover image. The setters are abstract, so the concrete
 * subclass can record which variable changed and schedule a rebind; the getters return the stored
 * fields. The static factories inflate the layout or bind an existing root through ViewDataBinding
 * with the layout id, and the forms without a component use DataBindingUtil's default one.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData;
import com.elsanex.perfectreader.widget.ExploreTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BookstoreFragmentExploreDetailBinding extends ViewDataBinding {

  public final AppCompatCheckBox chbExploreCollect;

  public final CircleImageView ivAuthorAvatar;

  public final ImageView ivCover;

  public final ImageView ivExploreShare;

  public final LinearLayout llBottomBar;

  public final NestedScrollView scrollView;

  public final CommonTitleBar titleBarExplore;

  public final TextView tvAuthor;

  public final TextView tvDate;

  public final ExploreTextView tvExploreDetail;

  public final TextView tvTitle;

  /**
   * On rebind the subclass reads title, user name, avatar and image from this. When it is null,
   * those targets receive null values.
   */
  @Bindable
  protected ExploreDetailLiveData mExplore;

  /**
   * Handed unchanged to the cover image loader on each rebind that touches the cover. The setter
   * accepts null.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Views must arrive in this parameter order from the inflated tree. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected BookstoreFragmentExploreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chbExploreCollect, CircleImageView ivAuthorAvatar,
      ImageView ivCover, ImageView ivExploreShare, LinearLayout llBottomBar,
      NestedScrollView scrollView, CommonTitleBar titleBarExplore, TextView tvAuthor, TextView tvDate,
      ExploreTextView tvExploreDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbExploreCollect = chbExploreCollect;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivCover = ivCover;
    this.ivExploreShare = ivExploreShare;
    this.llBottomBar = llBottomBar;
    this.scrollView = scrollView;
    this.titleBarExplore = titleBarExplore;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvExploreDetail = tvExploreDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and request a rebind. Assigning mExplore directly sets no
   * dirty bit, so the views would not update.
   */
  public abstract void setExplore(@Nullable ExploreDetailLiveData explore);

  @Nullable
  public ExploreDetailLiveData getExplore() {
    return mExplore;
  }

  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public static BookstoreFragmentExploreDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookstoreFragmentExploreDetailBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore_detail, root, attachToRoot, component);
  }

  public static BookstoreFragmentExploreDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<BookstoreFragmentExploreDetailBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore_detail, null, false, component);
  }

  public static BookstoreFragmentExploreDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreDetailBinding bind(View view, Object component) {
    // The cast depends on view being the root of bookstore_fragment_explore_detail.
    return (BookstoreFragmentExploreDetailBinding)bind(component, view, R.layout.bookstore_fragment_explore_detail);
  }
}
