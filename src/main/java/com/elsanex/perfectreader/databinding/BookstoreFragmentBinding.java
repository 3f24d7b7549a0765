/*
 * Declares the typed handle for the bookstore_fragment layout, exposing five views: a search group
 * with its search icon, a SlidingScaleTabLayout, a CommonTitleBar and a ViewPager. It holds no
 * binding variables, so callers use it only to reach these views after inflating. The inflate and
 * bind overloads without a component pass DataBindingUtil's default one, and every overload
 * resolves to the same layout id.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public abstract class BookstoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flSearchGroup;
    @NonNull
    public final android.widget.ImageView ivBookstoreSearch;
    @NonNull
    public final com.elsanex.perfectreader.widget.SlidingScaleTabLayout tabLayout;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Each argument is stored in the matching final field; the subclass supplies the views in the
     * order set by its bindings array.
     */
    protected BookstoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout flSearchGroup
            , android.widget.ImageView ivBookstoreSearch
            , com.elsanex.perfectreader.widget.SlidingScaleTabLayout tabLayout
            , com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSearchGroup = flSearchGroup;
        this.ivBookstoreSearch = ivBookstoreSearch;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal returns the binding registered for bookstore_fragment.
        return (BookstoreFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bookstore_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the result is not attached anywhere until the caller adds
        // it.
        return (BookstoreFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bookstore_fragment, null, false, bindingComponent);
    }

    public static BookstoreFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookstoreFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the given view was inflated from bookstore_fragment.
        return (BookstoreFragmentBinding)bind(bindingComponent, view, R.layout.bookstore_fragment);
    }
}
