/*
 * Declares the account endpoints as form-encoded POSTs: requesting a code, logging in with phone
 * and code, third-party login, one-tap mobile login by access token, and changing the avatar or
 * name. loginThree and loginThreeQQ send the same seven fields to the same path and differ only in
 * their method names. Retrofit leaves out any @Field whose argument is null, so a third-party
 * login call may pass null for the values it lacks.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.login.livedata.ChangeNameResult;
import com.elsanex.perfectreader.ui.login.livedata.LoginResult;
import com.elsanex.perfectreader.ui.login.livedata.LoginResultmodel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every login variant returns LoginResultmodel, while requesting a code returns the lighter
 * LoginResult.
 */
public interface LoginService {

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/v1/code")
    AppCall<LoginResult> getCode(
            @Field("phone") String phone);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/v1/login")
    AppCall<LoginResultmodel> login(
            @Field("phone") String phone,
            @Field("code") String code
    );
    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("user/v1/login/third")
    AppCall<LoginResultmodel> loginThree(
            @Field("avatarUrl") String avatarUrl,
            @Field("gender") String gender,
            @Field("identityToken") String identityToken,
            @Field("name") String name,
            @Field("oauthId") String oauthId,
            @Field("third") String third,
            @Field("authorizationCode") String authorizationCode

    );

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("user/v1/login/third")
    AppCall<LoginResultmodel> loginThreeQQ(
            @Field("avatarUrl") String avatarUrl,
            @Field("gender") String gender,
            @Field("identityToken") String identityToken,
            @Field("name") String name,
            @Field("oauthId") String oauthId,
            @Field("third") String third,
            @Field("authorizationCode") String authorizationCode

    );
    /**
     * 手机号一键登录
     */
    @FormUrlEncoded
    @POST("user/v1/login/mobile")
    AppCall<LoginResultmodel> loginAli(
            @Field("accessToken") String accessToken);

    /**
     * 改变头像
     */
    @FormUrlEncoded
    @POST("user/v1/avatar")
    AppCall<ChangeNameResult> changeHeadPic(
            @Field("data") String data
    );
    /**
     * Posts to the same avatar path as changeHeadPic, but sends the value in a url field instead
     * of data; the two requests differ only in which form field carries it.
     */
    @FormUrlEncoded
    @POST("user/v1/avatar")
    AppCall<ChangeNameResult> randomHeadPic(
            @Field("url") String url
    );

    /**
     * 改变名字
     */
    @FormUrlEncoded
    @POST("user/v1/name")
    AppCall<ChangeNameResult> changeUserName(
            @Field("name") String name
    );
}
