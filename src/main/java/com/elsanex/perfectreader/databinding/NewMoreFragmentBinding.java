/*
 * Holds the three views of the more screen layout: a title bar, a SmartRefreshLayout and a
 * RecyclerView named authorrcy. No data binding variables are declared, so callers only use the
 * view fields and the static factory methods. Each inflate or bind overload resolves to a
 * ViewDataBinding helper keyed by R.layout.new_more_fragment, with the non-deprecated forms
 * supplying DataBindingUtil's default component.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class NewMoreFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView authorrcy;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlSearchBook;
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    /**
     * The subclass supplies the views it looked up; this constructor only stores them.
     */
    protected NewMoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView authorrcy, SmartRefreshLayout srlSearchBook, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorrcy = authorrcy;
        this.srlSearchBook = srlSearchBook;
        this.titleBar = titleBar;
    }

    @NonNull
    public static NewMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false uses root only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewMoreFragmentBinding>inflateInternal(inflater, R.layout.new_more_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NewMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NewMoreFragmentBinding>inflateInternal(inflater, R.layout.new_more_fragment, null, false, component);
    }
    @NonNull
    public static NewMoreFragmentBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere from the same layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from new_more_fragment.
        return (NewMoreFragmentBinding)bind(component, view, R.layout.new_more_fragment);
    }
}
