/*
 * Presenters attach and detach a typed view; views report errors and completion.
 */
package com.elsanex.perfectreader.book.novel;

public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        void showError();

        void complete();
    }
}
