/*
 * Turns numeric error codes into user-facing strings from the app's string resources. One switch
 * picks a resource id per code, and the context then loads that id as text. Codes with no case,
 * including gaps such as 59 and 64, fall back to the generic message.
 */
package com.zentevo.miku.error;

import android.content.Context;

import com.zentevo.miku.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one instance can serve every caller.
 */
public final class ErrorMessageResolver {

    /** Maps an error code to its localized message; unknown codes get the generic one. */
    public final String getErrorMessage(Context context, int errorCode) {
        // Filled only after the switch has picked a resource id.
        String message;
        // Preset to the generic message so that any code not matched below, such as 0, 59 or 100,
        // still yields a string.
        int textId = R.string.error_message_generic;
        // Rejects a null context before any lookup, throwing instead of failing later in
        // getString.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Example: errorCode 51 selects error_message_network, while 64 matches no case, so textId
        // stays at the generic message.
        switch (errorCode) {

            case 50:
                textId = R.string.error_message_connect_to_server;
                break;

            case 51:
                textId = R.string.error_message_network;
                break;

            case 52:
                textId = R.string.error_message_referral_code;
                break;

            case 53:
                textId = R.string.error_message_login;
                break;

            case 54:
                textId = R.string.error_message_logout;
                break;

            case 55:
                textId = R.string.error_message_get_faqs;
                break;

            case 56:
                textId = R.string.error_message_policy;
                break;

            case 57:
                textId = R.string.error_message_send_feedback;
                break;

            case 58:
                textId = R.string.error_message_get_balance;
                break;

            case 60:
                textId = R.string.error_message_get_products;
                break;

            case 61:
                textId = R.string.error_message_get_images_from_gallery;
                break;

            case 62:
                textId = R.string.error_message_deeplink_url;
                break;

            case 63:
                textId = R.string.error_message_get_jobs;
                break;


            case 65:
                textId = R.string.error_message_retouch_options;
                break;

            case 66:
                textId = R.string.error_message_create_job;
                break;

            case 67:
                textId = R.string.error_message_feedback_options;
                break;

            case 68:
                textId = R.string.error_message_approve_job;
                break;

            case 69:
                textId = R.string.error_message_facebook_photo;
                break;

            case 70:
                textId = R.string.error_message_instagramm_photo;
                break;

            case 71:
                textId = R.string.error_message_revision_details;
                break;

            case 72:
                textId = R.string.error_message_delete_job;
                break;

            case 73:
                textId = R.string.error_message_send_message;
                break;

            case 74:
                textId = R.string.error_message_save_file;
                break;

            case 75:
                textId = R.string.error_message_purchased_product;
                break;

            // Leaves textId at its generic preset.
            default:
                break;

        }
        // getString resolves the id against the context's current locale and resources.
        message = context.getString(textId);
        Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(errorMessage)");

        return message;
    }
}
