/*
 * Wires the MusicListActivity layout's views into the activity's fields and click handlers, and
 * later undoes it. The constructor looks each id up in the given root view and fails with the
 * quoted description if an id is missing or has the wrong type. Views that take a click also keep
 * a reference here, so unbind can detach their listeners. unbind runs once, after the constructor,
 * and leaves the activity's view fields null.
 */
package com.dormelix.audioeffect.ui.music;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dormelix.audioeffect.R;

public class MusicListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were already released.
     */
    private MusicListActivity target;

    /**
     * Kept only so unbind can remove the listener; the same view is also stored as
     * target.imvTitleRightIcon.
     */
    private View rightIconView;

    private View leftIconView;

    private View couponView;

    /**
     * The about, membership, portrait and user-name views are not stored on the activity, so these
     * fields are the only references used for cleanup.
     */
    private View aboutView;

    private View membershipView;

    private View portraitView;

    private View userNameView;

    /**
     * Each listener is ButterKnife's debouncing kind: after one click, further clicks are dropped
     * until a re-enable posted to the main thread runs, so a quick burst of taps runs the handler
     * once.
     */
    public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleLeftTx = Utils.findRequiredViewAsType(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
        target.svSearchAudio = Utils.findRequiredViewAsType(source, R.id.sv_search_audio, "field 'svSearchAudio'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.imv_title_right_icon, "field 'imvTitleRightIcon' and method 'onViewClicked'");
        target.imvTitleRightIcon = Utils.castView(view, R.id.imv_title_right_icon, "field 'imvTitleRightIcon'", ImageButton.class);
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The right icon passes the clicked view to onViewClicked(View).
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_title_left_icon, "field 'imvTitleLeftIcon' and method 'onViewClicked'");
        target.imvTitleLeftIcon = Utils.castView(view, R.id.imv_title_left_icon, "field 'imvTitleLeftIcon'", ImageButton.class);
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The left icon calls the no-argument onViewClicked, a different overload from the
                // right icon's handler.
                target.onViewClicked();
            }
        });
        target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", DrawerLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onCouponClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCouponClicked();
            }
        });
        target.vpMusicContent = Utils.findRequiredViewAsType(source, R.id.vp_music_content, "field 'vpMusicContent'", ViewPager.class);
        target.tlMusicTab = Utils.findRequiredViewAsType(source, R.id.tl_music_tab, "field 'tlMusicTab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAboutClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_membership, "method 'onMembershipClicked'");
        membershipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMembershipClicked();
            }
        });
        // The portrait and the user name both call onLoginClicked, so either one starts the same
        // login handling.
        view = Utils.findRequiredView(source, R.id.imv_portrait, "method 'onLoginClicked'");
        portraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "method 'onLoginClicked'");
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MusicListActivity target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tvTitle = null;
        target.tvTitleLeftTx = null;
        target.svSearchAudio = null;
        target.imvTitleRightIcon = null;
        target.imvTitleLeftIcon = null;
        target.drawerView = null;
        target.tvAppVersion = null;
        target.tvCoupon = null;
        target.vpMusicContent = null;
        target.tlMusicTab = null;

        // Each listener holds target, so removing it keeps a late click from reaching an unbound
        // activity.
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        membershipView.setOnClickListener(null);
        membershipView = null;
        portraitView.setOnClickListener(null);
        portraitView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
    }
}
