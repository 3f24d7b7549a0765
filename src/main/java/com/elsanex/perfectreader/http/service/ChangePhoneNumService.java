package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.login.livedata.ChangePhoneResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All calls are form-encoded POSTs, which Retrofit requires to have at least one Field.
 */
public interface ChangePhoneNumService {

    /**
     * 用户 - 检查手机号码
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("user/v1/check")
    AppCall<ChangePhoneResult> checkPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 用户 - 重置手机号码
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("user/v1/reset")
    AppCall<ChangePhoneResult> phoneReset(@Field("phone") String phone, @Field("code") String code);

    /**
     * 用户 - 绑定新的手机号码
     */
    @FormUrlEncoded
    @POST("user/v1/phone")
    AppCall<ChangePhoneResult> bindNewPhone(@Field("phone") String phone, @Field("code") String code);
}
