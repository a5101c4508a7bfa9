/*
 * Gives activity injections a LinearLayoutManager built on the activity. The provider is unscoped,
 * so each injection gets a new one.
 */
package com.dormelix.audioeffect.di.module;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
