/*
 * Subclasses supply the layout and presenter and override the empty hooks they need. mPresenter is
 * set only after initClick, so initData, setUpToolbar, initWidget and initClick see it as null;
 * processLogic is the first hook that can use it.
 */
package com.elsanex.perfectreader.book.novel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsanex.perfectreader.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity of the reader's MVP pair. onCreate sets the content view, then runs initData,
 * setUpToolbar (with the layout's toolbar as the action bar), initWidget, initClick, attaches the
 * presenter and runs processLogic. The presenter is detached and the subscriptions disposed in
 * onDestroy.
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity {

    protected T mPresenter;
    /**
     * Created on the first addDisposable, so an activity that never subscribes has nothing to
     * dispose.
     */
    private CompositeDisposable mDisposable;

    protected abstract T bindPresenter();

    protected abstract int getContentId();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initData(savedInstanceState);
        // Layouts without a view of id toolbar skip both the action bar and setUpToolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setUpToolbar(toolbar);
        }
        initWidget();
        initClick();
        // bindPresenter must not return null, because attachView is called on it right away.
        mPresenter = bindPresenter();
        // The activity itself is passed as the view; the presenter type is raw here, which is why
        // the unchecked warning is suppressed.
        mPresenter.attachView(this);
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void setUpToolbar(Toolbar toolbar) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null when onCreate stopped before bindPresenter, hence the check.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mDisposable != null) {
            // Cancels every subscription added through addDisposable; a disposed
            // CompositeDisposable also disposes anything added to it later.
            mDisposable.dispose();
        }
    }
}
