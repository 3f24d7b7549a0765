/*
 * Holds the parsed ad answer as plain fields. The properties object wraps three lists keyed by ad
 * code. Each entry carries an app id and a unit code, and only the splash entries add a
 * percentage. Nothing in this file chooses a unit.
 */
package com.elsanex.perfectreader.ui.livedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad slots (union/v1/properties): for each ad code the units that may fill it.
 */
public class ADParameter {

    /**
     * Gson leaves this null when the answer has no properties object, so check it before reading
     * any list.
     */
    private PropertiesBean properties;

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    /**
     * Units by ad code: 10-1 splash (entry 0 GDT, entry 1 CSJ, percentage the share of GDT out of
     * 50), 9-1 the native ads of the explore feed, 3-1 the ad of the reader's rest alarm. id is
     * the ad platform's app id, positionCode the unit.
     */
    public static class PropertiesBean {

        /**
         * These JSON keys contain a dash, which a Java field name cannot. SerializedName binds
         * each list to its key; without it Gson would look for keys named after the fields and
         * leave every list null.
         */
        @SerializedName("10-1")
        private List<_$101Bean> _$101;
        @SerializedName("9-1")
        private List<_$91Bean> _$91;
        @SerializedName("3-1")
        private List<_$31Bean> _$31;

        public List<_$101Bean> get_$101() {
            return _$101;
        }

        public void set_$101(List<_$101Bean> _$101) {
            this._$101 = _$101;
        }

        public List<_$91Bean> get_$91() {
            return _$91;
        }

        public void set_$91(List<_$91Bean> _$91) {
            this._$91 = _$91;
        }

        public List<_$31Bean> get_$31() {
            return _$31;
        }

        public void set_$31(List<_$31Bean> _$31) {
            this._$31 = _$31;
        }

        /**
         * The splash entry type, and the only one of the three that has the percentage field.
         */
        public static class _$101Bean {

            private String id;
            private String positionCode;
            /**
             * Read as an int, so Gson leaves it at 0 when the key is absent.
             */
            private int percentage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionCode() {
                return positionCode;
            }

            public void setPositionCode(String positionCode) {
                this.positionCode = positionCode;
            }

            public int getPercentage() {
                return percentage;
            }

            public void setPercentage(int percentage) {
                this.percentage = percentage;
            }
        }

        /**
         * Same shape as the 3-1 entries, but a separate type for each ad code.
         */
        public static class _$91Bean {

            private String id;
            private String positionCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionCode() {
                return positionCode;
            }

            public void setPositionCode(String positionCode) {
                this.positionCode = positionCode;
            }
        }

        /**
         * The rest-alarm unit: app id and unit code only.
         */
        public static class _$31Bean {

            private String id;
            private String positionCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionCode() {
                return positionCode;
            }

            public void setPositionCode(String positionCode) {
                this.positionCode = positionCode;
            }
        }
    }
}
