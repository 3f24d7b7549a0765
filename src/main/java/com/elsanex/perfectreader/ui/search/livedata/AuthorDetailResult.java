/*
 * A list item for a multi-type adapter that pairs an AuthorDetail with a type code. getItemType
 * returns that code, so AUTHORBRI or BOOKRECY decides which row layout the adapter uses for it.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AuthorDetailResult implements MultiItemEntity {
    private int fieldType;

    public static final int AUTHORBRI = 0;
    public static final int BOOKRECY = 1;



    public int getFieldType() {
        return fieldType;
    }

    /**
     * Changing the type here also changes what getItemType reports for this item.
     */
    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public AuthorDetailResult(int fieldType, AuthorDetail authorDetail) {
        this.fieldType = fieldType;
        this.authorDetail = authorDetail;
    }

    private   AuthorDetail authorDetail;

    public AuthorDetail getAuthorDetail() {
        return authorDetail;
    }

    public void setAuthorDetail(AuthorDetail authorDetail) {
        this.authorDetail = authorDetail;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }

}
