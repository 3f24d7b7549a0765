/*
 * Turns Retrofit response bodies declared as AppRespEntity<T> into envelopes, and hands request
 * bodies to Gson's stock converter, which shares the same Gson instance. Each response body is
 * read whole and closed first. It then takes one of three paths. It is wrapped raw when T is
 * String, parsed as a JSON object whose code, message and model fill the entity, or turned into a
 * parse-error entity. Only a model that cannot be mapped onto T leaves as an IOException.
 */
package com.ixnovan.base.retrofit.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnovan.base.retrofit.ClientCode;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads a body as {@code AppRespEntity<T>}: the envelope's model is parsed as T with Gson. A
 * {@code String} model is the body as it came, with {@link ClientCode#MESSAGE_BASE_RESP_STRING_TYPE};
 * a body that is no envelope gives {@link ClientCode#CODE_BASE_RESP_PARSE_ERROR}. Request bodies
 * are written with Gson.
 */
public final class AppConvertFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final GsonConverterFactory requests = GsonConverterFactory.create(gson);

    public static AppConvertFactory create() {
        return new AppConvertFactory();
    }

    private AppConvertFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines the type, so other registered
        // factories are asked for every return type except AppRespEntity.
        if (getRawType(type) != AppRespEntity.class) {
            return null;
        }
        // Precondition: the declared type carries its type argument. For example,
        // AppRespEntity<List<String>> gives List<String> as modelType, which every response of
        // that method is then parsed into.
        final Type modelType = getParameterUpperBound(0, (ParameterizedType) type);
        return (Converter<ResponseBody, AppRespEntity<?>>) value -> {
            String text;
            try {
                // The body is read whole and closed in finally, even when reading throws, so its
                // resources are always released before any parsing.
                text = value.string();
            } finally {
                value.close();
            }
            // For String the envelope is never parsed. Code 0 marks success and the whole text,
            // envelope included, becomes the model.
            if (modelType == String.class) {
                return new AppRespEntity<>(0, ClientCode.MESSAGE_BASE_RESP_STRING_TYPE, text);
            }
            JsonObject envelope;
            try {
                envelope = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return new AppRespEntity<>(ClientCode.CODE_BASE_RESP_PARSE_ERROR, e.getMessage(), null);
            }
            // A missing code also gives the parse-error code, so an envelope without one never
            // reads as success 0.
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : ClientCode.CODE_BASE_RESP_PARSE_ERROR;
            JsonElement message = envelope.get("message");
            JsonElement model = envelope.get("model");
            // An absent message or model, or one that is JSON null, becomes Java null. Only a
            // model that Gson cannot map onto modelType throws, and it is rethrown as an
            // IOException.
            try {
                return new AppRespEntity<>(code,
                        message == null || message.isJsonNull() ? null : message.getAsString(),
                        model == null || model.isJsonNull() ? null : gson.fromJson(model, modelType));
            } catch (RuntimeException e) {
                throw new IOException("model of " + modelType + " does not parse", e);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
