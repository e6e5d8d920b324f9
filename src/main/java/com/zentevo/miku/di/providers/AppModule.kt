/*
 * Supplies the app's shared dependencies, all built from the one Context it is given. The
 * repository is put together from the storage layers and Gson passed in, while this class builds
 * Gson, the Room database, the event logger and the two system services itself.
 */
package com.zentevo.miku.di.providers

import android.app.DownloadManager
import android.app.NotificationManager
import android.arch.persistence.room.Room
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zentevo.miku.common.analytics.EventLogger
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.data.storage.ParseStorage
import com.zentevo.miku.data.storage.RetrofitProvider
import com.zentevo.miku.data.storage.RetrofitServiceProvider
import com.zentevo.miku.data.storage.RetrofitStorage
import com.zentevo.miku.data.local.LocalDataStore
import com.zentevo.miku.data.local.LocalImageStorage
import com.zentevo.miku.data.local.room.RoomStorage

class AppModule(val context: Context) {

    fun provideContext(): Context = context

    fun provideRepository(
        local: LocalDataStore,
        content: LocalImageStorage,
        parse: ParseStorage,
        retrofit: RetrofitStorage,
        room: RoomStorage,
        gson: Gson
    ): DataRepository {
        return DataRepository(local, content, parse, retrofit, room, gson)
    }

    fun provideApiService(provider: RetrofitServiceProvider): RetrofitProvider {
        // This succeeds only when the given provider object is also a RetrofitProvider; otherwise
        // the cast throws ClassCastException.
        return provider as RetrofitProvider
    }

    /**
     * ZZZ writes a numeric offset such as +0000 and a literal Z follows it, so parsed date strings
     * must carry both.
     */
    fun provideGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ'Z'").create()

    /**
     * Each call builds a separate database instance over the same "miku_db" file.
     */
    fun provideDatabase(): RoomStorage {
        return Room.databaseBuilder(
            context, RoomStorage::class.java, "miku_db"
        )
            .build()
    }

    fun provideAnalyticsTracker(): EventLogger {
        return EventLogger(context)
    }

    fun provideDownloadManager(): DownloadManager {
        // The non-null cast throws if the system returns no service for this name.
        return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun provideNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

}
