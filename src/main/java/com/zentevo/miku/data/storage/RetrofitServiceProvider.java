/*
 * Builds one Retrofit-backed UploadService in the constructor and returns that same instance from
 * every getService call. Construction reads the base URL from the Parse application context, so
 * Parse must already be initialized.
 */
package com.zentevo.miku.data.storage;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Application Retrofit object to process remote Retrofit requests.
 */
public final class RetrofitServiceProvider implements RetrofitProvider {

    private final UploadService service;

    public RetrofitServiceProvider() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including uploaded file bytes.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, write and read may each take up to 15 seconds before the call fails, and
        // redirects are followed, including between HTTP and HTTPS.
        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end in a slash. Upload calls pass a @Url: an
        // absolute one replaces this base, while a relative one is resolved against it.
        Object service = new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(com.parse.Parse.getApplicationContext().getString(com.zentevo.miku.android.R.string.parse_server_url))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(UploadService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(RetrofitService::class.java)");
        this.service = (UploadService) service;
    }

    @Override
    public UploadService getService() {
        return this.service;
    }
}
