package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.FragmentModule;
import com.dormelix.audioeffect.ui.billboard.BillboardFragment;
import com.dormelix.audioeffect.ui.work.MusicWorkFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(MusicWorkFragment fragment);

    void inject(BillboardFragment fragment);
}
