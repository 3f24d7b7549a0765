/*
 * Builds and hands out Retrofit service clients for the app's back end. Three static slots each
 * hold a factory: a default one, an Rx one whose only client comes from
 * BaseRetrofit.getRxInstance, and a token one that passes Configuration.NetWork.TOKEN to
 * BaseRetrofit when that token is non-empty. Each constructor resets the shared BASE_URL from
 * apiHost(), so the host is read when an instance is built. Callers first get an instance, then
 * call create or a createX method to get an interface implementation.
 */
package com.elsanex.perfectreader.http;

import android.util.Log;

import com.ixnovan.base.retrofit.BaseRetrofit;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.Configuration;
import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.service.BookService;
import com.elsanex.perfectreader.http.service.BookStoreService;
import com.elsanex.perfectreader.http.service.BookcityService;
import com.elsanex.perfectreader.http.service.BookshelfService;
import com.elsanex.perfectreader.http.service.CategoryService;
import com.elsanex.perfectreader.http.service.ChangePhoneNumService;
import com.elsanex.perfectreader.http.service.LoginService;
import com.elsanex.perfectreader.http.service.SearchService;
import com.elsanex.perfectreader.http.service.UserInfoService;

import retrofit2.Retrofit;

public class RetrofitFactory {

    /**
     * Each slot is filled at most once under the class lock, except retrofitToken, which
     * getInstanceToken(true) replaces on every call.
     */
    private static RetrofitFactory retrofitFactory;
    private static RetrofitFactory retrofitToken;
    private static RetrofitFactory retrofitRxFactory;

    /**
     * Each instance sets only one of these two: the Rx constructor sets retrofitRx and leaves
     * retrofit null, and the other constructors set only retrofit.
     */
    private Retrofit retrofit;
    private Retrofit retrofitRx;
    /**
     * Every constructor overwrites this, so it holds the host read by the most recently built
     * instance.
     */
    public static String BASE_URL;

    /**
     * The back end's base URL: the system property perfectreader.api.host, else the api_host
     * resource.
     */
    public static String apiHost() {
        return System.getProperty("perfectreader.api.host", App.getContext().getString(R.string.api_host));
    }


    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test keeps two threads from both building one.
     */
    public static RetrofitFactory getInstance() {
        if (retrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofitFactory == null) {
                    retrofitFactory = new RetrofitFactory();
                }
            }
        }
        return retrofitFactory;
    }

    public static RetrofitFactory getRxInstance() {
        if (retrofitRxFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofitRxFactory == null) {
                    retrofitRxFactory = new RetrofitFactory(true);
                }
            }
        }
        return retrofitRxFactory;
    }




    /**
     * With true, a new factory is built on every call, outside the lock, and replaces the stored
     * one, so it reads the token as it is at that moment. With false, the stored factory is reused
     * and is built only when absent.
     */
    public static RetrofitFactory getInstanceToken(boolean tokenResult) {

        if (tokenResult){
            retrofitToken = new RetrofitFactory(tokenResult,"");
        }else{
            if (retrofitToken == null) {
                synchronized (RetrofitFactory.class) {
                    if (retrofitToken == null) {
                        retrofitToken = new RetrofitFactory(tokenResult,"");
                    }
                }
            }
        }

        return retrofitToken;
    }

    private RetrofitFactory(boolean tokenResult,String token) {

        Log.e("tttttoken","Configuration.NetWork.TOKEN set: "+(Configuration.NetWork.TOKEN != null && !Configuration.NetWork.TOKEN.isEmpty()));
        BASE_URL = apiHost();

        // A non-empty token selects the BaseRetrofit overload that also takes tokenResult and the
        // token. Otherwise the same call as the default constructor is used.
        if (!Configuration.NetWork.TOKEN.isEmpty()){
            retrofit = BaseRetrofit.getInstance(tokenResult,BASE_URL, Constants.App.UNIQUE_CODE, "com.elsanex.perfectreader", 15,Constants.App.CHANNEL,Configuration.NetWork.TOKEN);
        }else {
            retrofit = BaseRetrofit.getInstance(BASE_URL, Constants.App.UNIQUE_CODE, "com.elsanex.perfectreader", 15,Constants.App.CHANNEL);
        }
    }

    private RetrofitFactory() {

        Log.e("tttt","UNIQUE_CODE"+Constants.App.UNIQUE_CODE);
        Log.e("tttt","APPLICATION_IDcom.elsanex.perfectreader");
        Log.e("tttt","VERSION_CODE15");
        Log.e("tttt","token---value15");
        Log.e("tttt","Configuration.NetWork.TOKEN set: "+(Configuration.NetWork.TOKEN != null && !Configuration.NetWork.TOKEN.isEmpty()));

        BASE_URL = apiHost();
        retrofit = BaseRetrofit.getInstance(BASE_URL, Constants.App.UNIQUE_CODE, "com.elsanex.perfectreader", 15,Constants.App.CHANNEL);
    }

    /**
     * With false nothing is built and both clients stay null; getRxInstance always passes true.
     */
    private RetrofitFactory(boolean token) {
        if (token) {
            BASE_URL = apiHost();
            retrofitRx = BaseRetrofit.getRxInstance(BASE_URL, Constants.App.UNIQUE_CODE, "com.elsanex.perfectreader", 15,Constants.App.CHANNEL);
        }
    }

    /**
     * Uses the plain client, which the factory from getRxInstance does not have; use that factory
     * only through createBook(true).
     */
    public <T> T create(final Class<T> service) {

        return retrofit.create(service);
    }

    public BookshelfService createBookshelf() {
        return retrofit.create(BookshelfService.class);
    }

    public BookStoreService createBookstore() {
        return retrofit.create(BookStoreService.class);
    }

    public BookService createBook() {
        return retrofit.create(BookService.class);
    }

    public BookcityService createBookcity() {
        return retrofit.create(BookcityService.class);
    }

    public LoginService createLogin() {
        return retrofit.create(LoginService.class);
    }

    public CategoryService createCategory() {
        return retrofit.create(CategoryService.class);
    }

    public UserInfoService createUserInfo() {
        return retrofit.create(UserInfoService.class);
    }
    public ChangePhoneNumService createChangePhone() {
        return retrofit.create(ChangePhoneNumService.class);
    }

    /**
     * true picks the Rx client, which is set only on the getRxInstance factory; false picks the
     * plain client, the same as createBook().
     */
    public BookService createBook(boolean token) {
        if (token) {

            return retrofitRx.create(BookService.class);
        }else {

            return retrofit.create(BookService.class);
        }
    }
    public SearchService createSearch() {
        return retrofit.create(SearchService.class);
    }



}
