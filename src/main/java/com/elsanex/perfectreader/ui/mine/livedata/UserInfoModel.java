/*
 * Plain data holder for one user's profile values and a list of nested goods entries, read and
 * written through paired getters and setters. The boxed Long fields start as null until they are
 * set, while the int fields default to 0. The toString method prints every field, including those
 * declared further down the class. GoodsBean records on each entry are filled only through
 * setters.
 */
package com.elsanex.perfectreader.ui.mine.livedata;

import java.util.List;

public class UserInfoModel {

    private int appAd;
    private String avatar;
    private int currentStep;
    private int dayAward;
    private int firstRead;
    /**
     * Boxed Long rather than long, so an unset value stays null instead of 0.
     */
    private Long historyBookCount;

    @Override
    public String toString() {
        // Builds a single line from all twelve fields. Null Longs and Strings print as "null". The
        // goods list prints each GoodsBean with Object's default text, because GoodsBean does not
        // override toString.
        return "UserInfoModel{" +
                "appAd=" + appAd +
                ", avatar='" + avatar + '\'' +
                ", currentStep=" + currentStep +
                ", dayAward=" + dayAward +
                ", firstRead=" + firstRead +
                ", historyBookCount=" + historyBookCount +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", point=" + point +
                ", readAd=" + readAd +
                ", storeFeedCount=" + storeFeedCount +
                ", goods=" + goods +
                '}';
    }

    /**
     * May return null. A caller that unboxes the result into a long will throw
     * NullPointerException when the value was never set.
     */
    public Long getHistoryBookCount() {
        return historyBookCount;
    }

    /**
     * Same null rule as the other Long getters: null until setPoint is called.
     */
    public Long getPoint() {
        return point;
    }

    public Long getStoreFeedCount() {
        return storeFeedCount;
    }

    public void setHistoryBookCount(Long historyBookCount) {
        this.historyBookCount = historyBookCount;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public void setStoreFeedCount(Long storeFeedCount) {
        this.storeFeedCount = storeFeedCount;
    }

    /**
     * These fields are declared after the methods, but they are ordinary instance fields like the
     * ones above and are used by toString and the accessors.
     */
    private String name;
    private String phone;
    private Long point;
    private int readAd;
    private Long storeFeedCount;
    /**
     * setGoods stores the caller's list reference, so later changes to that list show through
     * getGoods.
     */
    private List<GoodsBean> goods;

    public int getAppAd() {
        return appAd;
    }

    public void setAppAd(int appAd) {
        this.appAd = appAd;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getDayAward() {
        return dayAward;
    }

    public void setDayAward(int dayAward) {
        this.dayAward = dayAward;
    }

    public int getFirstRead() {
        return firstRead;
    }

    public void setFirstRead(int firstRead) {
        this.firstRead = firstRead;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getReadAd() {
        return readAd;
    }

    public void setReadAd(int readAd) {
        this.readAd = readAd;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Static nested record for one goods entry. It exposes setters only, so none of its values can
     * be read back through this class.
     */
    public static class GoodsBean {

        /**
         * The Long fields here are null until their setters run. The int fields default to 0.
         */
        private Long activeTime;
        private Long consumePoint;
        private Long createTime;
        private Long endTime;
        private Long expireTime;
        private String id;
        private int minute;
        private int money;
        private String name;
        private int phoneAmount;
        private Long point;
        private int status;
        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPoint(Long point) {
            this.point = point;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPhoneAmount(int phoneAmount) {
            this.phoneAmount = phoneAmount;
        }

        public void setConsumePoint(Long consumePoint) {
            this.consumePoint = consumePoint;
        }

        public void setActiveTime(Long activeTime) {
            this.activeTime = activeTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }


    }
}
