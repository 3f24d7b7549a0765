/*
 * Retrofit calls get for each service method. For an AppCall return type, get asks the converter
 * for AppRespEntity<T> through the hand-built EntityType, and adapt wraps each Retrofit Call in a
 * RetrofitAppCall. That wrapper turns HTTP errors and transport failures into onFailure and
 * successful answers into onResponse, and posts both through the shared MAIN handler.
 */
package com.ixnovan.base.retrofit.call;

import android.os.Handler;
import android.os.Looper;

import com.ixnovan.base.retrofit.convert.AppRespEntity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a service method return {@code AppCall<T>}: Retrofit reads the body as
 * {@code AppRespEntity<T>} (or nothing, for Void) and the callback runs on the main thread.
 */
public final class AppCallAdapterFactory extends CallAdapter.Factory {

    /**
     * A single handler on the main looper, shared by every call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static AppCallAdapterFactory create() {
        return new AppCallAdapterFactory();
    }

    private AppCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != AppCall.class) {
            // Returning null tells Retrofit to try the next registered adapter factory.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("AppCall must be AppCall<T>");
        }
        // The upper bound turns AppCall<? extends M> into M.
        final Type modelType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Only the raw Void type skips the envelope. Retrofit then discards the body and hands
        // over null.
        final Type responseType = modelType == Void.class ? Void.class : new EntityType(modelType);
        return new CallAdapter<Object, AppCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public AppCall<?> adapt(Call<Object> call) {
                return new RetrofitAppCall<>(call);
            }
        };
    }

    private static final class RetrofitAppCall<T> implements AppCall<T> {
        private final Call<Object> call;

        RetrofitAppCall(Call<Object> call) {
            this.call = call;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onResponse(Call<Object> c, Response<Object> response) {
                    // A non-2xx status counts as a failure even when there is a body, so
                    // onResponse only ever sees 2xx answers.
                    if (!response.isSuccessful()) {
                        fail(new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    Object body = response.body();
                    // A body that is not an AppRespEntity (such as the null body for Void) becomes
                    // an entity with code 0, the HTTP reason phrase, and a null model.
                    final AppRespEntity<T> entity = body instanceof AppRespEntity
                            ? (AppRespEntity<T>) body
                            : new AppRespEntity<T>(0, response.message(), null);
                    // Posted to the main thread whichever thread Retrofit reported on. The
                    // callback receives this AppCall, not the Retrofit Call.
                    MAIN.post(() -> callback.onResponse(RetrofitAppCall.this, entity));
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    fail(t);
                }

                private void fail(Throwable t) {
                    MAIN.post(() -> callback.onFailure(RetrofitAppCall.this, t));
                }
            });
        }
    }

    /** {@code AppRespEntity<model>}, the type the converter is asked for. */
    private static final class EntityType implements ParameterizedType {
        private final Type model;

        EntityType(Type model) {
            this.model = model;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{model};
        }

        @Override
        public Type getRawType() {
            return AppRespEntity.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
