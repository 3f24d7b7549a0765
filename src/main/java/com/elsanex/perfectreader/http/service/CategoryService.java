/*
 * Declares the genre endpoints: recommended and full tag lists, both filtered by a gender query
 * value, and a genre's tag strings, with the genre name put into the path as one URL-encoded
 * segment.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.category.bean.TagBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryService {


    /**
     * 分类 - 推荐
     *
     * @param gender 类型（male、female）
     */
    @GET("page/v2/genre/recommend")
    AppCall<List<TagBean>> getRecommend(@Query("gender") String gender);

    /**
     * 分类 - 参数
     *
     * @param gender 类型（male、female）
     */
    @GET("page/v2/genre")
    AppCall<List<TagBean>> getParameter(@Query("gender") String gender);

    /**
     * 某一类书的TAG
     *
     * @param name 类型
     */
    @GET("page/v1/genre/{genre}")
    AppCall<List<String>> getGenre(@Path("genre") String name);
}
