package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.FragmentModule;
import com.dormelix.audioeffect.ui.music.MusicFolderFragment;
import com.dormelix.audioeffect.ui.music.MusicListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(MusicFolderFragment fragment);

    void inject(MusicListFragment fragment);
}
