/*
 * String constants for the book-city screens: FROM_INDEX is sent as the source argument of
 * book-list requests, and BANG_DAN_CLICK is used as an Intent extra key.
 */
package com.elsanex.perfectreader.ui.bookcity;

public interface Constants {
    String FROM_INDEX = "INDEX";
    String FROM_YOUNG = "YOUNG";
    String FROM_FEMALE = "FEMALE";
    String FROM_MALE = "MALE";
    String FROM_ER_CI_YUAN = "ER_CI_YUAN";
    String BANG_DAN_CLICK = "BANG_DAN_CLICK";

    String SHAREDPREFERENCE = "perfect_reader_shared_preference_key_gender_switch";
    String HOST_LABLE = "热门标签";

}
