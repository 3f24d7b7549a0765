/*
 * Signs every outgoing OkHttp request with a fixed set of common parameters (appId, timestamp, os,
 * version, udid, cityCode, channel) and an MD5 signature from RequestSign. A POST with a form body
 * is rebuilt with the common parameters first, then the caller's fields, then sign. Other POSTs,
 * HEAD, GET and DELETE get the parameters and sign appended to the URL query instead. PUT, PATCH
 * and any other method pass through untouched. Configuration comes from the Builder the instance
 * keeps, and a few of its values are also copied into static fields that the Builder's getters
 * expose.
 */
package com.ixnovan.base.retrofit;

import android.util.Log;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器，为请求加入公共参数和签名
 *
 */
public class BaseInterceptor implements Interceptor {

    /**
     * Holds all per-instance configuration and is read on every intercept call, so a later change
     * to this Builder object shows up in later requests.
     */
    private BaseInterceptor.Builder configBuilder;
    /**
     * These static copies are shared by every instance and written only in the GET/DELETE branch
     * of intercept. Until such a request runs, the Builder getters return null, or 0 for mVersion.
     */
    private static String mUdid;
    private static String mAppId ;
    private static int mVersion;
    private static String mChannel;

    private BaseInterceptor(Builder configBuilder){

        this.configBuilder = configBuilder;
    }

    /**
     * Picks one of four paths by HTTP method. Every path except the pass-through builds a signed
     * parameter set, proceeds with a rewritten request and returns that response.
     */
    @Override public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Log.e("tttt", "intercepttoken: " + (configBuilder.token.isEmpty() ? "empty" : "set"));
        // An empty token, the Builder default, adds no header here. This builder is only sent on
        // in the URL-rewriting paths, so only they carry this header.
        if(!(configBuilder.token.isEmpty()))
        {
            builder.header("Token",configBuilder.token);
            Log.e("tttt", "intercept: token set");
        }

        StringBuilder s = new StringBuilder();
        s.append(request.url());
        s.append(":");

