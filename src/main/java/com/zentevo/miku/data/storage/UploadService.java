/*
 * Retrofit interface for one multipart POST to a full URL given per call.
 */
package com.zentevo.miku.data.storage;

import com.zentevo.miku.data.response.SendFileResponse;

import retrofit2.http.Multipart;
import retrofit2.http.POST;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadService {
    @Multipart
    @POST
    Call<SendFileResponse> uploadPhoto(@Url String url, @Part("photo") RequestBody typePart, @Part MultipartBody.Part photoPart);
}
