/*
 * Binds a chapter row and lets the adapter highlight the current chapter after binding.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;

/**
 * A catalogue row of CategoryRvAdapter: the chapter's title and its number.
 */
public class CategoryHolder extends ViewHolderImpl<TxtChapter> {

    private TextView mTvChapter;
    private TextView mTvChapterNumber;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public void initView() {
        mTvChapter = findById(R.id.category_tv_chapter);
        mTvChapterNumber = findById(R.id.tvChapterWordsCount);
    }

    @Override
    public void onBind(TxtChapter data, int pos) {
        // Every bind first resets selection and the grey colour, because the row view is reused
        // and may still carry another chapter's highlight.
        mTvChapter.setSelected(false);
        mTvChapter.setTextColor(Color.parseColor("#4C4D52"));
        mTvChapter.setText(data.getTitle());
        // For chapters built by NetPageLoader this is the catalogue's serial number minus one.
        mTvChapterNumber.setText(String.valueOf(data.getSerialNumber()));
    }

    /**
     * Must be called after onBind for the highlight to show; the next onBind clears it again.
     */
    public void setSelectedChapter() {
        mTvChapter.setTextColor(Color.parseColor("#536DFE"));
        mTvChapter.setSelected(true);
    }
}
