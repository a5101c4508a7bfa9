package com.dormelix.audioeffect.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.ui.main.MainActivity;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** The launcher: offers the splash ad place, then goes on to the main screen after a short delay or at a skip. */
public class SplashActivity extends BaseActivity {

    static final long DELAY_MS = 2000;

    @BindView(R.id.btn_skip_ad)
    Button btnSkipAd;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable goOn = this::goToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setUnbinder(ButterKnife.bind(this));
        // The ad place is offered; with no ad service nothing loads, and the delay below goes on.
        AdView adView = new AdView(this);
        fl_ad.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        handler.postDelayed(goOn, DELAY_MS);
    }

    @OnClick(R.id.btn_skip_ad)
    void onViewClicked() {
        goToMain();
    }

    private void goToMain() {
        handler.removeCallbacks(goOn);
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }
}
