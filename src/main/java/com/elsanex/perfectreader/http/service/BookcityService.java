/*
 * Declares the book city endpoints. Four fixed paths return the module lists for the recommended,
 * male, female and young pages. The change, more and rank calls insert from as a path segment and
 * add a module or rank name plus page and size as query values. The history call pages through the
 * user's read books with the same page and size pair.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookcityService {

    /**
     * page/v2
     * <p>
     * 获取 - 推荐 - 书籍
     */
    @GET("page/v2")
    AppCall<List<BookCityBean>> getTuiJianData();


    /**
     * male
     * <p>
     * 书城接口 - 男生
     */
    @GET("page/v2/male")
    AppCall<List<BookCityBean>> getBoyData();

    /**
     * female
     * <p>
     * 书城接口 - 女生
     */
    @GET("page/v2/female")
    AppCall<List<BookCityBean>> getGirlData();

    /**
     * young
     * <p>
     * 书城接口 - young
     */
    @GET("page/v2/young")
    AppCall<List<BookCityBean>> getErciData();


    /**
     * page/v2/change
     * <p>
     * 获取 - 换一换 - 书籍
     */
    @GET("page/v2/change/{from}")
    AppCall<List<BookCityBean.BooksBean>> getNewBookData(
            @Path("from") String from,
            @Query("moduleName") String moduleName,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * page/v2/more
     * <p>
     * 获取 - 书籍 - 更多
     */
    @GET("page/v2/more/{from}")
    AppCall<List<BookCityBean.BooksBean>> getMoreBookData(
            @Path("from") String from,
            @Query("moduleName") String moduleName,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * page/v2/rank
     * <p>
     * 获取 榜单
     */
    @GET("page/v2/rank/{from}")
    AppCall<List<BangDanBean>> getBangDanData(
            @Path("from") String from,
            @Query("rankName") String rankName,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 用户 - 历史
     */
    @GET("user/v1/history")
    AppCall<List<BookDetailLiveData>> history(
            @Query("page") int page,
            @Query("size") int size);


}
