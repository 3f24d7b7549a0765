package com.tencent.connect.auth;

/**
 * Stand-in (stubs/) for the QQ SDK's session token.
 */
public class QQToken {

    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
