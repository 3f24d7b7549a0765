/*
 * Base activity that applies the stored night mode, inflates its layout through data binding into
 * dataBinding, and then hands over to the subclass's init. Subclasses supply only the layout id
 * and init.
 */
package com.ixnovan.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnovan.base.BaseConfig;

/**
 * Activity that binds its layout ({@link #getLayoutId()}) and then calls {@link #init(Bundle)}.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B dataBinding;

    protected abstract int getLayoutId();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The mode is set before super.onCreate, so the theme is resolved with the stored setting
        // from the start.
        applyNightMode();
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // init runs last, so the content view and dataBinding are already in place when it starts.
        init(savedInstanceState);
    }

    /**
     * Applies the night mode stored in {@link BaseConfig}; the activities are recreated in it.
     */
    public void changeNightMode() {
        applyNightMode();
    }

    private void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(BaseConfig.getNightMode(this)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
