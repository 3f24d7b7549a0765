/*
 * Declares the typed handle for the bookstore_adapter_explore_image layout. It holds six public
 * view fields, which the subclass fills from the inflated views, plus the exploreInfo and
 * transformations variables. The subclass implements the abstract setters and schedules the
 * rebind; the getters here only return the stored field. Every static inflate and bind method
 * resolves to the same layout id, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;

public abstract class BookstoreAdapterExploreImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivExploreInfoBanner;
    @NonNull
    public final android.widget.TextView tvExploreInfoBookTitleB;
    @NonNull
    public final android.widget.TextView tvExploreInfoBookWriterB;
    @NonNull
    public final android.widget.TextView tvExploreInfoCollect;
    @NonNull
    public final android.widget.TextView tvExploreInfoContent;
    @NonNull
    public final android.widget.TextView tvExploreInfoTitle;

    @Bindable
    protected ExploreInfoLiveData mExploreInfo;
    /**
     * Bitmap transformations handed to the banner image load; may be null.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * passes 0.
     */
    protected BookstoreAdapterExploreImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivExploreInfoBanner
            , android.widget.TextView tvExploreInfoBookTitleB
            , android.widget.TextView tvExploreInfoBookWriterB
            , android.widget.TextView tvExploreInfoCollect
            , android.widget.TextView tvExploreInfoContent
            , android.widget.TextView tvExploreInfoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExploreInfoBanner = ivExploreInfoBanner;
        this.tvExploreInfoBookTitleB = tvExploreInfoBookTitleB;
        this.tvExploreInfoBookWriterB = tvExploreInfoBookWriterB;
        this.tvExploreInfoCollect = tvExploreInfoCollect;
        this.tvExploreInfoContent = tvExploreInfoContent;
        this.tvExploreInfoTitle = tvExploreInfoTitle;
    }

    public abstract void setExploreInfo(@Nullable ExploreInfoLiveData ExploreInfo);

    @Nullable
    public ExploreInfoLiveData getExploreInfo() {
        // Returns whatever the last setExploreInfo stored, or null before any call.
        return mExploreInfo;
    }

    public abstract void setTransformations(@Nullable Transformation<Bitmap>[] Transformations);

    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    @NonNull
    public static BookstoreAdapterExploreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookstoreAdapterExploreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal returns the binding registered for
        // bookstore_adapter_explore_image.
        return (BookstoreAdapterExploreImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bookstore_adapter_explore_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookstoreAdapterExploreImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookstoreAdapterExploreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied to
        // the root view.
        return (BookstoreAdapterExploreImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bookstore_adapter_explore_image, null, false, bindingComponent);
    }

    public static BookstoreAdapterExploreImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookstoreAdapterExploreImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the given view was inflated from bookstore_adapter_explore_image.
        return (BookstoreAdapterExploreImageBinding)bind(bindingComponent, view, R.layout.bookstore_adapter_explore_image);
    }
}
