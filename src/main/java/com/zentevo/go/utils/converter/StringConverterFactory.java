/*
 * Retrofit converter factory that supplies StringResponseBodyConverter only when the declared
 * response type is exactly String.
 */
package com.zentevo.go.utils.converter;

import com.squareup.okhttp.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * Hands StringResponseBodyConverter to Retrofit for String answers.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        if (type == String.class) {
            return new StringResponseBodyConverter();
        }
        // Returning null lets Retrofit try the next registered factory for any other type.
        return null;
    }
}
