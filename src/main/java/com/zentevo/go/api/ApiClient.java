/*
 * Presenters take a Call from getService and pass it to enqueue with their view. A success body
 * reaches setData as the raw string; a non-success status or a failure reaches showError as text.
 */
package com.zentevo.go.api;

import com.zentevo.go.GoApplication;
import com.zentevo.go.R;
import com.zentevo.go.utils.converter.StringConverterFactory;
import com.zentevo.go.view.BaseView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Builds the one ApiService against the base_url setting and hands each answer to a BaseView
 * on the main thread.
 */
public class ApiClient {
    private static ApiService service;

    /**
     * Synchronized so two threads asking at once cannot build two services. The base URL comes
     * from GoApplication, so the application must already be created.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(GoApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(StringConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static void enqueue(Call<String> call, final BaseView view) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                // isSuccess holds for 2xx statuses only; a 404 goes to showError with the HTTP
                // reason phrase.
                if (response.isSuccess()) {
                    view.setData(response.body());
                } else {
                    view.showError(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showError(t.getMessage());
            }
        });
    }
}
