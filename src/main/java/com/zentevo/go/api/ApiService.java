/*
 * Declares each endpoint as a form-encoded POST relative to the base URL, returning a Call that
 * ApiClient.enqueue runs. The @Field values are the form keys the server reads. Renaming a Java
 * parameter changes nothing that is sent, while changing a @Field value changes the key.
 */
package com.zentevo.go.api;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The server's endpoints. Every answer is Base64 of UTF-8 JSON, handed on as it came.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("ad")
    Call<String> getAdr(@Field("code") int code);

    @FormUrlEncoded
    @POST("article/list")
    Call<String> getArticleList(@Field("code") int code, @Field("pageNum") int pageNum,
                                @Field("pageSize") int pageSize);

    /**
     * The special list, special title and home goods requests each send the app version name
     * alongside the code.
     */
    @FormUrlEncoded
    @POST("special/list")
    Call<String> getSpecialInfo(@Field("code") int code, @Field("version") String version);

    @FormUrlEncoded
    @POST("special/title")
    Call<String> getSpecialTitle(@Field("code") int code, @Field("version") String version);

    @FormUrlEncoded
    @POST("goods/home")
    Call<String> getFragmentSyInfo(@Field("code") int code, @Field("version") String version);

    /**
     * The only request here without a code field; the caller's content string is the sole form
     * value.
     */
    @FormUrlEncoded
    @POST("activity/all")
    Call<String> getAllActivity(@Field("content") String content);

    @FormUrlEncoded
    @POST("user/password")
    Call<String> upDatePsw(@Field("code") int code, @Field("type") int type, @Field("phone") String phone,
                           @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd,
                           @Field("time") String time);

    @FormUrlEncoded
    @POST("coupon/exchange")
    Call<String> exchangeCouponCode(@Field("code") int code, @Field("couponCode") String couponCode,
                                    @Field("userId") String userId);
}
