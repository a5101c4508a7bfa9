package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {
}
