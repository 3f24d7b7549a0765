/*
 * Declares the read-tab layout's views and its chapter-content variable, plus static entry points
 * that inflate or bind R.layout.book_fragment_detail_tab_read. The inflate overloads without a
 * parent pass null and false. The overloads with a parent pass it through with the caller's
 * attachToRoot. The bind overloads cast whatever ViewDataBinding.bind returns for this layout.
 * BookFragmentDetailTabReadBindingImpl fills the view fields and implements setChapterContent.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.HyBirdTextView;
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData;

public abstract class BookFragmentDetailTabReadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llChapterGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final HyBirdTextView tvChapterContent;
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final TextView tvContinueRead;
    /**
     * Set only through setChapterContent in the subclass. It stays null until that setter runs.
     */
    @Bindable
    protected ChapterContentLiveData mChapterContent;

    /**
     * The five views come from the subclass's slot array and are final, so they stay fixed once
     * set here.
     */
    protected BookFragmentDetailTabReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llChapterGroup, ProgressBar progressBar, HyBirdTextView tvChapterContent,
        TextView tvChapterName, TextView tvContinueRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChapterGroup = llChapterGroup;
        this.progressBar = progressBar;
        this.tvChapterContent = tvChapterContent;
        this.tvChapterName = tvChapterName;
        this.tvContinueRead = tvContinueRead;
    }

    /**
     * Implementations must store the value and schedule a rebind so tvChapterName updates.
     */
    public abstract void setChapterContent(@Nullable ChapterContentLiveData chapterContent);

    @Nullable
    public ChapterContentLiveData getChapterContent() {
        return mChapterContent;
    }

    @NonNull
    public static BookFragmentDetailTabReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookFragmentDetailTabReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BookFragmentDetailTabReadBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_read, root, attachToRoot, component);
    }

    @NonNull
    public static BookFragmentDetailTabReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookFragmentDetailTabReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookFragmentDetailTabReadBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_read, null, false, component);
    }

    /**
     * The view must be this layout's root, because the result is cast to this binding type.
     */
    public static BookFragmentDetailTabReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookFragmentDetailTabReadBinding bind(@NonNull View view, @Nullable Object component) {
        return (BookFragmentDetailTabReadBinding)bind(component, view, R.layout.book_fragment_detail_tab_read);
    }
}
