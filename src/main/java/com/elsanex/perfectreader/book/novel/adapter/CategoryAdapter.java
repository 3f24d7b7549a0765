/*
 * Binds TxtChapter items to catalogue rows, showing each title and its serial number plus one.
 * Each bind first applies the day or night colours chosen by setNightModel, then highlights the
 * title if the row's layout position equals currentSelected. setChapter and refreshItems change
 * that state and redraw every row.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;

import java.util.List;

public class CategoryAdapter extends BaseAdapter<TxtChapter> {
    /**
     * Layout position of the highlighted chapter, compared with helper.getLayoutPosition() in
     * convert.
     */
    private int currentSelected = 0;
    /**
     * Item count from the last refreshItems call; it stays 0 until then.
     */
    private int endPosition = 0;

    private boolean isNightMode = false;

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    /**
     * Hold the views of the most recently bound row; setSelectedChapter acts on whichever title
     * view convert stored last.
     */
    private TextView mTvChapter;
    private TextView mTvChapterWordsCount;

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TxtChapter item) {
        View viewLine = helper.findView(R.id.line);
        ConstraintLayout clGroup = (ConstraintLayout) helper.findView(R.id.clGroup);
        mTvChapter = (TextView) helper.findView(R.id.category_tv_chapter);
        mTvChapterWordsCount = (TextView) helper.findView(R.id.tvChapterWordsCount);
        if (clGroup != null) {
            if (isNightMode) {
                clGroup.setBackgroundColor(Color.parseColor("#000000"));
                mTvChapter.setTextColor(Color.parseColor("#6E6F76"));
                mTvChapterWordsCount.setTextColor(Color.parseColor("#6E6F76"));
                viewLine.setBackgroundColor(Color.parseColor("#4C4D52"));
            } else {
                clGroup.setBackgroundColor(Color.parseColor("#F8F8F8"));
                mTvChapter.setTextColor(Color.parseColor("#4C4D52"));
                mTvChapterWordsCount.setTextColor(Color.parseColor("#A2A4AE"));
                viewLine.setBackgroundColor(Color.parseColor("#EAEBEF"));
            }

        }
        // Rows are recycled, so the selected flag is cleared first; the highlight below must come
        // after the palette colours so its colour wins.
        mTvChapter.setSelected(false);
        mTvChapter.setText(item.getTitle());
        mTvChapterWordsCount.setText(String.valueOf(item.getSerialNumber() + 1));
        if (helper.getLayoutPosition() == currentSelected) {
            setSelectedChapter();
        }
    }


    public void setNightModel(boolean nightModel) {
        isNightMode = nightModel;
    }

    public void setSelectedChapter() {
        mTvChapter.setTextColor(Color.parseColor("#536DFE"));
        mTvChapter.setSelected(true);
    }

    /**
     * 设置选择章节
     *
     * @param chapter 选择章节
     */
    public void setChapter(int chapter) {
        currentSelected = chapter;
        notifyDataSetChanged();
    }

    /**
     * Returns the last index of the refreshed list: 20 chapters give 19, and before any refresh it
     * gives -1.
     */
    public int setEndChapter() {
        return endPosition - 1;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void refreshItems(List<TxtChapter> items) {
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
        endPosition = items.size();
    }
}
