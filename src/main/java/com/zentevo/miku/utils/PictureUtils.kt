/*
 * Handles picture files for the app. It creates timestamped files in the app's external pictures
 * folder and exposes them through the FileProvider authority kept in the string resources. It
 * writes bitmaps as PNG, either at full size or as a centre-cropped 150x150 preview. It also
 * builds download file names that keep the extension of the URL's last path segment.
 */
package com.zentevo.miku.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.support.v4.content.FileProvider
import android.util.Log
import com.zentevo.miku.android.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PictureUtils {

    private val tag = "PictureUtils"

    private fun getFileExtension(name: String): String {
        // Takes everything from the first '.', so "a.tar.gz" gives ".tar.gz". A name without a dot
        // gives "".
        return name.substring(
            name.indexOf('.').takeIf { it >= 0 } ?: name.length, name.length
        )
    }

    fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            file
        )
    }

    /**
     * Returns the file's Uri on success, and Uri.EMPTY when the bitmap is null or the file cannot
     * be opened or written.
     */
    fun saveBitmap(bitmap: Bitmap?, file: File, imagePreview: Boolean): Uri {
        return if (bitmap == null) Uri.EMPTY else {
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(file)

                if (!imagePreview) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                } else {
                    val finalBitmap: Bitmap
                    // Crops the central square of the shorter side: a 400x300 bitmap gives x = 200
                    // - 150 = 50 and a 300x300 crop, and a 300x400 bitmap gives y = 50.
                    if (bitmap.width >= bitmap.height) {
                        finalBitmap = Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 2 - bitmap.height / 2,
                            0,
                            bitmap.height,
                            bitmap.height
                        )
                    } else {
                        finalBitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height / 2 - bitmap.width / 2,
                            bitmap.width,
                            bitmap.width
                        )
                    }
                    // The preview is always 150x150 whatever the source size; false selects
                    // scaling without bilinear filtering.
                    val resizedBitmap = Bitmap.createScaledBitmap(
                        finalBitmap,
                        150,
                        150,
                        false
                    )
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                Uri.fromFile(file)
            } catch (ex: FileNotFoundException) {
                Log.e(tag, "File not found: " + ex.message)
                Uri.EMPTY
            } catch (e: IOException) {
                Log.d(tag, "Error accessing file: " + e.message)
                Uri.EMPTY
            } finally {
                // The stream is closed on both the success and failure paths, but an IOException
                // thrown by close itself leaves the method.
                out?.close()
            }
        }
    }

    /**
     * The "JPEG_" prefix is used even for PNG files. createTempFile adds random characters before
     * the extension so names stay unique, and it falls back to the system temp folder if
     * getExternalFilesDir returns null.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context, png: Boolean = false): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val extension = if (!png) ".jpg" else ".png"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, extension, storageDir)
        Log.d(tag, "createImageFile: path=" + image.absolutePath)

        return image
    }

    fun createFileName(url: String): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // "a/b/photo.jpg" gives "MIKU_" plus the timestamp plus ".jpg". A query string stays in
        // the extension ("x.png?s=2" gives ".png?s=2"), and a last segment without a dot gives no
        // extension.
        return "MIKU_" + timeStamp + getFileExtension(url.substringAfterLast('/'))
    }
}
