/*
 * Keeps each reader setting as one entry in a private preferences file; every getter reads it with
 * a fixed default for when nothing is stored, and every setter writes it with apply(), which
 * updates memory at once and the disk later. Every getInstance call builds a new manager, but all
 * of them open the same file by name, so a value set through one manager is seen by the others.
 * Page mode and page style are stored by their enum ordinal, so the order of PageMode and
 * PageStyle must not change or stored numbers would pick other values.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanex.perfectreader.book.PageMode;

/**
 * The reader's settings (file "read_setting"): text size in dp, typeface (0 the system's, 1 a
 * serif), page mode, page style, brightness (0 to 255) and whether it follows the system. Full
 * screen is off and the volume keys turn pages: nothing in the app sets them otherwise.
 */
public class ReadSettingManager {

    private static final String SHARED_READ = "read_setting";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_TYPEFACE = "typeface";
    private static final String KEY_PAGE_MODE = "page_mode";
    private static final String KEY_PAGE_STYLE = "page_style";
    private static final String KEY_BRIGHTNESS = "brightness";
    private static final String KEY_BRIGHTNESS_AUTO = "brightness_auto";

    /**
     * The fallback of getTextSize when no size has been stored yet.
     */
    public static final int DEFAULT_TEXT_SIZE = 20;

    private final SharedPreferences mPreferences;

    private ReadSettingManager(Context context) {
        // Taking the application context keeps the manager from holding on to the caller's
        // activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(SHARED_READ, Context.MODE_PRIVATE);
    }

    public static ReadSettingManager getInstance(Context context) {
        return new ReadSettingManager(context);
    }

    public int getTextSize(Context context) {
        return mPreferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        mPreferences.edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public int getTypeFace(Context context) {
        return mPreferences.getInt(KEY_TYPEFACE, 0);
    }

    public void setTypeFace(int typeFace) {
        mPreferences.edit().putInt(KEY_TYPEFACE, typeFace).apply();
    }

    public PageMode getPageMode() {
        // With nothing stored the mode is SIMULATION; a stored number outside PageMode's range
        // makes the array lookup throw.
        return PageMode.values()[mPreferences.getInt(KEY_PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        mPreferences.edit().putInt(KEY_PAGE_MODE, mode.ordinal()).apply();
    }

    public PageStyle getPageStyle() {
        return PageStyle.values()[mPreferences.getInt(KEY_PAGE_STYLE, PageStyle.BG_1.ordinal())];
    }

    public void setPageStyle(PageStyle style) {
        mPreferences.edit().putInt(KEY_PAGE_STYLE, style.ordinal()).apply();
    }

    /**
     * Night mode is reading on one of the dark page styles.
     */
    public boolean isNightMode() {
        return getPageStyle().isNight();
    }

    public int getBrightness() {
        // 125 is used until the user sets a brightness, near the middle of the 0 to 255 range.
        return mPreferences.getInt(KEY_BRIGHTNESS, 125);
    }

    public void setBrightness(int brightness) {
        mPreferences.edit().putInt(KEY_BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        // With nothing stored the reader follows the system brightness.
        return mPreferences.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean auto) {
        mPreferences.edit().putBoolean(KEY_BRIGHTNESS_AUTO, auto).apply();
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isVolumeTurnPage() {
        return true;
    }
}
