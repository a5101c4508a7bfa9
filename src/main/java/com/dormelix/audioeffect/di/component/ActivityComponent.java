package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.ActivityModule;
import com.dormelix.audioeffect.ui.ringedit.AudioEffectActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(AudioEffectActivity a);
}
