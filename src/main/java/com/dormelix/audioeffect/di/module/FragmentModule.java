package com.dormelix.audioeffect.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.Module;
import dagger.Provides;

/** For fragments and dialogs: what they get is built on their host's context. */
@Module
public class FragmentModule {

    private final Context context;

    public FragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(context);
    }
}
