/*
 * Declares the view fields, bindable variables and factory methods for the
 * new_book_fragment_detail layout, leaving the binding work to a subclass. Each final view field
 * is assigned once in the constructor from arguments the subclass passes in the declared order, so
 * the parameter list and the field list must stay in step. mBookDetail and mTransformations are
 * written through the abstract setters and read back through plain getters. The inflate and bind
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, falling back to DataBindingUtil's default component when none is given.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.google.android.material.appbar.AppBarLayout;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.widget.FlowLayout;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Subclasses implement the two setters and the binding pass; callers obtain instances through
 * inflate or bind rather than the protected constructor.
 */
public abstract class NewBookFragmentDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final View bottomViewLine;

    @NonNull
    public final ImageView btnAddToList;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnChapters;

    @NonNull
    public final ConstraintLayout btnDownLoad;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ConstraintLayout clBannerGroup;

    @NonNull
    public final ConstraintLayout clBottomGroup;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatImageButton expandCollapse;

    @NonNull
    public final TextView expandableText;

    @NonNull
    public final FlowLayout flLable;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView ivBgBookDetail;

    @NonNull
    public final ImageView ivBgBookDetailBoy;

    @NonNull
    public final ImageView ivBgBookDetailGirl;

    @NonNull
    public final ImageView ivBookCatalogue;

    @NonNull
    public final ImageView ivBookCover;

    @NonNull
    public final ImageView ivDownLoad;

    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvBookTuiJian;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvBanQuan;

    @NonNull
    public final TextView tvBookDetailScore;

    @NonNull
    public final TextView tvBookTuiJian;

    /**
     * Despite its prefix this field holds a ConstraintLayout, not a TextView.
     */
    @NonNull
    public final ConstraintLayout tvContent;

    /**
     * Typed as the library's ExpandableTextView; the detail subclass writes the description into
     * it through BindingAdapters.setExpandableText rather than setText.
     */
    @NonNull
    public final ExpandableTextView tvDesc;

    @NonNull
    public final TextView tvDownLoad;

    @NonNull
    public final TextView tvHotCount;

    @NonNull
    public final TextView tvJianjie;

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
    public final TextView tvUpdateStatus;

    @NonNull
    public final TextView tvZhuiCount;

    @NonNull
    public final View viewLineTop;

    @NonNull
    public final View viewLineTop2;

    /**
     * Null until setBookDetail is called; the subclass reads it in executeBindings as the source
     * of every text value and of the cover URL.
     */
    @Bindable
    protected BookDetailLiveData mBookDetail;

    /**
     * Handed to the cover-image loader on every binding pass; null until setTransformations is
     * called.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * views are assigned in exactly this parameter order, so reordering same-typed parameters
     * without changing the subclass call would swap views.
     */
    protected NewBookFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, View bottomViewLine, ImageView btnAddToList, ImageView btnBack,
        ImageView btnChapters, ConstraintLayout btnDownLoad, ImageView btnShare,
        ConstraintLayout clBannerGroup, ConstraintLayout clBottomGroup,
        ConstraintLayout contentContainer, AppCompatImageButton expandCollapse,
        TextView expandableText, FlowLayout flLable, ImageView imageBack, ImageView ivBgBookDetail,
        ImageView ivBgBookDetailBoy, ImageView ivBgBookDetailGirl, ImageView ivBookCatalogue,
        ImageView ivBookCover, ImageView ivDownLoad, View line, ProgressBar progressBar,
        RecyclerView rvBookTuiJian, NestedScrollView scroll, ConstraintLayout titleBar,
        Toolbar toolbar, TextView tv01, TextView tv02, TextView tv03, TextView tvAuthor,
        TextView tvBanQuan, TextView tvBookDetailScore, TextView tvBookTuiJian,
        ConstraintLayout tvContent, ExpandableTextView tvDesc, TextView tvDownLoad,
        TextView tvHotCount, TextView tvJianjie, TextView tvJoinToBookshelf, TextView tvLastChapter,
        TextView tvReadForFree, TextView tvTitle, TextView tvTotalCount, TextView tvUpdateStatus,
        TextView tvZhuiCount, View viewLineTop, View viewLineTop2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomViewLine = bottomViewLine;
        this.btnAddToList = btnAddToList;
        this.btnBack = btnBack;
        this.btnChapters = btnChapters;
        this.btnDownLoad = btnDownLoad;
        this.btnShare = btnShare;
        this.clBannerGroup = clBannerGroup;
        this.clBottomGroup = clBottomGroup;
        this.contentContainer = contentContainer;
        this.expandCollapse = expandCollapse;
        this.expandableText = expandableText;
        this.flLable = flLable;
        this.imageBack = imageBack;
        this.ivBgBookDetail = ivBgBookDetail;
        this.ivBgBookDetailBoy = ivBgBookDetailBoy;
        this.ivBgBookDetailGirl = ivBgBookDetailGirl;
        this.ivBookCatalogue = ivBookCatalogue;
        this.ivBookCover = ivBookCover;
        this.ivDownLoad = ivDownLoad;
        this.line = line;
        this.progressBar = progressBar;
        this.rvBookTuiJian = rvBookTuiJian;
        this.scroll = scroll;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tvAuthor = tvAuthor;
        this.tvBanQuan = tvBanQuan;
        this.tvBookDetailScore = tvBookDetailScore;
        this.tvBookTuiJian = tvBookTuiJian;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvDownLoad = tvDownLoad;
        this.tvHotCount = tvHotCount;
        this.tvJianjie = tvJianjie;
        this.tvJoinToBookshelf = tvJoinToBookshelf;
        this.tvLastChapter = tvLastChapter;
        this.tvReadForFree = tvReadForFree;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.tvUpdateStatus = tvUpdateStatus;
        this.tvZhuiCount = tvZhuiCount;
        this.viewLineTop = viewLineTop;
        this.viewLineTop2 = viewLineTop2;
    }

    /**
     * The implementation stores the value, marks bit 0x1 dirty, notifies observers and schedules a
     * rebind.
     */
    public abstract void setBookDetail(@Nullable BookDetailLiveData bookDetail);

    /**
     * Returns the stored field directly, without triggering or waiting for a rebind.
     */
    @Nullable
    public BookDetailLiveData getBookDetail() {
        return mBookDetail;
    }

    /**
     * The implementation marks bit 0x2, so a pass caused by this setter alone reloads only the
     * cover image.
     */
    public abstract void setTransformations(
        @Nullable Transformation<Bitmap>[] transformations);

    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    @NonNull
    public static NewBookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewBookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a parent itself.
        return ViewDataBinding.<NewBookFragmentDetailBinding>inflateInternal(inflater, R.layout.new_book_fragment_detail, null, false, component);
    }

    @NonNull
    public static NewBookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent lets inflation use its layout parameters; attachToRoot decides whether the root
        // view is added to it right away.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewBookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewBookFragmentDetailBinding>inflateInternal(inflater, R.layout.new_book_fragment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static NewBookFragmentDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewBookFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from new_book_fragment_detail.
        return (NewBookFragmentDetailBinding)bind(component, view, R.layout.new_book_fragment_detail);
    }
}
