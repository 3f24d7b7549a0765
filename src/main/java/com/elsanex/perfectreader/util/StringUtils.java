/*
 * Helpers for text: coloring part of a TextView's string and optionally making that part
 * clickable, removing whitespace, and formatting a millisecond time with a pattern.
 */
package com.elsanex.perfectreader.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 让TextView的字符串的一部分显示不同颜色
     */
    public static void setStringColor(TextView tvView, String strText, int color, int colorStart, int colorEnd) {
        // The span covers colorStart up to but not including colorEnd, so for "Read more" the
        // range 5 to 9 colors "more"; indices outside the string make setSpan throw
        // IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvView.setText(builder);
    }

    /**
     * 让TextView的字符串的可点击一部分显示且能跳转不同颜色
     */
    public static void setStringColor(TextView tvView, String strText, int color, int colorStart, int colorEnd,
                                      View.OnClickListener onClickListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        ColorClickableSpan colorSpan = new ColorClickableSpan(color, onClickListener);
        builder.setSpan(colorSpan, colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // part would be colored but would not react.
        tvView.setMovementMethod(LinkMovementMethod.getInstance());
        tvView.setText(builder);
    }

    public static class ColorClickableSpan extends ClickableSpan {
        private int color;
        private View.OnClickListener onClickListener;

        public ColorClickableSpan(int color, View.OnClickListener onClickListener) {
            this.color = color;
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View widget) {
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base class sets the link color and an underline; setting the color afterwards
            // overrides the link color while the underline stays.
            super.updateDrawState(ds);
            ds.setColor(color);
        }
    }

    public static String replaceBlank(String str) {
        // A null input yields an empty string rather than null; otherwise every whitespace
        // character is removed, e.g. "a b\tc" becomes "abc".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * A time in milliseconds written with the pattern, e.g. "HH:mm" gives "09:30".
     */
    public static String dateConvert(long time, String pattern) {
        // A new formatter is built on each call, using the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
