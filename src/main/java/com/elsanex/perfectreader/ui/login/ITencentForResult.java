/*
 * Declares one callback that receives two int codes and an Intent.
 */
package com.elsanex.perfectreader.ui.login;

import android.content.Intent;

/**
 * 如果用户登录授权之前，有把Activity的回调实现的请求，需要实现该接口来透传
 */
public interface ITencentForResult {
    void result(int code, int resultCode, Intent data);
}
