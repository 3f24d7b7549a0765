/*
 * Declares Retrofit endpoints that read the user's detail and create, list, read and delete the
 * user's book lists, plus adding and removing books within a list under user/v1/item/book.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;
import com.elsanex.perfectreader.ui.mine.livedata.UserInfoModel;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserInfoService {

    @GET("user/v1/detail")
    AppCall<UserInfoModel> UserInfo();


    /**
     * Sends name and self as form fields, with self as a plain integer.
     */
    @FormUrlEncoded
    @POST("user/v1/item")
    AppCall<CreateBookListBean> addBookList(@Field("name") String name, @Field("self") int self);


    @GET("user/v1/item")
    AppCall<List<CreateBookListBean>> getBookList(@Query("page") int page, @Query("size") int size);

    /**
     * Puts the list id into the path and parses the reply as a list of CreateBookListBean.
     */
    @DELETE("user/v1/item/{id}")
    AppCall<List<CreateBookListBean>> deleteBookList(@Path("id") String id);

    @GET("user/v1/item/{id}")
    AppCall<CreateBookListBean> bookDetail(@Path("id") String id);

    /**
     * The wire names come from the annotations, not the parameter names, so the first argument
     * goes out as bookId and the second as id.
     */
    @FormUrlEncoded
    @POST("user/v1/item/book")
    AppCall<CreateBookListBean> addBook(@Field("bookId") String id, @Field("id") String bookId);

    /**
     * The same swap as addBook applies: the first argument is sent as the bookId query and the
     * second as id.
     */
    @DELETE("user/v1/item/book")
    AppCall<List<CreateBookListBean>> deleteBook(@Query("bookId") String id, @Query("id") String bookId);
}
