/*
 * Declares app-level endpoints: global parameters, version check and ad properties as GETs, and ad
 * and reading events reported with HEAD. A HEAD response has no body, which is why those two calls
 * return AppCall<Void>. The last two methods take the full target at call time: a GET with query
 * parameters and a POST with a form body, both returning the raw response as a String.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.livedata.ADParameter;
import com.elsanex.perfectreader.ui.livedata.AppUpdateLiveData;
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ParameterService {

    /**
     * 获取全局参数
     */
    @GET("dynamic/v1")
    AppCall<GlobalParameterLiveData> getParameter();

    /**
     * 广告事件上报
     *
     * @param event      【事件】
     * @param adCode     【广告位编码】
     * @param adPlatform 【广告渠道】
     */
    @HEAD("log/v1")
    AppCall<Void> putADEvent(@Query("event") String event,
                             @Query("adCode") String adCode,
                             @Query("adPlatform") String adPlatform);

    /**
     * 阅读上报
     *
     * @param bookId        【书籍ID】
     * @param bookSourceId  【书籍源ID】
     * @param chapterId     【章节ID】
     * @param chapterSn     【章节序号】
     */
    @HEAD("log/v1/read")
    AppCall<Void> putReadEvent(@Query("bookId") String bookId,
                               @Query("bookSourceId") String bookSourceId,
                               @Query("chapterId") String chapterId,
                               @Query("chapterSn") int chapterSn);

    /**
     * 检查版本更新
     */
    @GET("check/v1")
    AppCall<AppUpdateLiveData> checkVersion();

    /**
     * 广告参数
     */
    @GET("union/v1/properties")
    AppCall<ADParameter> getADParameter();

    @GET()
    AppCall<String> getRequest(@Url String url, @QueryMap Map<String, String> parameters);

    /**
     * The parameters go as a form body.
     */
    @FormUrlEncoded
    @POST()
    AppCall<String> postRequest(@Url String url, @FieldMap Map<String, String> parameters);

}
