/*
 * Binds Context to the Application, so DataManager's preferences are opened on the application
 * context rather than on a screen.
 */
package com.dormelix.audioeffect.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }
}
