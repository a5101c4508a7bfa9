package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.ActivityModule;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
}
