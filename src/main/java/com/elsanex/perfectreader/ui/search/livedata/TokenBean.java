/*
 * Holds a set of temporary access credentials: a key id, a key secret, a security token and an
 * expiration stored as a long. The field names are capitalized like the property names, and the
 * getters and setters do no checking. Expiration stays zero until it is set.
 */
package com.elsanex.perfectreader.ui.search.livedata;

public class TokenBean {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private long Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public long getExpiration() {
        return Expiration;
    }

    public void setExpiration(long Expiration) {
        this.Expiration = Expiration;
    }
}
