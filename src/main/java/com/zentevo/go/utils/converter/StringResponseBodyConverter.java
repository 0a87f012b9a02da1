/*
 * Converts a Retrofit response body into a String by draining its character stream in 256-char
 * chunks, closing the reader when done.
 */
package com.zentevo.go.utils.converter;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit.Converter;

final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    @Override public String convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        try {
            char[] buffer = new char[256];
            StringBuilder stringBuilder = new StringBuilder();
            int n;
            // Append only the n chars just read; read returns -1 at end of stream.
            while ((n = reader.read(buffer)) != -1) {
                stringBuilder.append(new String(buffer, 0, n));
            }
            return stringBuilder.toString();
        } finally {
            reader.close();
        }
    }
}