        int i;
        // Collects the query parameters that get signed in the URL-rewriting paths; the form-body
        // path signs its own map instead.
        HashMap<String, String> paramMap = new HashMap<>();
        if (!request.method().equals("GET") && !request.method().equals("DELETE")) {
            //post 请求
            if (request.method().equals("POST") ) {
                // Only a FormBody gets its fields merged. JSON, multipart or a null body fail this
                // test and take the URL-appending path below.
                if(request.body() instanceof FormBody)
                {
                    FormBody oldFormBody = (FormBody) request.body();


                    HashMap<String, String> hashMap = new HashMap<>();
                    //将server info 放入body参数后,封装成新的body
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    // The common parameters are added before the caller's fields, so the body
                    // order is appId, timestamp, os, version, udid, cityCode, channel, then the
                    // original fields, then sign.
                    bodyBuilder.add("appId", configBuilder.appId);
                    hashMap.put("appId", configBuilder.appId);
                    // This is seconds since the epoch with the fraction truncated; for example,
                    // 12345678 ms gives 12345.
                    bodyBuilder.add("timestamp", String.valueOf(new Date().getTime() / 1000));
                    hashMap.put("timestamp", String.valueOf(new Date().getTime() / 1000));
                    bodyBuilder.add("os", "android");
                    hashMap.put("os", "android");
                    bodyBuilder.add("version", String.valueOf(configBuilder.version));
                    hashMap.put("version", String.valueOf(configBuilder.version));
                    bodyBuilder.add("udid",  configBuilder.deviceId);
                    hashMap.put("udid", configBuilder.deviceId);
                    bodyBuilder.add("cityCode", "");
                    hashMap.put("cityCode", "");
                    bodyBuilder.add("channel", configBuilder.channel);
                    hashMap.put("channel", configBuilder.channel);

                    //将旧的body参数 复制到新的body中
                    for (int i1 = 0; i1 < oldFormBody.size(); i1++) {
                        String name = oldFormBody.name(i1);
                        String value = oldFormBody.value(i1);
                        bodyBuilder.add(name, value);

                        if(i1!=0){
                            s.append("&");
                        }
                        s.append(name);
                        s.append("=");
                        s.append(value);
                        hashMap.put(name, value);

                    }
                    //获取生成的签名
                    String sign = RequestSign.encrypt("APP_SECRET_PLACEHOLDER",hashMap);
                    //将签名放入body的最后
                    bodyBuilder.add("sign", sign);

                    FormBody newRequestBody = bodyBuilder.build();

                    Log.e("baseInterceptor", "PostUrl=" + request.url().toString() );

                    // Starts from the original request rather than builder and sets Token even
                    // when it is empty, so a form POST always carries a Token header.
                    Request newRequest = request.newBuilder().header("Token",configBuilder.token).post(newRequestBody).build();
                    return chain.proceed(newRequest);
                }else{//post请求，body不是表单时，将参数拼接到url中

                    // The query count of the original URL picks the separator. For example, /user
                    // becomes /user?appId=..., while /user?id=3 becomes /user?id=3&appId=....
                    int i1 = request.url().querySize();

                    StringBuilder urlBuilder = new StringBuilder(request.url().toString());

                    if (i1 <= 0) {
                        urlBuilder.append("?");
                    } else {
                        urlBuilder.append("&");
                    }
                    // Values are inserted as raw text. The whole string is parsed by HttpUrl
                    // below, so the signed map holds what the parser reads back.
                    urlBuilder.append("appId");
                    urlBuilder.append("=");
                    urlBuilder.append(configBuilder.appId);
                    urlBuilder.append("&");
                    urlBuilder.append("timestamp");
                    urlBuilder.append("=");
                    urlBuilder.append((new Date().getTime() / 1000));
                    urlBuilder.append("&");
                    urlBuilder.append("os");
                    urlBuilder.append("=");
                    urlBuilder.append("android");
                    urlBuilder.append("&");
                    urlBuilder.append("version");
                    urlBuilder.append("=");
                    urlBuilder.append(configBuilder.version);
                    urlBuilder.append("&");
                    urlBuilder.append("udid");
                    urlBuilder.append("=");
                    urlBuilder.append(configBuilder.deviceId);
                    urlBuilder.append("&");
                    urlBuilder.append("cityCode");
                    urlBuilder.append("=");
                    urlBuilder.append("");
                    urlBuilder.append("&");
                    urlBuilder.append("channel");
                    urlBuilder.append("=");
                    urlBuilder.append(configBuilder.channel);

                    // Parsing the assembled URL yields every query parameter, both original and
                    // common, with decoded names and values; that parsed set is what gets signed.
                    HttpUrl httpUrl = HttpUrl.get(urlBuilder.toString());

                    for (int j = 0; j < httpUrl.querySize(); j++) {
                        paramMap.put(httpUrl.queryParameterName(j), httpUrl.queryParameterValue(j));
                    }


                    // The map now also gets secret, which RequestSign adds. Sign is appended only
                    // after signing, so it is never part of its own input.
                    String sign = RequestSign.encrypt("APP_SECRET_PLACEHOLDER", paramMap);
                    urlBuilder.append("&sign");
                    urlBuilder.append("=");
                    urlBuilder.append(sign);

                    //设置URL
                    builder.url(urlBuilder.toString());

                    Log.e("tttt", "url"+urlBuilder.toString() );
                    // builder still carries the Token header set earlier, if any, so the rewritten
                    // URL and the header go out together.
                    return chain.proceed(builder.build());
                }
            } else if (request.method().equals("HEAD") ) /*head 请求*/ {
                // HEAD repeats the same URL-appending and signing steps as a non-form POST.
                i = request.url().querySize();

                StringBuilder str = new StringBuilder(request.url().toString());
                if (i <= 0) {
                    str.append("?");
                } else {
                    str.append("&");
                }
                str.append("appId");
                str.append("=");
                str.append(configBuilder.appId);
                str.append("&");
                str.append("timestamp");
                str.append("=");
                str.append((new Date().getTime() / 1000));
                str.append("&");
                str.append("os");
                str.append("=");
                str.append("android");
                str.append("&");
                str.append("version");
                str.append("=");
                str.append(configBuilder.version);
                str.append("&");
                str.append("udid");
                str.append("=");
                str.append(configBuilder.deviceId);
                str.append("&");
                str.append("cityCode");
                str.append("=");
                str.append("");
                str.append("&");
                str.append("channel");
                str.append("=");
                str.append(configBuilder.channel);

                HttpUrl httpUrl = HttpUrl.get(str.toString());

                for (int j = 0; j < httpUrl.querySize(); j++) {
                    paramMap.put(httpUrl.queryParameterName(j), httpUrl.queryParameterValue(j));
                }


                String sign = RequestSign.encrypt("APP_SECRET_PLACEHOLDER", paramMap);
                str.append("&sign");
                str.append("=");
                str.append(sign);
                //设置URL
                builder.url(str.toString());

                Log.e("tttt", "Headurl"+str.toString() );
                return chain.proceed(builder.build());

            }else{
                // Proceeds with the original request, so the Token header placed on builder above
                // is not applied for these methods.
                return chain.proceed(request);   //其他请求（如put，patch）不做处理
            }
        }

