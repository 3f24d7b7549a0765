/*
 * Keeps the view only while attached: mView is null before attachView and after detachView, so
 * subclasses must check it before calling back into the view.
 */
package com.elsanex.perfectreader.book.novel;

/**
 * Presenter that holds its view between attachView and detachView.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
