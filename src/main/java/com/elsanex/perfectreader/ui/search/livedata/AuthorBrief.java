/*
 * Plain holder for one author: three private text fields, each with a getter and a setter. Nothing
 * is checked, so any field is null until it is set.
 */
package com.elsanex.perfectreader.ui.search.livedata;

/**
 * An author found by a search (author/v1/{name}): name, introduction and avatar url.
 */
public class AuthorBrief {

    private String name;
    private String digest;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
