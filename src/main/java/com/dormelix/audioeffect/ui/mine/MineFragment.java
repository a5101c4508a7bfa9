/*
 * Shows the personal-center screen: it inflates the layout, injects its presenter through the
 * fragment component, binds the views, and routes taps on the settings rows to activities, web
 * pages, dialogs or presenter calls. The presenter is attached in onCreateView and detached in
 * onDestroyView. In between it reports back through the MineView callbacks such as showLimitTimes,
 * showCouponCode and postToUi. Whenever the screen resumes or becomes visible again, it rewrites
 * the save-path label from AppConfig.savePath and asks the presenter to recheck the limit count.
 * On resume it also rechecks the coupon code.
 */
package com.dormelix.audioeffect.ui.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.mvp.contract.mine.MinePresenter;
import com.dormelix.audioeffect.mvp.contract.mine.MineView;
import com.dormelix.audioeffect.utils.AppUtils;
import com.dormelix.audioeffect.utils.DialogUtils;
import com.dormelix.audioeffect.utils.MarketUtils;
import com.dormelix.audioeffect.ui.dialog.dialomine.CouponRedeDialog;
import com.dormelix.audioeffect.ui.mine.savepath.SavePathActivity;
import com.dormelix.audioeffect.ui.mine.setting.AboutMixActivity;
import com.dormelix.audioeffect.ui.mine.setting.FeedBackActivity;
import com.dormelix.audioeffect.ui.web.CommonWebActivity;

