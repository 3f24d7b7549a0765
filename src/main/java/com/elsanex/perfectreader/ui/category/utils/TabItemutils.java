/*
 * Converts the label of a selected category tab into the value sent to the server for word count,
 * status, sort style and sub-genre. Labels are compared with localized string resources, so the
 * tab text must come from those same resources to match.
 */
package com.elsanex.perfectreader.ui.category.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elsanex.perfectreader.R;

/**
 * 分类页tab item给接口的值
 */
public class TabItemutils {
    //    字数

    public static String getWordCount(Context context, String classIfyTabName) {
        // An unmatched label is returned unchanged, the all-label gives an empty string, and the
        // ranges are sent as literal bracketed text.
        String wordCount = classIfyTabName;
        if (classIfyTabName.equals(context.getResources().getString(R.string.all))) {
            wordCount = "";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.less_100))) {
            wordCount = "[0,100]";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.between100to300))) {
            wordCount = "[100,300]";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.above300))) {
            wordCount = "[300,-1]";
        }
        return wordCount;
    }

    //   状态
    public static String getStatus(Context context, String classIfyTabName) {
        // FINISH here is the same value FilterCategoryAdapter tests to show a finished book; an
        // unmatched label passes through unchanged.
        String status = classIfyTabName;
        if (classIfyTabName.equals(context.getResources().getString(R.string.all))) {
            status = "";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.serialize))) {
            status = "SERIALIZE";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.endWith))) {
            status = "FINISH";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.endWithinSevenDays))) {
            status = "WEEK_SERIALIZE";
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.endWithinThreeDays))) {
            status = "3D_SERIALIZE";
        }
        return status;
    }

    //   风格
    public static int getStyle(Context context, String classIfyTabName) {
        // Empty or unmatched labels give 0. Of the three tab methods, this is the only one that
        // checks for empty input before calling equals.
        int style = 0;
        if (TextUtils.isEmpty(classIfyTabName)) {
            // 空值保持默认风格0
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.popular))) {
            style = 3;
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.recently_updated))) {
            style = 2;
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.score))) {
            style = 4;
        } else if (classIfyTabName.equals(context.getResources().getString(R.string.upToChange))) {
            style = 5;
        }
        return style;
    }


    /**
     * 转化小分类标识符
     */
    public static String getSubGenre(String subGenre) {
        // Empty text and 全部 both mean no sub-genre filter and become an empty string; any other
        // name is sent as is.
        if (TextUtils.isEmpty(subGenre) || subGenre.equals("全部")) {
            return "";
        } else {
            return subGenre;
        }

    }
}
