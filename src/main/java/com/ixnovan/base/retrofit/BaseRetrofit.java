/*
 * Creates Retrofit instances whose OkHttp client carries a BaseInterceptor configured with appId,
 * version, device id, channel and optionally a token, and offers helpers for multipart parts. Two
 * cached holders exist. One uses the app's own call adapter and converter and is shared by both
 * getInstance overloads. The other uses the RxJava2 adapter with Gson and serves getRxInstance.
 * Each holder keeps a Retrofit.Builder, and every getter call builds a new Retrofit from it, so
 * all Retrofits from one holder share the same client and interceptor.
 */
package com.ixnovan.base.retrofit;

import com.ixnovan.base.retrofit.call.AppCallAdapterFactory;
import com.ixnovan.base.retrofit.convert.AppConvertFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 介绍
 * <p>
 *      提供retrofit2实例，并提供 请求需要的固有接口字段appID,版本号，设备id，渠道id
 * <p>
 * 关于是否工具类
 * <p>
 *      不是
 *
 */
public class BaseRetrofit {

    /**
     * A fully configured builder; build() is called on each getter call, not just once.
     */
    private Retrofit.Builder builder;

    /**
     * Shared by both getInstance overloads, so whichever call creates it first fixes the
     * configuration, unless the token overload with onlytoken true replaces it.
     */
    private static BaseRetrofit retrofitUtils;
    private static BaseRetrofit retrofitRxUtils;


    /**
     * Wires the interceptor, client and factories into builder. The token stays at the Builder
     * default of empty, so no token value is sent from this path.
     */
    private BaseRetrofit(String baseUrl, String androidId, String appId, int version, String channel, CallAdapter.Factory callAdapterFactory,Converter.Factory converterFactory){

        if(builder == null){
            synchronized (BaseRetrofit.class){
                if(builder == null){

                    BaseInterceptor baseInterceptor = new BaseInterceptor.Builder().setAppId(appId)
                            .setChannel(channel)
                            .setDeviceId(androidId)
                            .setVersion(version)
                            .build();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(baseInterceptor);

                    builder = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(callAdapterFactory)
                            .addConverterFactory(converterFactory)
                            .client(clientBuilder.build());
                }
            }
        }

    }
    /**
     * With onlytoken true, builder is always built fresh with the given token. Otherwise it
     * follows the same steps as the other constructor, but with the token set.
     */
    private BaseRetrofit(boolean onlytoken,String baseUrl, String androidId, String appId, int version, String channel,String token, CallAdapter.Factory callAdapterFactory,Converter.Factory converterFactory){
       if(onlytoken)
       {
           BaseInterceptor  baseInterceptor = new BaseInterceptor.Builder().setAppId(appId)
                   .setChannel(channel)
                   .setDeviceId(androidId)
                   .setVersion(version)
                   .setToken(token)
                   .build();
           OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
           clientBuilder.addInterceptor(baseInterceptor);

           builder = new Retrofit.Builder()
                   .baseUrl(baseUrl)
                   .addCallAdapterFactory(callAdapterFactory)
                   .addConverterFactory(converterFactory)
                   .client(clientBuilder.build());
       }else {
           if(builder == null){
               synchronized (BaseRetrofit.class){
                   if(builder == null){

                       BaseInterceptor baseInterceptor = new BaseInterceptor.Builder().setAppId(appId)
                               .setChannel(channel)
                               .setDeviceId(androidId)
                               .setVersion(version)
                               .setToken(token)
                               .build();
                       OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                       clientBuilder.addInterceptor(baseInterceptor);

                       builder = new Retrofit.Builder()
                               .baseUrl(baseUrl)
                               .addCallAdapterFactory(callAdapterFactory)
                               .addConverterFactory(converterFactory)
                               .client(clientBuilder.build());
                   }
               }
           }
       }

    }

    /**
     * Lazily creates the holder once, under the class lock. Arguments on later calls are ignored;
     * for example, a second call with another baseUrl still returns a Retrofit for the first one.
     */
    public static Retrofit getInstance(String baseUrl, String androidId, String appId, int version, String channel){

        if(retrofitUtils == null){
            synchronized (BaseRetrofit.class){
                if(retrofitUtils == null){
                    retrofitUtils = new BaseRetrofit(baseUrl,
                            androidId,
                            appId,
                            version,
                            channel,
                            AppCallAdapterFactory.create(),
                            AppConvertFactory.create());
                }
            }
        }

        return retrofitUtils.builder.build();
    }
    /**
     * onlytoken为true时，总是用传入的token重新创建实例；否则沿用已有实例
     */
    public static Retrofit getInstance(boolean onlytoken,String baseUrl, String androidId, String appId, int version, String channel,String token){
        // The replacement happens outside the lock, so each call with onlytoken true swaps the
        // shared holder. Later calls to either getInstance overload then get the new token's
        // configuration.
        if(onlytoken)
        {
            retrofitUtils = new BaseRetrofit(onlytoken,baseUrl,
                    androidId,
                    appId,
                    version,
                    channel,
                    token,
                    AppCallAdapterFactory.create(),
                    AppConvertFactory.create());
        }else if(retrofitUtils == null){
            synchronized (BaseRetrofit.class){
                if(retrofitUtils == null){
                    retrofitUtils = new BaseRetrofit(onlytoken,baseUrl,
                            androidId,
                            appId,
                            version,
                            channel,
                            token,
                            AppCallAdapterFactory.create(),
                            AppConvertFactory.create());
                }
            }
        }

        return retrofitUtils.builder.build();
    }

    /**
     * Uses a separate holder from getInstance, so the Rx and non-Rx configurations are created and
     * cached independently, each from the arguments of its first call.
     */
    public static Retrofit getRxInstance(String baseUrl,String androidId, String appId, int version, String channel){

        if(retrofitRxUtils == null){
            synchronized (BaseRetrofit.class){
                if(retrofitRxUtils == null){
                    retrofitRxUtils = new BaseRetrofit(baseUrl,
                            androidId,
                            appId,
                            version,
                            channel,
                            RxJava2CallAdapterFactory.create(),
                            GsonConverterFactory.create());
                }
            }
        }

        return retrofitRxUtils.builder.build();
    }
    /**
     * 将文件转换为表单part，文件为null时返回null
     */
    public static MultipartBody.Part createFile(String keyName, File file) {

        if (file != null) {
            // The file's contents are read when the body is written, not here. The part's file
            // name is file.getName(), which has no directory.
            RequestBody body = RequestBody.create( MediaType.parse("multipart/form-data"),file);
            //创建表单

            return MultipartBody.Part.createFormData(keyName, file.getName(), body);
        }
        return null;
    }

    /**
     * Builds a plain form field: the second argument is sent as the field's value, not as a file
     * name.
     */
    public static MultipartBody.Part createForm(String keyName, String fileName) {

            //创建表单

            return MultipartBody.Part.createFormData(keyName,fileName);

    }


}