public class MineFragment extends BaseFragment implements MineView {
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_helpfankui)
    RelativeLayout rlHelpfankui;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_soundeffect_handbook)
    RelativeLayout rlSoundeffectHandbook;
    @BindView(R.id.rl_save_path)
    RelativeLayout rlSavePath;
    @BindView(R.id.tv_save_path_title)
    TextView tvSavePathTitle;
    @BindView(R.id.tv_limit_times_title)
    TextView tvLimitTimesTitle;
    @BindView(R.id.rl_limit_times)
    RelativeLayout rlLimitTimes;
    @BindView(R.id.rl_function_handbook)
    RelativeLayout rlFunctionHandbook;
    @BindView(R.id.rl_rate_on_app_store)
    RelativeLayout rlRateOnAppStore;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.v_limit_times)
    View vLimitTimes;
    @BindView(R.id.imv_portrait)
    ImageView imvPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    /**
     * Filled by component.inject in onCreateView; every lifecycle and click handler below
     * dereferences it, so they all rely on that injection having run.
     */
    @Inject
    MinePresenter<MineView> presenter;

    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.v_check_update_line)
    View vCheckUpdateLine;
    /**
     * Holds the layout inflated in onCreateView; the ButterKnife bindings are made against this
     * same view.
     */
    private View rootView;


    /**
     * Hands the dialog to DialogUtils with the host activity obtained from getBaseActivity.
     */
    @Override
    public void showConfirmDialog(boolean cancelable, String title, String msg) {
        // The cancelable flag is passed to DialogUtils unchanged.
        DialogUtils.showConfirmDialog(getBaseActivity(), cancelable, title, msg);
    }

    /**
     * Runs the three init hooks once the host activity exists. By then onCreateView has already
     * bound the views, so initTitleBar can write to tvTitle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initTitleBar();
        initListeners();
        
    }

    /**
     * Makes the user-id line visible and reuses it to show the coupon code after a fixed label
     * prefix; nothing in this class hides it again.
     */
    @Override
    public void showCouponCode(String s) {
        tvUserId.setVisibility(View.VISIBLE);
        tvUserId.setText("优惠码：" + s);
    }

    @Override
    protected void initViews(View rootView) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        //Inject by dagger
        FragmentComponent component = getFragmentComponent();
        // Injection, view binding and presenter attachment happen only when a component is
        // available. Binding comes before onAttach so any callback the presenter makes while
        // attaching finds the views already bound.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.onAttach(this);
        }
        return rootView;
    }


    public void initTitleBar() {
        tvTitle.setText("个人中心");
    }

    public void initListeners() {

    }

    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Detaching first means the presenter lets go of this view before super.onDestroyView
        // runs.
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Lets the presenter report from any thread by forwarding the action to handleAction on the
     * main thread. If the fragment is no longer attached, getActivity returns null and the action
     * is dropped.
     */
    @Override
    public void postToUi(final int action) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleAction(action);
            }
        });
    }

    /** Runs on the main thread what the presenter posted through postToUi. */
    private void handleAction(int action) {
        // ACTION_SYNC_DONE picks the success message; any other action value falls through to the
        // message for having no works to sync.
        showMessage(action == ACTION_SYNC_DONE ? "作品已同步到媒体库" : "没有可同步的作品");
    }

    /**
     * A single handler serves every clickable row. The ids listed here must match the cases in the
     * switch, and an id without a case does nothing.
     */
    @OnClick({R.id.rl_helpfankui, R.id.rl_about, R.id.rl_soundeffect_handbook, R.id.rl_save_path,
            R.id.rl_redeem_coupon,R.id.rl_limit_times, R.id.rl_function_handbook, R.id.rl_rate_on_app_store, R.id.rl_check_update, R.id.rl_feedback
    ,R.id.rl_sync_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_helpfankui:
                //点击帮助与反馈
                CommonWebActivity.start(getContext(),"http://audiohelp.example/effect/m/helpcenter.html");
                break;
            case R.id.rl_about:
                AboutMixActivity.start(getContext());
                break;
            case R.id.rl_soundeffect_handbook:
                CommonWebActivity.start(getContext(),"http://audiohelp.example/helpeffect.html");
                break;
            case R.id.rl_save_path:
                SavePathActivity.start(getContext());
                break;
            case R.id.rl_limit_times:
                // Casts the host to BaseActivity, so the fragment must be hosted by a BaseActivity
                // for this row to work; the second argument is passed as null.
                DialogUtils.showLimitTimesDialog(((BaseActivity) getActivity()), null);
                break;
            case R.id.rl_function_handbook:
                CommonWebActivity.start(getContext(),"http://audiohelp.example/helpfunction.html");
                break;
            case R.id.rl_rate_on_app_store:
                MarketUtils.openAppStore(getContext());
                break;
            // Update checks and audio sync are handed to the presenter; the fragment only shows
            // what the presenter reports back.
            case R.id.rl_check_update:
                presenter.checkUpdate();
                break;
            case R.id.rl_sync_audio:
                presenter.syncAudio();
                break;
            case R.id.rl_redeem_coupon:
                // After the coupon dialog closes, the limit count and coupon code are rechecked so
                // the screen reflects a redeemed code without waiting for the next resume. Setting
                // the listener after show still works because dismissal happens later.
                Dialog dialog = new CouponRedeDialog(getActivity());

                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        presenter.checkLimitTimes();//check times
                        presenter.checkCouponCode(); // check coupon code
                    }
                });
                break;
            case R.id.rl_feedback:
               FeedBackActivity.start(getContext());
               break;
        }
    }


    /**
     * Fragments switched with show and hide do not get onResume again, so the save-path label and
     * limit count are refreshed here when the fragment becomes visible. The coupon code is not
     * rechecked on this path.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvSavePathTitle.setText("保存路径：" + AppConfig.savePath);
            presenter.checkLimitTimes();

        }
    }

    /**
     * The text is always updated, but the row and its divider are made visible only when
     * AppUtils.getLimitLevel() is 2 or higher. At level 1 or below they keep whatever visibility
     * they already had, for example from the layout.
     */
    @Override
    public void showLimitTimes(String times) {
        tvLimitTimesTitle.setText(times);

        if (AppUtils.getLimitLevel() >= 2) {
            rlLimitTimes.setVisibility(View.VISIBLE);
            vLimitTimes.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on every resume, including the first display after onActivityCreated, so a save path
     * changed while another screen was on top shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvSavePathTitle.setText("保存路径：" + AppConfig.savePath);
        presenter.checkLimitTimes();//check times
        presenter.checkCouponCode(); // check coupon code
    }
}
