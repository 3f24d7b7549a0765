/*
 * Declares Retrofit endpoints for keyword search, hot words, category and label browsing,
 * recommendations, author pages, feedback and the log-upload token. Each method returns an AppCall
 * that wraps the parsed response body. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that creates this interface. Two overloads of getCategoryGen and two of
 * getRecommendNew hit the same path and differ only in which query parameters they add.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;
import com.elsanex.perfectreader.ui.login.livedata.ChangeNameResult;
import com.elsanex.perfectreader.ui.search.livedata.AuthorBrief;
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetail;
import com.elsanex.perfectreader.ui.search.livedata.FedBackBookData;
import com.elsanex.perfectreader.ui.search.livedata.HotWordsNew;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;
import com.elsanex.perfectreader.ui.search.livedata.SearchResult;
import com.elsanex.perfectreader.ui.search.livedata.SearchResultNew;
import com.elsanex.perfectreader.ui.search.livedata.TokenBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchService {

    /**
     * 搜索关键词搜索结果
     */
    @GET("search/v1/fancy")
    AppCall<SearchResult> searchWords(@Query("word") String word);

    /**
     * Sends the same single word query as searchWords but to the v2 path, and parses the body as a
     * JSON list of SearchResultNew rather than one SearchResult object.
     */
    @GET("search/v2/fancy")
    AppCall<List<SearchResultNew>> searchWordsNew(@Query("word") String word);

    /**
     * 搜索结果
     */
    @GET("search/v1")
    AppCall<SearchResult> searchBooks(@Query("word") String word, @Query("page") int page, @Query("size") int size);

    /**
     * The v2 paged search. Because page and size are primitive ints, both are always sent, so a
     * caller that omits them still sends 0.
     */
    @GET("search/v2")
    AppCall<SearchBookResult> searchBooksNew(@Query("word") String word, @Query("page") int page, @Query("size") int size);

    /**
     * 搜索热词榜单
     */
    @GET("search/v2/words")
    AppCall<List<HotWordsNew>> getHotWords();

    /**
     * 推荐
     */
    @POST("user/v1/like")
    AppCall<List<BookshelfLiveData>> getRecommends(@Query("page") int page, @Query("size") int size, @Body RequestBody body);

    /**
     * 分类
     */
    @GET("search/v1/category")
    AppCall<SearchCategoreResult> getCategoryGen(@Query("genre") String word, @Query("page") int page, @Query("size") int size);

    /**
     * 分类（带筛选条件）
     */
    @GET("search/v1/category")
    AppCall<SearchCategoreResult> getCategoryGen(@Query("genre") String word, @Query("sortType") int type, @Query("subGenre") String subGenre, @Query("wordCount") String wordCount, @Query("updateStatus") String updateStatus, @Query("page") int page, @Query("size") int size);

    /**
     * 标签分类
     */
    @GET("search/v1/category")
    AppCall<SearchCategoreResult> getCategoryLable(@Query("label") String word, @Query("page") int page, @Query("size") int size);

    /**
     * 标签提交
     */
    @POST("device/v1/labels")
    AppCall<ChangeNameResult> putLable(@Body RequestBody body);

    /**
     * 作者简介
     */
    @GET("author/v1/{name}")
    AppCall<AuthorBrief> getAuthorBrief(@Path("name") String body);

    /**
     * 作者详情
     */
    @GET("author/v1/{name}/profile")
    AppCall<AuthorDetail> getAuthorDetaile(@Path("name") String body);

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("user/v1/feedback")
    AppCall<String> fedBack(@Field("bookName") String word, @Field("authorName") String word2);

    /**
     * 反馈列表
     */
    @GET("user/v1/feedback/analysis")
    AppCall<FedBackBookData> getFedBackData();

    /**
     * 日志上传 token
     */
    @GET("log/v1/token")
    AppCall<TokenBean> getLogUploadToken();

    /**
     * 按模块推荐
     */
    @GET("search/v1/recommend/module")
    AppCall<SearchBookResult> getRecommendNew(@Query("moduleName") String moduleName,@Query("size") int size);

    /**
     * 详情推荐
     */
    @GET("search/v1/recommend/module")
    AppCall<SearchBookResult> getRecommendNew(@Query("moduleName") String moduleName,@Query("bookId") String bookId,@Query("size") int size);
}
