/*
 * Implements Retrofit's Callback with empty onResponse and onFailure bodies, so a subclass
 * overrides only the callbacks it needs.
 */
package com.ixnovan.base.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 若不使用RxJava,则使用该回调函数的实现类
 */
public class BaseHttpCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }



}
