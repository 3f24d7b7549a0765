/*
 * Carries four strings from the QQ profile to the third-party login request without changing them;
 * each field is null until set.
 */
package com.elsanex.perfectreader.ui.login.livedata;

/**
 * The QQ profile a QQ sign-in sends on to user/v1/login/third: openid, nickname, gender text and
 * avatar url.
 */
public class QQLogResult {

    private String openid;
    private String nickname;
    /**
     * Kept as text, unlike the int sex of the WeChat result, so code that handles both sign-ins
     * must read this field differently.
     */
    private String sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
