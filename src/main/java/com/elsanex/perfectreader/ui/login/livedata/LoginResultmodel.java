/*
 * Holds a string value and an int isNew flag, and toString prints both. For example, "abc" with 1
 * prints LoginResultmodel{value='abc', isNew=1}.
 */
package com.elsanex.perfectreader.ui.login.livedata;

public class LoginResultmodel {

    private String value;
    /**
     * Defaults to 0 until setIsNew is called.
     */
    private int isNew;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIsNew() {
        return isNew;
    }

    @Override
    public String toString() {
        // A null value prints as value='null', because string concatenation turns null into that
        // text.
        return "LoginResultmodel{" +
                "value='" + value + '\'' +
                ", isNew=" + isNew +
                '}';
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
