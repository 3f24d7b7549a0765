package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in (stubs/): a FlowLayout of the tags its TagAdapter makes, a few dp apart; a tap on a tag
 * goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private static final int TAG_MARGIN_DP = 5;

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChanged(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChanged(this::buildTags);
        }
        buildTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void buildTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int margin = Math.round(TAG_MARGIN_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.viewAt(this, i);
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // The returned value is ignored, and no selected state is kept. In the
                    // library's TagFlowLayout, a tap also toggles the tag's selection.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag, lp);
        }
    }
}
