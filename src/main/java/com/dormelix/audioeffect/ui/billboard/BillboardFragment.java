/*
 * Fragment that shows a web page from a fixed start address in a WebView, with a title bar whose
 * left text goes back in page history and whose right text reloads. onCreateView injects, binds
 * the views and attaches the presenter, and onViewCreated then sets up the title bar, loads the
 * page and configures the WebView. Client callbacks drive the progress bar, the title and the
 * loading layer. Downloads go to the presenter, which reports back through updateProgress. The
 * WebView is destroyed and nulled in onDestroyView, and again in onDestroy only if it is still
 * set.
 */
package com.dormelix.audioeffect.ui.billboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.mvp.feature.billboard.BillboardView;
import com.dormelix.audioeffect.mvp.feature.billboard.BillboardPresenter;

/**
 * 排行榜
 */
public class BillboardFragment extends BaseFragment implements BillboardView {

    @Inject
    BillboardPresenter<BillboardView> presenter;
    @BindView(R.id.pb_wv_billboard)
    ProgressBar pbWvBillboard;
    @BindView(R.id.wv_billboard)
    WebView wvBillboard;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.tv_loading_content)
    TextView tvLoadingContent;
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title_right_tx)
    TextView tvTitleRightTx;
    private View rootView;
    /**
     * Start page, loaded once in setupViews; the refresh text and hiding reload whatever page is
     * current, not this address.
     */
    private String homeUrl = "https://soundsite.example/naturesoundsindex.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_billboard, container, false);
        FragmentComponent component = getFragmentComponent();
        // Without a component nothing is injected or bound and the presenter is not attached, so
        // every injected and bound field stays null.
        if (component != null) {
            component.inject(this);
            // Binding must follow injection; the unbinder is kept through setUnbinder.
            setUnbinder(ButterKnife.bind(this, rootView));

            // Attached only after binding, so presenter callbacks such as updateProgress can reach
            // bound views.
            presenter.onAttach(this);
        }
        return rootView;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView already destroys and nulls the WebView, so this branch acts only if that
        // did not run.
        if (wvBillboard != null) {
            wvBillboard.destroy();
            wvBillboard = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        // The loading layer stays up until onPageFinished, or updateProgress at 100, hides it.
        layoutLoading.setVisibility(View.VISIBLE);
        tvLoadingContent.setTextColor(getContext().getResources().getColor(R.color.color_ff1848));
        tvTitle.setText("生活中各种声音效果");
        tvTitleLeftTx.setText("返回");
        tvTitleRightTx.setVisibility(View.VISIBLE);
        tvTitleRightTx.setText("刷新");
        loadUrl(homeUrl);
        setupWebView();
        wvBillboard.requestFocus();
        // Scale is given in percent; 1 asks for the smallest zoom the WebView allows.
        wvBillboard.setInitialScale(1);
        wvBillboard.requestFocusFromTouch();
        wvBillboard.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings ws = wvBillboard.getSettings();
        // Lets page audio and video start without a tap on the page.
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setUseWideViewPort(true);
        // File URLs are not accessible, while JavaScript and DOM storage are enabled for the
        // page's scripts.
        ws.setAllowFileAccess(false);
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
    }

    private void loadUrl(String url) {
        // Guards against calls after the WebView has been destroyed and set to null.
        if (wvBillboard != null) {
            wvBillboard.loadUrl(url);
        }
    }

    private void setupWebView() {
        wvBillboard.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100; the bar may already be unbound and null when late
                // callbacks arrive.
                if (pbWvBillboard != null) {
                    pbWvBillboard.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the fixed title set in setupViews.
                tvTitle.setText(title);
            }
        });
        wvBillboard.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides both the progress bar and the first-load layer.
                hideProgress();
                layoutLoading.setVisibility(View.GONE);
                // The back text shows only when history has an earlier entry, for example after
                // following one link from the start page.
                if (wvBillboard.canGoBack()) {
                    tvTitleLeftTx.setVisibility(View.VISIBLE);
                } else {
                    tvTitleLeftTx.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL whose lowercase form contains packagename, apk or download is cancelled
                // by returning true; a URL ending in /Get.APK lowercases to /get.apk and is
                // blocked, while other URLs fall through to the default and load in this WebView.
                if (url.toLowerCase().contains("packagename") || url.toLowerCase().contains("apk")
                        || url.toLowerCase().contains("download")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wvBillboard.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to the presenter, which reports progress back through
                // updateProgress.
                presenter.downloadFile(url);
            }
        });

    }

    private void showProgress() {
        // Reset first so the bar does not briefly show the previous page's progress.
        pbWvBillboard.setProgress(0);
        pbWvBillboard.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        pbWvBillboard.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_title_left_tx, R.id.tv_title_right_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_tx:
                if (wvBillboard.canGoBack()) {
                    wvBillboard.goBack();
                } else {
                    tvTitleLeftTx.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_title_right_tx:
                // Reloads the current page, which may differ from homeUrl.
                wvBillboard.reload();
                break;
        }
    }

    /**
     * Skipped when getActivity() is null; otherwise the progress shows on the UI thread, so
     * callers may be on any thread.
     */
    @Override
    public void updateProgress(final int progress) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading layer shows the percent until the download ends.
                if (tvLoadingContent != null) {
                    tvLoadingContent.setText(progress + "%");
                    // For example, 42 shows 42% with the layer visible, while 100 or more hides
                    // it.
                    layoutLoading.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Reloads on hide, then pauses; pauseTimers affects every WebView in the process, so
            // the resumeTimers call on show must balance it.
            wvBillboard.reload();
            wvBillboard.onPause();
            wvBillboard.pauseTimers();
        } else {
            wvBillboard.resumeTimers();
            wvBillboard.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The presenter is detached and the WebView destroyed before the base unbinds the views,
     * which nulls the field.
     */
    @Override
    public void onDestroyView() {
        presenter.onDetach();
        wvBillboard.destroy();
        wvBillboard = null;
        super.onDestroyView();
    }
}
