/*
 * Sets up process-wide services when the Android application starts. onCreate builds the Dagger
 * component and stores it through the static holder, then calls s.a, Parse setup and current-user
 * subscription, then Branch setup, and last installs a global RxJava error handler. Other code
 * reads the component through App.holder.getAppComponent(), which fails if it is called before
 * onCreate has stored the component.
 */
package com.zentevo.miku;

import android.app.Application;
import android.util.Log;

import com.c.a.s;
import com.zentevo.miku.component.AppComponent;
import com.zentevo.miku.component.DaggerAppComponent;
import com.zentevo.miku.di.providers.AppModule;
import com.zentevo.miku.di.providers.RouterRegistryModule;
import com.zentevo.miku.di.providers.NavigationModule;
import com.zentevo.miku.utils.ParseUtils;

import kotlin.jvm.internal.Intrinsics;

import io.branch.referral.Branch;

public final class App extends Application {

    public static AppComponent appComponent;
    /**
     * This is the only instance, since the holder's constructor is private. It keeps no field of
     * its own and reads and writes the static appComponent above.
     */
    public static final AppComponentHolder holder = new AppComponentHolder();

    private final String tag;

    public App() {
        this.tag = "App";
    }

    private final void initComponent() {
        AppComponent component = DaggerAppComponent.builder().appModule(new AppModule(this)).navigationModule(new NavigationModule()).routerRegistryModule(new RouterRegistryModule()).build();
        App.holder.setAppComponent(component);
    }

    private final void initAnalytics() {
        s.a(this, "YOUR_API_KEY");
    }

    private final void initBranch() {
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initComponent();
        this.initAnalytics();
        ParseUtils.instance.initParse(this);
        ParseUtils.instance.subscribeCurrentUser();
        this.initBranch();
        // RxJava 2 rethrows undeliverable errors when no handler is set, which can crash the
        // process. This handler only logs the message, without the stack trace.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                Log.e(App.this.tag, "Error handler reported:  " + throwable.getMessage());
            }
        });
    }

    // Holds the application-wide Dagger component.
    public static final class AppComponentHolder {

        private AppComponentHolder() {
        }

        public final AppComponent getAppComponent() {
            AppComponent component = App.appComponent;
            // Throws Kotlin's UninitializedPropertyAccessException when this is read before
            // initComponent has run.
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }

            return component;
        }

        public final void setAppComponent(AppComponent component) {
            App.appComponent = component;
        }
    }
}
