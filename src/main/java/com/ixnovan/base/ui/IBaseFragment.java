/*
 * Base fragment on a plain layout, with no data binding. It inflates the layout every time the
 * view is created and then calls initView, initData and initListener in that order; all three do
 * nothing by default.
 */
package com.ixnovan.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment on a plain layout: once the view exists it runs initView, initData and initListener.
 */
public abstract class IBaseFragment extends Fragment {

    private View rootView;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public boolean isNeedAnimation() {
        return false;
    }

    public boolean isNeedAddToBackStack() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    protected <T extends View> T findViewById(int id) {
        // rootView is set only in onCreateView, so calling this before the view exists throws a
        // NullPointerException.
        return rootView.findViewById(id);
    }
}
