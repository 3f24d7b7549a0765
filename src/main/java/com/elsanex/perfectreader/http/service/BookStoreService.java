/*
 * Declares the explore feed endpoints: a paged list, whose page and size go as query parameters,
 * and a single entry fetched by id, which Retrofit puts into the path.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookStoreService {

    /**
     * 发现 - 列表
     */
    @GET("feed/v1")
    AppCall<List<ExploreInfoLiveData>> getExploreInfo(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 发现 - 详情
     */
    @GET("feed/v1/{id}")
    AppCall<ExploreDetailLiveData> getExploreDetail(@Path("id") String id);
}
