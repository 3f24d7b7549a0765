/*
 * Holds typed references to the nine views of the new_bind_phone_fragment layout, including two
 * EditText inputs, a title bar and an image view, and exposes static inflate and bind factories.
 * It declares no bindable variables, so callers use it only to reach views. Every overload without
 * a component passes the default binding component and ends in inflateInternal or bind for this
 * one layout.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class NewBindPhoneFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivnewbindphonesure;
    @NonNull
    public final EditText newbindinputcode;
    @NonNull
    public final CommonTitleBar newbindphoneTitle;
    /**
     * NewBindPhoneFragmentBindingImpl fills this from slot 0, the layout's root view.
     */
    @NonNull
    public final ConstraintLayout newbing;
    @NonNull
    public final EditText newbinginputphone;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvnewbindgetcode;

    /**
     * Each view must already have its declared type; the fields are final, so these references
     * stay fixed for the binding's lifetime.
     */
    protected NewBindPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivnewbindphonesure
        , EditText newbindinputcode
        , CommonTitleBar newbindphoneTitle
        , ConstraintLayout newbing
        , EditText newbinginputphone
        , RelativeLayout rl
        , TextView tv1
        , TextView tv2
        , TextView tvnewbindgetcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivnewbindphonesure = ivnewbindphonesure;
        this.newbindinputcode = newbindinputcode;
        this.newbindphoneTitle = newbindphoneTitle;
        this.newbing = newbing;
        this.newbinginputphone = newbinginputphone;
        this.rl = rl;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvnewbindgetcode = tvnewbindgetcode;
    }
    @NonNull
    public static NewBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewBindPhoneFragmentBinding>inflateInternal(inflater, R.layout.new_bind_phone_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NewBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewBindPhoneFragmentBinding>inflateInternal(inflater, R.layout.new_bind_phone_fragment, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating a new one.
     */
    public static NewBindPhoneFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewBindPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class bind creates, and the cast assumes it is this
        // one.
        return (NewBindPhoneFragmentBinding)bind(component, view, R.layout.new_bind_phone_fragment);
    }
}
