/*
 * Groups the app's shared strings and settings into nested objects by use: argument keys, service
 * intent extras, login callback flags, an image key and SharedPreferences keys. Most entries are
 * compile-time constants, but App also holds mutable values that must be assigned before they are
 * read. Most key groups share a prefix, which keeps them apart from other keys in the same bundle
 * or preferences file.
 */
package com.elsanex.perfectreader

object Constants {

    /**
     * Lists four external platforms by lowercase constant name, so each entry's name gives qq,
     * wechat, weibo or apple.
     */
    enum class Three {
        qq,
        wechat,
        weibo,
        apple
    }

    object ArgsKey {
        const val ARGS_KEY_BOOK_ID = "perfect_reader_book_id"
        const val ARGS_KEY_BOOK_LIST_ID = "perfect_reader_book_list_id"
        const val ARGS_KEY_ENABLED = "perfect_reader_book_list_enable"
        const val ARGS_KEY_EXPLORE_INFO_ID = "perfect_reader_explore_info_id"
        const val ARGS_KEY_IS_COLLECT = "perfect_reader_is_collect"
        const val ARGS_KEY_WEB_VIEW_TITLE = "perfect_reader_web_view_title"
        const val ARGS_KEY_WEB_VIEW_URL = "perfect_reader_web_view_url"
        const val ARGS_KEY_BOOK_STORE_DEFAULT_PAGE_POSITION = "perfect_reader_book_store_default_page_position"

        /**
         * Unlike the entries above, this holds visible tag-section text rather than a bundle key.
         */
        const val HOST_LABLE = "热门标签"
    }

    /**
     * Keys for intent extras that carry a countdown's remaining number, its progress percent and
     * its id.
     */
    object IntentKey {

        /**
         * key for extra ui count down till count down time over
         */
        const val SERVICE_EXTRA_COUNT_DOWN_NUMBER = "i_building_sites.intent.extra.COUNT_DOWN_NUMBER"

        /**
         * key for extra ui count down(progress %)
         */
        const val SERVICE_EXTRA_COUNT_DOWN_PROGRESS = "i_building_sites.intent.extra.COUNT_DOWN_PROGRESS"

        /**
         * key for extra id of count down
         */
        const val SERVICE_EXTRA_COUNT_DOWN_ID = "i_building_sites.intent.extra.COUNT_DOWN_ID"
    }

    object App {
        const val WX_APP_ID = "YOUR_WX_APP_ID"// 微信分享登录的appId
        const val WX_APP_Secret = "YOUR_WX_APP_SECRET"
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"

        /**
         * Reading CHANNEL or UNIQUE_CODE before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var CHANNEL: String

        lateinit var UNIQUE_CODE: String

        /**
         * Because it is const, this false is inlined at each use, so ad display cannot be switched
         * on at runtime through this flag.
         */
        const val SHOW_AD = false

        /**
         * These start empty and are var, so code that reads them must run after they have been
         * assigned.
         */
        var H5_SHARE_HOST = ""
        var H5_HOST = ""
        var H5_INDEX=""

        /**
         * Mutable request and result codes, 101/220 and 102/221 by default; the code that sends a
         * request and the code that checks its result must read the same values.
         */
        var REQUESTCODE = 101
        var RESULTCODE = 220
        var FAGREQUESTCODE = 102
        var FAGRESULTCODE = 221
    }

    /**
     * Keys for login-related callback flags, each a short string that starts with is_.
     */
    object LoginCallback {
        const val ISLOGINCALLBACK = "is_logincallback"
        const val ISEDITCALLBACK = "is_edituserinfo"
        const val OUTLOGINCALLBACK = "is_outcallback"
        const val WEIXINLOGINCALLBACK = "is_weixincallback"
        const val QQLOGINCALLBACK = "is_qqcallback"
        const val CHANGEPHONECALLBACK = "is_changephonecallback"
    }

    object Image {
        const val IMAGE_BACKGROUND = "imageBackground"
    }

    object SharedPreference {
        /**
         * Name of the default SharedPreferences file.
         */
        const val DEFAULT_SP_NAME = "perfect_reader_default_sp_name"

        const val KEY_SEARCH_HISTORY_WORDS = "perfect_reader_shared_preference_key_search_history_words"

        /**
         * store current ad model
         */
        const val KEY_AD_STAGE = "perfect_reader_shared_preference_key_ad_stage"

        /**
         * last saved timestamp of AD
         */
        const val KEY_AD_LAST_SAVED_TIME_STAMP = "perfect_reader_shared_preference_key_ad_last_saved_time_stamp"

        /**
         * Each of these values starts with perfect_reader_shared_preference_key_, which keeps them
         * distinct from other entries in the same preferences file.
         */
        const val HOBBY_SWITCH = "perfect_reader_shared_preference_key_hobby_switch"
        const val KEY_GENDER_SWITCH = "perfect_reader_shared_preference_key_gender_switch"
        const val KEY_LICENSE_BOOKSTORE_SWITCH = "perfect_reader_shared_preference_key_bookstore_license_switch"
        const val KEY_LICENSE_BOOKSTORE_CANCEL_DATE = "perfect_reader_shared_preference_key_cancel_license_Date"
        const val KEY_GUIDE_BOOK_DETAIL_ADD_TO_LIST = "perfect_reader_shared_preference_key_guide_book_detail_add_to_list"

        /**
         * count ad shown times
         */
        const val KEY_AD_SHOW_TIMES = "perfect_reader_shared_preference_key_ad_show_times"

        /**
         * 记录全局的UNIQUE_CODE
         */
        const val KEY_APP_UNIQUE_CODE = "perfect_reader_shared_preference_key_unique_code"

        /**
         * SharedPreferences  保存登入token值
         */
        const val LONGIN_TOKEN = "login_token_value"
    }
}
