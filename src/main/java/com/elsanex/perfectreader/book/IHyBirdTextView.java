/*
 * Operations of a text view: content, a title, extra views at first, last or indexed positions,
 * and scrolling.
 */
package com.elsanex.perfectreader.book;

import android.view.View;

public interface IHyBirdTextView {
    void setContent(String content);

    void setTitle(String title);

    void setTitleView(View titleView);

    void insertFirstView(InsertPosition insertPosition, View headerView);

    void insertLastView(InsertPosition insertPosition, View footerView);

    void setBottomView(View bottomView);

    void insertView(InsertPosition insertPosition, int index, View headerView);

    void enableScroll(boolean enableScroll);
}
