/*
 * Sets the title, fills the version label from this app's versionName via the package manager, and
 * routes two clicks: the title's left text closes the screen, and the privacy text opens
 * PRIVACY_URL in CommonWebActivity. ButterKnife binds the four views in onCreate, and its unbinder
 * goes to BaseActivity.
 */
package com.dormelix.audioeffect.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.web.CommonWebActivity;

/** About: the app's version and its privacy policy. */
public class AboutMixActivity extends BaseActivity {

    /** In the same help site as the Mine tab's help pages. */
    static final String PRIVACY_URL = "http://audiohelp.example/privacy.html";

    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about_versionname)
    TextView tvAboutVersionname;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutMixActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mix);
        setUnbinder(ButterKnife.bind(this));
        tvTitle.setText("关于");
        // The lookup is for the app's own package; if it still throws, the label keeps whatever
        // the layout sets.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAboutVersionname.setText("版本：" + version);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * One handler serves both ids; any id other than the left title text is treated as the privacy
     * link.
     */
    @OnClick({R.id.tv_title_left_tx, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_left_tx) {
            finish();
        } else {
            CommonWebActivity.start(this, PRIVACY_URL);
        }
    }
}
