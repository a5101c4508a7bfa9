/*
 * Per-fragment injector, created through AppComponent.fragmentComponent with a FragmentModule on
 * the host's context. These fragments and the coupon dialog get DataManager from the parent and a
 * LinearLayoutManager on that context.
 */
package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.FragmentModule;
import com.dormelix.audioeffect.ui.dialog.dialomine.CouponRedeDialog;
import com.dormelix.audioeffect.ui.mine.MineFragment;
import com.dormelix.audioeffect.ui.billboard.BillboardFragment;
import com.dormelix.audioeffect.ui.work.MusicWorkFragment;
import com.dormelix.audioeffect.ui.music.MusicFolderFragment;
import com.dormelix.audioeffect.ui.music.MusicListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(MineFragment fragment);

    void inject(CouponRedeDialog dialog);

    void inject(MusicWorkFragment fragment);

    void inject(BillboardFragment fragment);

    void inject(MusicFolderFragment fragment);

    void inject(MusicListFragment fragment);
}
