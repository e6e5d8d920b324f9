/*
 * Uploads a photo file as a multipart POST through the UploadService from retrofitProvider.
 * uploadFile builds the parts, and executeCall runs the call synchronously on the calling thread,
 * turning an HTTP error body into a response object through parseError. Any exception ends as a
 * null result, which uploadFile replaces with a new SendFileResponse so callers never get null.
 */
package com.zentevo.miku.data.storage;

import android.util.Log;

import com.google.gson.Gson;
import com.zentevo.miku.data.response.BaseResponse;
import com.zentevo.miku.data.response.SendFileResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;

public final class RetrofitStorage {
    private final String TAG;
    private final RetrofitProvider retrofitProvider;

    public RetrofitStorage(@NotNull RetrofitProvider retrofitProvider) {
        Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
        this.retrofitProvider = retrofitProvider;
        this.TAG = "RetrofitStorage";
    }

    private MultipartBody.Part createPhotoPart(File file) {

        // The part is sent under form name photo with file name photo.jpg and type image/jpg,
        // whatever the file's real name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo",
                "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpg"), file));

        Intrinsics.checkExpressionValueIsNotNull(part, "MultipartBody.Part.creat\u2026\"photo.jpg\", requestFile)");
        return part;

    }

    /**
     * Returns the body on a 2xx response and the parseError result on any other status. It returns
     * null when execution or error parsing throws, because every Exception is caught and dropped.
     */
    private <T> T executeCall(@NotNull Call<T> call, @NotNull Class<T> clazz) {
        T result = null;
        try {
            Response<T> response = call.execute();
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            if (response.isSuccessful()) {
                // A successful response with no body also yields null here.
                result = response.body();
            } else {
                String errorText;
                if (null != response.errorBody()) {
                    // errorBody is read again and rechecked before use; string() consumes the
                    // body, so it is read only once.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody == null) {
                        Intrinsics.throwNpe();
                    }
                    errorText = errorBody.string();
                } else {
                    // Fallback when there is no error body. This text is not JSON, so the Gson
                    // call in parseError throws and executeCall ends with null.
                    errorText = "Error";
                }
                Intrinsics.checkExpressionValueIsNotNull(errorText, "if (null != response.err\u2026)!!.string() else \"Error\"");
                result = parseError(clazz, errorText);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Requires clazz to have an accessible no-argument constructor. Only BaseResponse subtypes get
     * a result, carrying the parsed error message, or an empty string when the body yields none;
     * any other class yields null.
     */
    private <T> T parseError(@NotNull Class<T> clazz, String data) {
        try {
            T instance = clazz.newInstance();

            if (instance instanceof BaseResponse) {
                // Parse failures here are not caught by this method and reach the catch in
                // executeCall.
                Error error = (Error) new Gson().fromJson(data, Error.class);
                ((BaseResponse) instance).setMessage(error == null || error.getMessage() == null ? "" : error.getMessage());
                return instance;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
            String str = this.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("getErrorResponse: InstantiationException ");
            stringBuilder.append(e);
            Log.e(str, stringBuilder.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            String str2 = this.TAG;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("getErrorResponse: IllegalAccessException ");
            stringBuilder2.append(e);
            Log.e(str2, stringBuilder2.toString());
        }
        return null;
    }

    @NotNull
    public final SendFileResponse uploadFile(@NotNull String url,
                                             @NotNull File file) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(file, "file");
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody typePart = RequestBody.create(mediaType, "photo");

        MultipartBody.Part filePart = createPhotoPart(file);

        Intrinsics.checkExpressionValueIsNotNull(typePart, "typePart");
        SendFileResponse result = executeCall(retrofitProvider.getService().uploadPhoto(url,
                typePart,
                filePart),
                SendFileResponse.class);

        // Substitutes a new SendFileResponse for null, covering both thrown exceptions and error
        // statuses that parseError could not map.
        return null == result ? new SendFileResponse(null, 0, null, 7, null) : result;
    }
}
