/*
 * Retrofit converter factory that parses each response body once into a JSON tree and checks the
 * envelope fields. A failed envelope becomes an HttpApiException before any typed object is built.
 * Other responses are mapped to the requested type with the same Gson. Request bodies go unchanged
 * to the standard Gson converter, which shares that Gson.
 */
package com.velrivo.live.utils.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson转换，服务端返回失败时抛出HttpApiException：status 1 登录失效，result为false时为2
 */
public class HttpGsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final GsonConverterFactory requestFactory = GsonConverterFactory.create(gson);

    public static HttpGsonConverterFactory create() {
        return new HttpGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // Parsing into a tree first allows the envelope to be inspected and then
                    // mapped without reading the stream twice.
                    JsonElement json = new JsonParser().parse(value.charStream());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        // A missing or JSON-null msg becomes "", so the exception always has a
                        // non-null message.
                        String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                        // The session check runs first, so a body with the session status and
                        // result false reports the session error.
                        if (object.has("status") && object.get("status").getAsInt() == HttpApiException.ERROR_COOKIE_INVALID) {
                            throw new HttpApiException(HttpApiException.ERROR_COOKIE_INVALID, msg);
                        }
                        // A missing result field counts as success here.
                        if (object.has("result") && !object.get("result").getAsBoolean()) {
                            throw new HttpApiException(HttpApiException.ERROR_RESPONSE_ERROR, msg);
                        }
                    }
                    // Arrays and primitives skip both checks and are mapped directly.
                    return gson.fromJson(json, type);
                } finally {
                    // The body is closed after a successful parse and also when an exception is
                    // thrown.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
