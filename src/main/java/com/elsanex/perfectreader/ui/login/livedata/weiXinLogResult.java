/*
 * Four plain fields with pass-through getters and setters. Nothing is checked or converted, so a
 * missing key leaves a string null and sex at 0.
 */
package com.elsanex.perfectreader.ui.login.livedata;

/**
 * The WeChat user info a WeChat sign-in stores (JSON keys as WeChat gives them) and sends on to
 * user/v1/login/third.
 */
public class weiXinLogResult {

    private String headimgurl;
    /**
     * An int here, whereas QQLogResult keeps sex as a string; 0 is also what an absent key leaves.
     */
    private int sex;
    private String nickname;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
