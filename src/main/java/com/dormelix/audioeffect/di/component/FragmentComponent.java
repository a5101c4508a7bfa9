package com.dormelix.audioeffect.di.component;

import com.dormelix.audioeffect.di.module.FragmentModule;
import com.dormelix.audioeffect.ui.dialog.dialomine.CouponRedeDialog;
import com.dormelix.audioeffect.ui.mine.MineFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(MineFragment fragment);

    void inject(CouponRedeDialog dialog);
}
