/*
 * Declares the typed binding for the book_fragment_detail screen. It holds twenty-three view
 * references, taken in one constructor call and never reassigned, and two bindable variables: a
 * BookDetailLiveData model and an array of Glide bitmap transformations. Callers get an instance
 * from inflate, which builds the layout, or from bind, which wraps a view already built from it.
 * Both call into ViewDataBinding with R.layout.book_fragment_detail and the default binding
 * component unless one is supplied. The setters are abstract, so a subclass decides how a new
 * value reaches the views; the getters only return the protected fields.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.Transformation;
import com.flyco.tablayouts.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BookFragmentDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so a caller can keep the
   * references for as long as it holds the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBannerGroup;

  @NonNull
  public final ConstraintLayout clBottomGroup;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final AppCompatImageButton expandCollapse;

  /**
   * expandableText and expandCollapse are held as separate references alongside tvDesc.
   */
  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flAdGroup;

  @NonNull
  public final AppCompatImageView ivBookCover;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLine;

  @NonNull
  public final TextView tvCopyRightDesc;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvJoinToBookshelf;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvReadForFree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final ViewPager2 vpBookDetail;

  /**
   * The detail model that a subclass reads when it binds. The getter returns whatever was last
   * stored, and null is allowed.
   */
  @Bindable
  protected BookDetailLiveData mBookDetail;

  /**
   * Bitmap transformations stored alongside the model. The setter accepts null.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Stores each view argument in the field of the same name. The argument order must match what
   * the subclass passes, because several parameters share the TextView type and a swap would not
   * fail to compile.
   */
  protected BookFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clBannerGroup, ConstraintLayout clBottomGroup,
      CoordinatorLayout clContent, AppCompatImageButton expandCollapse, TextView expandableText,
      FrameLayout flAdGroup, AppCompatImageView ivBookCover, CommonTabLayout tabLayout,
      CommonTitleBar titleBar, TextView tvAuthor, TextView tvAuthorLine, TextView tvCopyRightDesc,
      ExpandableTextView tvDesc, TextView tvGenre, TextView tvJoinToBookshelf,
      TextView tvLastChapter, TextView tvReadForFree, TextView tvTitle, TextView tvTotalCount,
      TextView tvUpdateDate, TextView tvUpdateStatus, ViewPager2 vpBookDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clBannerGroup = clBannerGroup;
    this.clBottomGroup = clBottomGroup;
    this.clContent = clContent;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flAdGroup = flAdGroup;
    this.ivBookCover = ivBookCover;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLine = tvAuthorLine;
    this.tvCopyRightDesc = tvCopyRightDesc;
    this.tvDesc = tvDesc;
    this.tvGenre = tvGenre;
    this.tvJoinToBookshelf = tvJoinToBookshelf;
    this.tvLastChapter = tvLastChapter;
    this.tvReadForFree = tvReadForFree;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvUpdateDate = tvUpdateDate;
    this.tvUpdateStatus = tvUpdateStatus;
    this.vpBookDetail = vpBookDetail;
  }

  /**
   * Abstract, so how the value is stored and whether a rebind follows is decided by the subclass.
   */
  public abstract void setBookDetail(@Nullable BookDetailLiveData bookDetail);

  /**
   * Returns the field directly without copying, and null until a model is set.
   */
  @Nullable
  public BookDetailLiveData getBookDetail() {
    return mBookDetail;
  }

  /**
   * Abstract like setBookDetail, and the array reference is handed to the subclass as given.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  /**
   * Uses the default binding component. With attachToRoot false the view is only measured against
   * root and not added to it.
   */
  @NonNull
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overload is deprecated, but it is where both three-argument paths end:
   * inflateInternal builds book_fragment_detail and returns its binding.
   */
  @NonNull
  @Deprecated
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookFragmentDetailBinding>inflateInternal(inflater, R.layout.book_fragment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookFragmentDetailBinding>inflateInternal(inflater, R.layout.book_fragment_detail, null, false, component);
  }

  /**
   * Wraps an existing view with the default component. The binding is looked up by the
   * book_fragment_detail layout id, so the view must come from that layout.
   */
  public static BookFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited bind returns the general ViewDataBinding type.
   */
  @Deprecated
  public static BookFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookFragmentDetailBinding)bind(component, view, R.layout.book_fragment_detail);
  }
}
