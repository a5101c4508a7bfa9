/*
 * Per-activity injector created through AppComponent.activityComponent with an ActivityModule for
 * that activity.
 */
package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.ActivityModule;
import com.dormelix.audioeffect.ui.home.MultiAuProcessActivity;
import com.dormelix.audioeffect.ui.mine.savepath.ChoosePathActivity;
import com.dormelix.audioeffect.ui.mine.savepath.SavePathActivity;
import com.dormelix.audioeffect.ui.mine.setting.FeedBackActivity;
import com.dormelix.audioeffect.ui.video.VideoListActivity;
import com.dormelix.audioeffect.ui.ringedit.AudioEffectActivity;

import dagger.Subcomponent;

/**
 * A subcomponent sees the parent's bindings, so these activities get the singleton DataManager
 * plus a LinearLayoutManager built on their own activity.
 */
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SavePathActivity activity);

    void inject(ChoosePathActivity activity);

    void inject(FeedBackActivity activity);

    void inject(MultiAuProcessActivity activity);

    void inject(VideoListActivity activity);

    void inject(AudioEffectActivity activity);
}