        //如果是get ,delete 请求,
        else {
            // GET and DELETE follow the same URL-appending and signing as HEAD, and also copy the
            // common values into the static fields.
            i = request.url().querySize();
            StringBuilder urlBuilder = new StringBuilder(request.url().toString());

            if (i <= 0) {
                urlBuilder.append("?");
            } else {
                urlBuilder.append("&");
            }
            urlBuilder.append("appId");
            urlBuilder.append("=");
            urlBuilder.append(configBuilder.appId);
            urlBuilder.append("&");
            urlBuilder.append("timestamp");
            urlBuilder.append("=");
            urlBuilder.append((new Date().getTime() / 1000));
            urlBuilder.append("&");
            urlBuilder.append("os");
            urlBuilder.append("=");
            urlBuilder.append("android");
            urlBuilder.append("&");
            urlBuilder.append("version");
            urlBuilder.append("=");
            urlBuilder.append(configBuilder.version);
            urlBuilder.append("&");
            urlBuilder.append("udid");
            urlBuilder.append("=");
            urlBuilder.append(configBuilder.deviceId);
            urlBuilder.append("&");
            urlBuilder.append("cityCode");
            urlBuilder.append("=");
            urlBuilder.append("");
            urlBuilder.append("&");
            urlBuilder.append("channel");
            urlBuilder.append("=");
            urlBuilder.append(configBuilder.channel);

            HttpUrl httpUrl = HttpUrl.get(urlBuilder.toString());
            // These are overwritten on each GET or DELETE. With several instances, the getters
            // reflect whichever instance handled the most recent such request.
            mUdid=configBuilder.deviceId;
            mAppId=configBuilder.appId;
            mVersion=configBuilder.version;
            mChannel=configBuilder.channel;

            for (int j = 0; j < httpUrl.querySize(); j++) {
                paramMap.put(httpUrl.queryParameterName(j), httpUrl.queryParameterValue(j));
            }

            String sign = RequestSign.encrypt("APP_SECRET_PLACEHOLDER", paramMap);
            urlBuilder.append("&sign");
            urlBuilder.append("=");
            urlBuilder.append(sign);
            //设置URL
            builder.url(urlBuilder.toString());
            Log.e("baseInterceptor", "getUrl=" + urlBuilder.toString() );
            return chain.proceed(builder.build());
        }
    }
    /**
     * Collects configuration, and setters return this for chaining. Most setters and build are
     * package-private, so only code in this package can build an interceptor. Unset fields keep
     * empty strings or 0, which are sent as they are in the common parameters.
     */
    public static class Builder {
        private String appId = "";
        private int version = 0;
        private String deviceId = "";
        private String channel = "";

        /**
         * The token is never put into the signed parameters; it is used only as the Token header
         * value.
         */
        private String token = "";

        BaseInterceptor.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        BaseInterceptor.Builder setAppId(String appId){
            this.appId = appId;
            return this;
        }

        public BaseInterceptor.Builder setVersion(int version){
            this.version = version;
            return this;
        }

        BaseInterceptor.Builder setDeviceId(String deviceId){
            this.deviceId = deviceId;
            return this;
        }

        BaseInterceptor.Builder setChannel(String channel){
            this.channel = channel;
            return this;
        }

        BaseInterceptor build(){
            return new BaseInterceptor(this);
        }
/**
 * These getters read the interceptor's static fields, not this Builder's own values, so the result
 * does not depend on which Builder instance is used.
 */
public String  getUdid(){
            return mUdid;
}
        public String  getAppId(){
            return mAppId;
        }
        public int  getVersion(){
            return mVersion;
        }
        public String getChannel(){
            return mChannel;
        }


    }

}
