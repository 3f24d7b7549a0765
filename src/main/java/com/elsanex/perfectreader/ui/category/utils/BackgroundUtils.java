/*
 * Maps a genre string to a drawable resource, for category backgrounds and for label backgrounds,
 * in separate male and female sets. Each of the four methods is a string switch that loads the
 * matched drawable from the given context's resources on every call, with a fixed fallback for
 * unknown names. HeaderItemAdapter and ManTagAdapter choose between getBg and getWomanBg by
 * gender, and each label method uses the same keys and fallback as its matching background method.
 */
package com.elsanex.perfectreader.ui.category.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elsanex.perfectreader.R;

/**
 * 分类背景、标签背景工具类
 */
public class BackgroundUtils {

    /**
     * Returns the male category background for a genre. Matching is exact, so extra spaces or a
     * variant spelling drop to the default. A null genre throws NullPointerException, because a
     * switch on a String dereferences it.
     */
    public static Drawable getBg(String genre, Context context) {
        Drawable drawable;
        // Fourteen genres have their own picture; adding one needs a new case here and, to keep
        // labels in step, a matching case in getLabelBg.
        switch (genre) {
            case "玄幻" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_xuanhan);
                break;
            case "军事" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_junshi);
                break;
            case "武侠" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_wuxia);
                break;
            case "二次元" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_erciyuan);
                break;
            case "科幻" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_kehuan);
                break;
            case "游戏" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_youxi);
                break;
            case "都市" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_dushi);
                break;
            case "奇幻" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_qihuan);
                break;
            case "体育" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_tiyu);
                break;
            case "历史" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_lishi);
                break;
            case "仙侠" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_xianxia);
                break;
            case "悬疑" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_xuanyi);
                break;
            case "现实" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_xianshi);
                break;
            case "短篇" :
                drawable = context.getResources().getDrawable(R.drawable.classify_male_duanpian);
                break;
            // Unknown genres reuse the 玄幻 picture, so an unrecognised name still gets a drawable
            // instead of null.
            default:
                drawable = context.getResources().getDrawable(R.drawable.classify_male_xuanhan);
                break;
        }
        return drawable;
    }

    /**
     * Label counterpart of getBg, with the same fourteen keys and the same 玄幻 fallback, but each
     * case returns the label_male drawable.
     */
    public static Drawable getLabelBg(String genre, Context context) {
        Drawable drawable;
        switch (genre) {
            case "玄幻":
                drawable = context.getResources().getDrawable(R.drawable.label_male_xuanhan);
                break;
            case "军事":
                drawable = context.getResources().getDrawable(R.drawable.label_male_junshi);
                break;
            case "武侠":
                drawable = context.getResources().getDrawable(R.drawable.label_male_wuxia);
                break;
            case "二次元":
                drawable = context.getResources().getDrawable(R.drawable.label_male_erciyuan);
                break;
            case "科幻":
                drawable = context.getResources().getDrawable(R.drawable.label_male_kehuan);
                break;
            case "游戏":
                drawable = context.getResources().getDrawable(R.drawable.label_male_youxi);
                break;
            case "都市":
                drawable = context.getResources().getDrawable(R.drawable.label_male_dushi);
                break;
            case "奇幻":
                drawable = context.getResources().getDrawable(R.drawable.label_male_qihuan);
                break;
            case "体育":
                drawable = context.getResources().getDrawable(R.drawable.label_male_tiyu);
                break;
            case "历史":
                drawable = context.getResources().getDrawable(R.drawable.label_male_lishi);
                break;
            case "仙侠":
                drawable = context.getResources().getDrawable(R.drawable.label_male_xianxia);
                break;
            case "悬疑":
                drawable = context.getResources().getDrawable(R.drawable.label_male_xuanyi);
                break;
            case "现实":
                drawable = context.getResources().getDrawable(R.drawable.label_male_xianshi);
                break;
            case "短篇":
                drawable = context.getResources().getDrawable(R.drawable.label_male_duanpian);
                break;
            // Falls back to the 玄幻 label, matching getBg's default.
            default:
                drawable = context.getResources().getDrawable(R.drawable.label_male_xuanhan);
                break;
        }
        return drawable;
    }

    /**
     * Returns the female category background for a genre. Its nine keys are compound names such as
     * 古代言情, so a male genre name passed here gets the 青春治愈 default rather than an error.
     */
    public static Drawable getWomanBg(String genre, Context context) {
        Drawable drawable;
        // The switch neither splits nor trims the name, so 都市 alone does not match 都市现言.
        switch (genre) {
            case "青春治愈":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_qingchun);
                break;
            case "玄幻言情":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_huanqing);
                break;
            case "古代言情":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_guyan);
                break;
            case "都市现言":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_xianyan);
                break;
            case "悬疑灵异":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_xuanyi);
                break;
            case "仙侠奇缘":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_xianxia);
                break;
            // 轻小说 uses the erciyuan drawable, the same resource suffix as the male 二次元 entry.
            case "轻小说":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_erciyuan);
                break;
            case "游戏情缘":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_youxi);
                break;
            case "科幻空间":
                drawable = context.getResources().getDrawable(R.drawable.classify_female_kehuan);
                break;
            // Unmatched names fall back to the picture of the first case, 青春治愈.
            default:
                drawable = context.getResources().getDrawable(R.drawable.classify_female_qingchun);
                break;
        }
        return drawable;
    }

    /**
     * Label counterpart of getWomanBg, with the same nine keys. Keep both switches in step when a
     * genre is added, so a tag's background and its label agree.
     */
    public static Drawable getWomanLabelBg(String genre, Context context) {
        Drawable drawable;
        switch (genre) {
            case "青春治愈":
                drawable = context.getResources().getDrawable(R.drawable.label_female_qingchun);
                break;
            case "玄幻言情":
                drawable = context.getResources().getDrawable(R.drawable.label_female_huanqing);
                break;
            case "古代言情":
                drawable = context.getResources().getDrawable(R.drawable.label_female_guyan);
                break;
            case "都市现言":
                drawable = context.getResources().getDrawable(R.drawable.label_female_xianyan);
                break;
            case "悬疑灵异":
                drawable = context.getResources().getDrawable(R.drawable.label_female_xuanyi);
                break;
            case "仙侠奇缘":
                drawable = context.getResources().getDrawable(R.drawable.label_female_xianxia);
                break;
            case "轻小说":
                drawable = context.getResources().getDrawable(R.drawable.label_female_erciyuan);
                break;
            case "游戏情缘":
                drawable = context.getResources().getDrawable(R.drawable.label_female_youxi);
                break;
            case "科幻空间":
                drawable = context.getResources().getDrawable(R.drawable.label_female_kehuan);
                break;
            // The default is the 青春治愈 label, mirroring getWomanBg.
            default:
                drawable = context.getResources().getDrawable(R.drawable.label_female_qingchun);
                break;
        }
        return drawable;
    }
}
