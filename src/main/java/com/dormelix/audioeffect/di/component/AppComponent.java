/*
 * The root singleton graph built on AppModule. It exposes DataManager, creates the activity and
 * fragment subcomponents from per-screen modules, and injects MainActivity and HomeFragment
 * directly.
 */
package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.di.module.ActivityModule;
import com.dormelix.audioeffect.di.module.AppModule;
import com.dormelix.audioeffect.di.module.FragmentModule;
import com.dormelix.audioeffect.ui.home.HomeFragment;
import com.dormelix.audioeffect.ui.main.MainActivity;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    DataManager dataManager();

    ActivityComponent activityComponent(ActivityModule module);

    FragmentComponent fragmentComponent(FragmentModule module);

    void inject(MainActivity activity);

    void inject(HomeFragment fragment);
}
