package com.dormelix.audioeffect.ui.music;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.dialog.dialomine.CouponRedeDialog;
import com.dormelix.audioeffect.ui.mine.setting.AboutMixActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The audio picker: a list tab (the device's audio, narrowed by the search box) and a folder tab,
 * with a side drawer. Started for a result (by the Home tab), an audio chosen in the list tab goes
 * back as result 900 with extra "music_selected_model"; otherwise, and from the folder tab, it opens
 * in the effect editor.
 */
public class MusicListActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvTitleLeftTx;
    SearchView svSearchAudio;
    ImageButton imvTitleRightIcon;
    ImageButton imvTitleLeftIcon;
    DrawerLayout drawerView;
    TextView tvAppVersion;
    TextView tvCoupon;
    ViewPager vpMusicContent;
    TabLayout tlMusicTab;

    private MusicListFragment listFragment;
    private MusicFolderFragment folderFragment;

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MusicListActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        setUnbinder(ButterKnife.bind(this));
        tvTitle.setText(R.string.media_music_title);
        tvTitleLeftTx.setOnClickListener(v -> finish());
        imvTitleLeftIcon.setVisibility(View.VISIBLE);
        imvTitleLeftIcon.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        imvTitleRightIcon.setVisibility(View.VISIBLE);
        imvTitleRightIcon.setImageResource(R.drawable.ic_action_refresh);
        try {
            tvAppVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        vpMusicContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? MusicListFragment.newInstance() : MusicFolderFragment.newInstance();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also after a restart, when the manager gives back the fragments it kept.
                Object fragment = super.instantiateItem(container, position);
                if (position == 0) {
                    listFragment = (MusicListFragment) fragment;
                } else {
                    folderFragment = (MusicFolderFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.media_tab_list : R.string.media_tab_folder);
            }
        });
        tlMusicTab.setupWithViewPager(vpMusicContent);
        vpMusicContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    folderFragment.loadRootFolder();
                }
            }
        });
        svSearchAudio.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listFragment.searchMusic(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listFragment.searchMusic(newText);
                return true;
            }
        });
    }

    /** Home asked for an audio from the list tab: it goes back as result 900, and false when nobody waits for one; the folder tab opens the effect editor. */
    boolean returnPick(AudioItem item) {
        if (getCallingActivity() == null) {
            return false;
        }
        setResult(900, new Intent().putExtra("music_selected_model", item));
        finish();
        return true;
    }

    /** The refresh icon: lists the audio again with the search text. */
    public void onViewClicked(View view) {
        listFragment.filterMusic(svSearchAudio.getQuery().toString());
    }

    /** The drawer icon. */
    public void onViewClicked() {
        drawerView.openDrawer(GravityCompat.START);
    }

    public void onCouponClicked() {
        new CouponRedeDialog(this).show();
    }

    public void onAboutClicked() {
        AboutMixActivity.start(this);
    }

    /** Membership has no screen: the user is never a member. */
    public void onMembershipClicked() {
        showToastRes(R.string.media_not_member);
    }

    /** Sign-in has no screen: the user is never signed in. */
    public void onLoginClicked() {
        showToastRes(R.string.media_not_signed_in);
    }

    /** Storage may be read now: lists the audio again. */
    public void onPermissionGranted() {
        listFragment.filterMusic(svSearchAudio.getQuery().toString());
    }

    public void onPermissionDenied() {
        showToastRes(R.string.media_storage_denied);
    }
}
