package com.dormelix.audioeffect;

import android.app.Application;
import android.content.Context;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.di.component.AppComponent;
import com.dormelix.audioeffect.di.component.DaggerAppComponent;
import com.dormelix.audioeffect.di.module.AppModule;

/**
 * The application: builds the Dagger graph that the screens' component getters return and sets
 * the statics the app reads (AppConfig's paths).
 */
public class AudioApplication extends Application {

    public static Context context;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        AppConfig.init(this, appComponent.dataManager());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
