/*
 * Declares the book endpoints as Retrofit calls relative to the factory's base URL: detail,
 * chapter list, batch and single chapter content, a modal popup and recommendations. The single
 * chapter path is declared twice, once returning an RxJava Single and once returning AppCall, so
 * each caller picks its call style; getBookRecommend sends bookId and the wanted count as query
 * values.
 */
package com.elsanex.perfectreader.http.service;

import com.ixnovan.base.retrofit.call.AppCall;
import com.elsanex.perfectreader.download.BookChaptersContent;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfPopData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 书籍相关接口
 */
public interface BookService {

    /**
     * 书籍详情
     */
    @GET("novel/v1/cover")
    AppCall<BookDetailLiveData> getBookDetail(@Query("bookId") String bookId);


    /**
     * 章节列表
     *
     * @param bookId 书籍ID
     */
    @GET("novel/v1/chapterList")
    AppCall<BookChaptersLiveData> getBookChapters(@Query("bookId") String bookId);

    /**
     * 批量获取章节内容
     *
     * @param ids 章节ID
     */
    @GET("novel/v1/content/batch")
    AppCall<List<BookChaptersContent>> getChapterContent(@Query("ids") String ids);

    /**
     * 章节内容
     *
     * @param chapterId 章节ID
     */
    @GET("novel/v1/chapter")
    Single<ChapterContentLiveData> getBookChapterContentSingle(@Query("chapterId") String chapterId);

    /**
     * 章节内容
     *
     * @param chapterId 章节ID
     */
    @GET("novel/v1/chapter")
    AppCall<ChapterContentLiveData> getBookChapterContent(@Query("chapterId") String chapterId);


    /**
     * Takes no parameters; the response for this modal path is parsed into BookshelfPopData.
     */
    @GET("page/v2/modal")
    AppCall<BookshelfPopData> getRecommendPop();

    /**
     * @param bookId 书籍ID
     * @param size   推荐篇数
     */
    @GET("search/v1/recommend")
    AppCall<List<BookshelfLiveData>> getBookRecommend(@Query("bookId") String bookId, @Query("size") int size);


}
