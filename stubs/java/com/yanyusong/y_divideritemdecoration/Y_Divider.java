package com.yanyusong.y_divideritemdecoration;

/**
 * Stand-in (stubs/): the lines drawn beside one item (made by Y_DividerBuilder); a null side has
 * no line.
 */
public class Y_Divider {
    /**
     * Only the left and right sides are kept here; the library's divider also has top and bottom
     * lines.
     */
    final SideLine left;
    final SideLine right;

    Y_Divider(SideLine left, SideLine right) {
        this.left = left;
        this.right = right;
    }

    /** One side's line: colour, width and the paddings at its top and bottom ends, in dp. */
    static final class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
