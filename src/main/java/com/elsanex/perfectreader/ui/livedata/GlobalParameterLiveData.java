/*
 * Wraps a single PropertiesBean of thirteen string settings: hosts, an H5 index and refresh time,
 * an ad switch and a set of ad strategy values. The outer object only holds and hands out that
 * bean. The bean pairs each field with a getter and setter named after the field in the same
 * upper-case spelling. Every value, even one that reads like a time or a switch, is kept as a
 * String, so any number or flag meaning has to be parsed by whoever reads it.
 */
package com.elsanex.perfectreader.ui.livedata;

public class GlobalParameterLiveData {

    /**
     * Null until setProperties is called, so a chained getProperties().getX() call needs a null
     * check first.
     */
    private PropertiesBean properties;

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    /**
     * Declared static, so it can be created and filled on its own, without an instance of the
     * outer class.
     */
    public static class PropertiesBean {

        /**
         * Every field here starts as null and stays null unless its setter runs, so a missing
         * setting reads back as null rather than an empty string.
         */
        private String API_HOST;

        private String H5_FLUSH_TIME;

        private String H5_INDEX;

        private String H5_HOST;

        private String SWITCH_AD;

        private String SHARE_HOST;

        private String STRATEGY_READ_AD;

        private String STRATEGY_FEED_DETAIL_AD;

        private String STRATEGY_FEED_AD;

        private String STRATEGY_READ_REFRESH_AD;

        private String STRATEGY_READ_FEED_AD;

        private String STRATEGY_READ_FREE_AD;

        private String STRATEGY_SHELF_AD;

        public String getAPI_HOST() {
            return API_HOST;
        }

        public void setAPI_HOST(String API_HOST) {
            this.API_HOST = API_HOST;
        }

        public String getH5_INDEX() {
            return H5_INDEX;
        }

        public void setH5_INDEX(String H5_INDEX) {
            this.H5_INDEX = H5_INDEX;
        }

        public String getSTRATEGY_FEED_DETAIL_AD() {
            return STRATEGY_FEED_DETAIL_AD;
        }

        public void setSTRATEGY_FEED_DETAIL_AD(String STRATEGY_FEED_DETAIL_AD) {
            this.STRATEGY_FEED_DETAIL_AD = STRATEGY_FEED_DETAIL_AD;
        }

        public String getSTRATEGY_FEED_AD() {
            return STRATEGY_FEED_AD;
        }

        public void setSTRATEGY_FEED_AD(String STRATEGY_FEED_AD) {
            this.STRATEGY_FEED_AD = STRATEGY_FEED_AD;
        }

        public String getSWITCH_AD() {
            return SWITCH_AD;
        }

        public void setSWITCH_AD(String SWITCH_AD) {
            this.SWITCH_AD = SWITCH_AD;
        }

        public String getSTRATEGY_READ_AD() {
            return STRATEGY_READ_AD;
        }

        public void setSTRATEGY_READ_AD(String STRATEGY_READ_AD) {
            this.STRATEGY_READ_AD = STRATEGY_READ_AD;
        }

        public String getH5_HOST() {
            return H5_HOST;
        }

        /**
         * The parameter is spelled h5_HOST, so the bare H5_HOST on the left resolves to the field;
         * renaming the parameter to H5_HOST would make this line assign the parameter to itself
         * and leave the field unchanged.
         */
        public void setH5_HOST(String h5_HOST) {
            H5_HOST = h5_HOST;
        }

        public String getSTRATEGY_READ_FREE_AD() {
            return STRATEGY_READ_FREE_AD;
        }

        public void setSTRATEGY_READ_FREE_AD(String STRATEGY_READ_FREE_AD) {
            this.STRATEGY_READ_FREE_AD = STRATEGY_READ_FREE_AD;
        }

        public String getH5_FLUSH_TIME() {
            return H5_FLUSH_TIME;
        }

        /**
         * Same case as setH5_HOST: only the lower-case h5_ parameter name lets the unqualified
         * H5_FLUSH_TIME refer to the field.
         */
        public void setH5_FLUSH_TIME(String h5_FLUSH_TIME) {
            H5_FLUSH_TIME = h5_FLUSH_TIME;
        }

        public String getSTRATEGY_SHELF_AD() {
            return STRATEGY_SHELF_AD;
        }

        public void setSTRATEGY_SHELF_AD(String STRATEGY_SHELF_AD) {
            this.STRATEGY_SHELF_AD = STRATEGY_SHELF_AD;
        }

        public String getSTRATEGY_READ_FEED_AD() {
            return STRATEGY_READ_FEED_AD;
        }

        public void setSTRATEGY_READ_FEED_AD(String STRATEGY_READ_FEED_AD) {
            this.STRATEGY_READ_FEED_AD = STRATEGY_READ_FEED_AD;
        }

        public String getSTRATEGY_READ_REFRESH_AD() {
            return STRATEGY_READ_REFRESH_AD;
        }

        public void setSTRATEGY_READ_REFRESH_AD(String STRATEGY_READ_REFRESH_AD) {
            this.STRATEGY_READ_REFRESH_AD = STRATEGY_READ_REFRESH_AD;
        }

        public String getSHARE_HOST() {
            return SHARE_HOST;
        }

        public void setSHARE_HOST(String SHARE_HOST) {
            this.SHARE_HOST = SHARE_HOST;
        }
    }
}
