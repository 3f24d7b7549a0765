package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in (stubs/): an item decoration that leaves room left and right of each item for the lines
 * of its Y_Divider (getDivider) and draws them there, in their colour.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Y_Divider divider = getDivider(position);
        // Top and bottom offsets stay 0 here, whereas the library also leaves room for top and
        // bottom lines.
        outRect.set(px(divider.left), 0, px(divider.right), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Y_Divider divider = getDivider(position);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (divider.left != null) {
                drawLine(c, divider.left, left - px(divider.left), top + pad(divider.left.startPaddingDp),
                        left, bottom - pad(divider.left.endPaddingDp));
            }
            if (divider.right != null) {
                drawLine(c, divider.right, right, top + pad(divider.right.startPaddingDp),
                        right + px(divider.right), bottom - pad(divider.right.endPaddingDp));
            }
        }
    }

    private void drawLine(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }

    private int px(Y_Divider.SideLine line) {
        return line == null ? 0 : pad(line.widthDp);
    }

    private int pad(float dp) {
        return Math.round(dp * density);
    }
}
