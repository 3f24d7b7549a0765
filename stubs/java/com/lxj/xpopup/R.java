package com.lxj.xpopup;

/**
 * Stand-in (stubs/): the XPopup fork's resource class. The build makes R classes only for AARs
 * and the app, so the ids this stand-in and its callers use live in the app's res (xpopup_ids.xml)
 * and these fields hand on the app's R values.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int scrollView = com.elsanex.perfectreader.R.id.scrollView;
        public static final int tv_title = com.elsanex.perfectreader.R.id.tv_title;
        public static final int tv_content = com.elsanex.perfectreader.R.id.tv_content;
        public static final int tv_hint = com.elsanex.perfectreader.R.id.tv_hint;
        public static final int tv_cancel = com.elsanex.perfectreader.R.id.tv_cancel;
        public static final int tv_confirm = com.elsanex.perfectreader.R.id.tv_confirm;

        private id() {
        }
    }
}
