/*
 * Declares the shelf endpoints: a GET of the shelf list and a POST to the check path whose body is
 * a prebuilt OkHttp RequestBody, so the caller sets its content type and encoding.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;
import com.elsanex.perfectreader.ui.bookshelf.livedata.UpdateLiveData;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BookshelfService {

    /**
     * 书架
     *
     * @return 书架数据
     */
    @GET("page/v1/store")
    AppCall<List<BookshelfLiveData>> getBookshelf();

    /**
     * 更新
     *
     * @return 更新数据
     */
    @POST("novel/v1/check")
    AppCall<UpdateLiveData> checkUpdate(@Body RequestBody body);

}
