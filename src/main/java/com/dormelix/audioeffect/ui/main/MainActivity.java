/*
 * Hosts the four bottom tabs and the start-up flow. onCreate injects the presenter, binds views
 * and may restore the saved tab id, then calls checkStoragePermission. Only when storage is
 * mounted writable does that method request permissions, set the tab colors, show the current tab
 * through selectTab and start the presenter loads. selectTab hides the current fragment, resets
 * all four tab icons and labels, then adds the chosen fragment on first use or shows it again, all
 * in one transaction. Permission answers come back under request code 888 and either reach
 * presenter.onPermissionGranted or open a dialog.
 */
package com.dormelix.audioeffect.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.framework.mvp.main.MainPresenter;
import com.dormelix.audioeffect.framework.mvp.main.MainView;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.utils.DialogUtils;
import com.dormelix.audioeffect.ui.billboard.BillboardFragment;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;
import com.dormelix.audioeffect.ui.home.HomeFragment;
import com.dormelix.audioeffect.ui.mine.MineFragment;
import com.dormelix.audioeffect.ui.work.MusicWorkFragment;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainView {

    /**
     * Static, so the double-press window is shared by every instance of this activity within the
     * process, including one that was recreated.
     */
    private static long lastBackPressTime;
    @Inject
    MainPresenter<MainView> presenter;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.imv_tab_home)
    ImageView imvTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.rl_tab_home)
    RelativeLayout rlTabHome;
    @BindView(R.id.imv_tab_myworks)
    ImageView imvTabMyworks;
    @BindView(R.id.tv_tab_myworks)
    TextView tvTabMyworks;
    @BindView(R.id.rl_tab_myworks)
    RelativeLayout rlTabMyworks;
    @BindView(R.id.imv_tab_mine)
    ImageView imvTabMine;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.home_bottom)
    LinearLayout homeBottom;
    @BindView(R.id.imv_tab_billboard)
    ImageView imvTabBillboard;
    @BindView(R.id.tv_tab_billboard)
    TextView tvTabBillboard;
    @BindView(R.id.rl_tab_billboard)
    RelativeLayout rlTabBillboard;

    /**
     * Each tab fragment is created by selectTab on first use and kept, so later switches hide and
     * show it instead of creating it again.
     */
    HomeFragment homeFragment;
    MusicWorkFragment myWorksFragment;
    MineFragment mineFragment;
    BillboardFragment billboardFragment;

    /**
     * Both colors are set in checkStoragePermission before its selectTab call; until then they are
     * 0.
     */
    private int selectedColor;
    private int unselectedColor;

    /**
     * Home by default; on restore it is replaced by the saved id before checkStoragePermission
     * calls selectTab.
     */
    private int currentTabId = R.id.rl_tab_home;
    /**
     * The fragment now visible, hidden by hideFragment at the next switch; null before the first
     * selectTab.
     */
    private Fragment currentFragment = null;

    private void hideFragment(FragmentTransaction transaction) {
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
    }

    /**
     * Each fragment is removed in its own committed transaction; null list entries are skipped.
     */
    private void removeAllFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }
    }

    private void selectTab(int id) {
        // Stored first, so onSaveInstanceState saves this id even if it matches no case below.
        this.currentTabId = id;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The old fragment is hidden and all four tabs are reset before the chosen one is
        // highlighted, so only that tab ends up highlighted.
        hideFragment(transaction);
        imvTabHome.setImageResource(R.drawable.tab_home);
        imvTabMyworks.setImageResource(R.drawable.tab_myworks);
        imvTabBillboard.setImageResource(R.drawable.tab_billboard);
        imvTabMine.setImageResource(R.drawable.tab_mine);

        tvTabHome.setTextColor(unselectedColor);
        tvTabMyworks.setTextColor(unselectedColor);
        tvTabMine.setTextColor(unselectedColor);
        tvTabBillboard.setTextColor(unselectedColor);

        // Example: the first tap on my works adds a new MusicWorkFragment into R.id.content, and a
        // later tap only shows it. An unmatched id leaves every fragment hidden and
        // currentFragment pointing at the one just hidden.
        switch (id) {
            case R.id.rl_tab_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                imvTabHome.setImageResource(R.drawable.tab_home_selected);
                tvTabHome.setTextColor(selectedColor);
                currentFragment = homeFragment;
                break;
            case R.id.rl_tab_myworks:
                if (myWorksFragment == null) {
                    myWorksFragment = new MusicWorkFragment();
                    transaction.add(R.id.content, myWorksFragment);
                } else {
                    transaction.show(myWorksFragment);
                }
                imvTabMyworks.setImageResource(R.drawable.tab_myworks_selected);
                tvTabMyworks.setTextColor(selectedColor);
                currentFragment = myWorksFragment;
                break;
            case R.id.rl_tab_billboard:
                if (billboardFragment == null) {
                    billboardFragment = new BillboardFragment();
                    transaction.add(R.id.content, billboardFragment);
                } else {
                    transaction.show(billboardFragment);
                }
                imvTabBillboard.setImageResource(R.drawable.tab_billboard_selected);
                tvTabBillboard.setTextColor(selectedColor);
                currentFragment = billboardFragment;
                break;
            case R.id.rl_tab_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                imvTabMine.setImageResource(R.drawable.tab_mine_selected);
                tvTabMine.setTextColor(selectedColor);
                currentFragment = mineFragment;
                break;
            default:
                break;
        }
        // A single commit applies the hide together with the add or show.
        transaction.commit();
    }

    /**
     * Used when storage is not writable. The dialog cannot be cancelled, and its confirm action
     * finishes the activity.
     */
    private void showMessageDialog(CharSequence message) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitleRes(R.string.permission_tip_title);
        dialog.setMessage(message.toString());
        dialog.setCancelable(false);
        dialog.setSureListener(() -> finish());
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Shown when write permission is refused. Cancel shows a toast and finishes; confirm requests
     * the same three permissions again with code 888, which leads back to
     * onRequestPermissionsResult.
     */
    private void showPermissionDeniedDialog() {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitleRes(R.string.permission_tip_title);
        dialog.setMessageRes(R.string.please_open_permissions);
        dialog.setCancelText("取消");
        dialog.setSureText("我知道了");
        dialog.setCancelable(false);
        dialog.setActionListener(new CommonMsgDialog.DialogActionListener() {
            @Override
            public void onCancel() {
                showToastRes(R.string.please_open_permissions);
                finish();
            }

            @Override
            public void onSure() {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                };
                requestPermission(PERMISSIONS_STORAGE, 888);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showPositiveDialog(String title, String content) {
        DialogUtils.showDialog(this, true, title, content);
    }

    @Override
    public void showNegativeDialog(String title, String content) {
        DialogUtils.showDialog(this, false, title, content);
    }

    /**
     * Empty hook, called from onCreate after binding and before checkStoragePermission.
     */
    public void initViews() {
    }

    /**
     * Only a writable mount goes on to the permission and tab setup; read-only and every other
     * state show the blocking dialog.
     */
    public void checkStoragePermission() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {//物理上已插入，但是是只读的
            showMessageDialog(getResources().getText(R.string.please_open_permissions));
        } else if (Environment.MEDIA_MOUNTED.equals(state)) {//物理上已插入，可读可写
            // Read permission is not checked here, yet it is still requested along with the other
            // two.
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && hasPermission(Manifest.permission.INTERNET)) {
                presenter.onPermissionGranted();
            } else {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                };
                // The answer arrives later in onRequestPermissionsResult; the tab setup below runs
                // without waiting for it.
                requestPermission(PERMISSIONS_STORAGE, 888);
            }
            // The colors must be set before selectTab, which applies them to the tab labels.
            selectedColor = getResources().getColor(R.color.color_ff3361);
            unselectedColor = getResources().getColor(R.color.gray_3);
            // Shows home on a fresh start, or the restored tab after recreation.
            selectTab(currentTabId);
            // These presenter loads run on each call of checkStoragePermission, after the tab is
            // shown.
            presenter.initData();
            presenter.loadConfig();
            presenter.checkUpdate();
            presenter.loadUserInfo();
            presenter.loadNotice();
        } else {
            showMessageDialog(getResources().getText(R.string.please_open_permissions));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds moves the app to the background.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The task goes to the background; the activity is not finished.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before onAttach because it supplies presenter.
        appComponent().inject(this);
        // Binding must come before checkStoragePermission, whose selectTab call uses the bound tab
        // views.
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        initViews();
        // A recreated activity drops the tabs that the system restored and reopens the saved one.
        if (savedInstanceState != null) {
            // Called directly with a null PersistableBundle, so the saved tab id is in place
            // before checkStoragePermission calls selectTab.
            onRestoreInstanceState(savedInstanceState, null);
        }
        checkStoragePermission();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onRestoreInstanceState.
        outState.putInt("curTabId", currentTabId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy, and the shared AudioPlayer instance is
        // released too.
        presenter.onDetach();
        AudioPlayer.getInstance().release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are only passed to super.
        if (requestCode == 888) {
            // onPermissionGranted runs once, when every entry is granted. Only a denied write
            // permission opens the dialog. An empty grantResults array does nothing.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // Example: results of granted, denied, granted for write, read and internet
                    // make granted false, so onPermissionGranted is skipped and no dialog opens.
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showPermissionDeniedDialog();
                    }
                }
            }
            if (granted) {
                presenter.onPermissionGranted();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Removes every fragment the manager holds, system-restored ones included. The tab fields
        // of this new instance are still null, so selectTab creates fresh fragments.
        removeAllFragments();
        // getInt returns 0 when the key is absent.
        currentTabId = savedInstanceState.getInt("curTabId");
    }

    @OnClick({R.id.rl_tab_home, R.id.rl_tab_myworks, R.id.rl_tab_mine, R.id.rl_tab_billboard})
    public void onViewClicked(View view) {
        // Each tab container maps to selectTab with its own id. A tap on the current tab runs
        // selectTab again and shows the same fragment.
        switch (view.getId()) {
            case R.id.rl_tab_home:
                selectTab(R.id.rl_tab_home);
                break;
            case R.id.rl_tab_myworks:
                selectTab(R.id.rl_tab_myworks);
                break;
            case R.id.rl_tab_mine:
                selectTab(R.id.rl_tab_mine);
                break;
            case R.id.rl_tab_billboard:
                selectTab(R.id.rl_tab_billboard);
                break;
            default:
                break;
        }
    }

}
