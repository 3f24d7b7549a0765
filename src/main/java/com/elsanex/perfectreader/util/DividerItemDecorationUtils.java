/*
 * Builds RecyclerView grid decorations through the Y_Divider library, choosing each item's side
 * lines from its column, which is itemPosition modulo spanCount. Items in the first and last
 * columns get the outer width on their outer side, and every inner side gets a center-based width.
 */
package com.elsanex.perfectreader.util;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DividerItemDecorationUtils {
    /**
     * 指定边距的网格分割线
     */
    public static Y_DividerItemDecoration defaultGridDivider(Context context, final int spanCount, final int color, final int left, final int right, final int center) {
        return new Y_DividerItemDecoration(context) {
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider;
                //设置边分割线
                int pos = itemPosition % spanCount;
                // With spanCount 1 every item lands in this branch, so its right side gets center
                // / 2 rather than right.
                if (pos == 0) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, left, 0, 0)
                            .setRightSideLine(true, color, center / 2f, 0, 0)
                            .create();
                } else if (pos == spanCount - 1) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, center / 2f, 0, 0)
                            .setRightSideLine(true, color, right, 0, 0)
                            .create();
                } else {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, center / 2f, 0, 0)
                            .setRightSideLine(true, color, center / 2f, 0, 0)
                            .create();
                }
                return divider;
            }
        };
    }

    /**
     * 默认分割线
     *
     * @param spanCount 列数
     */
    public static Y_DividerItemDecoration defaultGridDivider(Context context, final int spanCount, final int color) {
        return new Y_DividerItemDecoration(context) {
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider;
                //设置边分割线
                int pos = itemPosition % spanCount;
                // Here each inner side takes the full center, so adjacent columns are 8 + 8 = 16
                // apart, the same as the 16 outer edges.
                int left = 16;
                int center = 8;
                int right = 16;
                // With spanCount 4, column 0 holds positions 0, 4, 8 and so on, and column 3 holds
                // positions 3, 7, 11 and so on.
                if (pos == 0) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, left, 0, 0)
                            .setRightSideLine(true, color, center, 0, 0)
                            .create();
                } else if (pos == spanCount - 1) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, center, 0, 0)
                            .setRightSideLine(true, color, right, 0, 0)
                            .create();
                } else {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, center, 0, 0)
                            .setRightSideLine(true, color, center, 0, 0)
                            .create();
                }
                return divider;
            }
        };
    }
}
