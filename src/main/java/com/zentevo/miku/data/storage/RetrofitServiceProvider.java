package com.zentevo.miku.data.storage;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Application Retrofit object to process remote Retrofit requests.
 */
public final class RetrofitServiceProvider implements RetrofitProvider {

    private final UploadService service;

    public RetrofitServiceProvider() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .b(true)
                .a(true)
                .a((Interceptor) interceptor)
                .a(15, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS)
                .build();
        Object create = new Retrofit.Builder()
                .addConverterFactory((Converter.Factory) g.b.a.a_2.a())
                .baseUrl("http://api.backend.example:1337/parse/")
                .addCallAdapterFactory((CallAdapter.Factory) g.a.a.h_2.a())
                .client(client)
                .build()
                .create(UploadService.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(RetrofitService::class.java)");
        this.service = (UploadService) create;
    }

    @Override
    public UploadService getService() {
        return this.service;
    }
}
