/*
 * Lets the user tune a voice alignment offset and two volume gains, each through a BubbleSeekBar
 * plus step buttons, and hands the three values back through OnAlignConfirmListener after a second
 * confirmation dialog. The constructor inflates and binds the layout, and showWithValues then
 * loads the caller's values and listener, shows the window and attaches the bar listeners. After
 * that the three float fields are the shared state: bar moves and button steps write them, and
 * confirm reads them.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.mvp.base.BaseDialog;
import com.dormelix.audioeffect.ui.dialog.CommonTitleDialog;
import com.xw.repo.BubbleSeekBar;

public class VoiceAlignDialog extends BaseDialog {
    /**
     * Kept for the confirm handler, which casts it to BaseActivity to reach its fragment manager.
     */
    public Context context;
    @BindView(R.id.tv_voice_align_tip)
    TextView tvVoiceAlignTip;
    @BindView(R.id.tv_voice_align)
    TextView tvVoiceAlign;
    @BindView(R.id.btn_voice_align_dec)
    Button btnVoiceAlignDec;
    @BindView(R.id.sk_voice_align_value)
    BubbleSeekBar skVoiceAlignValue;
    @BindView(R.id.btn_voice_align_add)
    Button btnVoiceAlignAdd;
    @BindView(R.id.tv_voice_align_value)
    TextView tvVoiceAlignValue;
    @BindView(R.id.tv_human_voice)
    TextView tvHumanVoice;
    @BindView(R.id.btn_human_voice_dec)
    Button btnHumanVoiceDec;
    @BindView(R.id.sk_human_voice_value)
    BubbleSeekBar skHumanVoiceValue;
    @BindView(R.id.btn_human_voice_add)
    Button btnHumanVoiceAdd;
    @BindView(R.id.tv_human_voice_value)
    TextView tvHumanVoiceValue;
    @BindView(R.id.tv_bg_voice)
    TextView tvBgVoice;
    @BindView(R.id.btn_bg_voice_dec)
    Button btnBgVoiceDec;
    @BindView(R.id.sk_bg_voice_value)
    BubbleSeekBar skBgVoiceValue;
    @BindView(R.id.btn_bg_voice_add)
    Button btnBgVoiceAdd;
    @BindView(R.id.tv_bg_voice_value)
    TextView tvBgVoiceValue;
    @BindView(R.id.btn_voice_align_cancel)
    Button btnVoiceAlignCancel;
    @BindView(R.id.btn_voice_align_comfirm)
    Button btnVoiceAlignComfirm;

    public Window window;
    /**
     * Inflated root; setContentBackground and the ButterKnife bind both use it, so it is assigned
     * first in the constructor.
     */
    protected View contentView;
    /**
     * Offset in seconds, held within -1..1 by the step buttons; the tip text treats negative
     * values differently from zero and positive ones.
     */
    private float alignOffset = 0f;
    /**
     * Human-voice gain, held within 0..1.5 by the step buttons; the 1.0 default stands only until
     * showWithValues replaces it.
     */
    private float humanVolume = 1.0f;
    private float bgVolume = 1.0f;

    private OnAlignConfirmListener alignListener;

    public VoiceAlignDialog(Context context) {
        // Views are bound only at the end, so the annotated fields stay null until the constructor
        // returns.
        super(context, R.style.Dialog_FullScreen_NoTitle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_align, null);
        setContentView(contentView);

        window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(dpToPx(context, 15), 0, dpToPx(context, 15), 0);
        setCanceledOnTouchOutside(false);
        setContentBackground(R.drawable.round_gray_border_black_bg);
        // Full width, with a fixed height of 290dp converted to pixels for the current density.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dpToPx(context, 290));
        ButterKnife.bind(this, contentView);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds half up for positive input: 15dp at density 2.75
        // gives 41.25 + 0.5 = 41.75, which becomes 41px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Only onProgressChanged updates state and labels; getProgressOnFinally and
     * getProgressOnActionUp are left empty on purpose.
     */
    private void setupSeekBarListeners() {
        skVoiceAlignValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // 此处v是float类型的value
                alignOffset = v;
                // The label shows the raw float with an "s" suffix, so 0.3 becomes "0.3s";
                // updateAlignTip then rebuilds the millisecond tip from the updated field.
                tvVoiceAlignValue.setText(v + "s");
                updateAlignTip();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // do nothing
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                //  do nothing
            }
        });
        skHumanVoiceValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // 此处v是float类型的value
                humanVolume = v;
                tvHumanVoiceValue.setText(String.valueOf(v));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // do nothing
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                //  do nothing
            }
        });
        skBgVoiceValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // 此处v是float类型的value
                bgVolume = v;
                tvBgVoiceValue.setText(String.valueOf(v));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // do nothing
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                //  do nothing
            }
        });
    }

    private void updateAlignTip() {
        // The cast truncates toward zero instead of rounding: -0.25 gives 250 ms in the first text
        // and 0.5 gives 500 ms in the second. Zero takes the second branch.
        if (alignOffset < 0) {
            tvVoiceAlignTip.setText("人声提前" + (int) Math.abs(alignOffset * 1000) + "毫秒");
        } else if (alignOffset >= 0) {
            tvVoiceAlignTip.setText("人声延后" + (int) (alignOffset * 1000) + "毫秒");
        }
    }

    /**
     * Entry point for showing the dialog, and the only place where alignListener and the bar
     * listeners are set.
     */
    public void showWithValues(float offset, float humanVolume, float bgVolume, OnAlignConfirmListener listener) {
        this.alignListener = listener;
        this.alignOffset = offset;
        this.humanVolume = humanVolume;
        this.bgVolume = bgVolume;

        skVoiceAlignValue.setProgress(offset);
        skHumanVoiceValue.setProgress(humanVolume);
        skBgVoiceValue.setProgress(bgVolume);
        updateAlignTip();

        // Labels and tip are set by hand here because the bar listeners are attached only at the
        // end, so on the first call setProgress reaches no listener of this dialog.
        tvVoiceAlignValue.setText(offset + "s");
        tvBgVoiceValue.setText(bgVolume + "");
        tvHumanVoiceValue.setText(humanVolume + "");
        show();

        // Runs on every call, so each showWithValues sets the three bar listeners again.
        setupSeekBarListeners();
    }

    public void setContentBackground(int resid) {
        contentView.setBackgroundResource(resid);
    }

    public interface OnAlignConfirmListener {
        /**
         * Offset is in seconds and the two gains are multipliers; the step buttons keep them
         * within -1..1 and 0..1.5.
         */
        void onConfirm(float alignOffset, float humanVolume, float bgVolume);
    }

    /**
     * One handler for all eight buttons. Each step button changes the value by 0.1, kept within
     * its bounds, then pushes the new value to its bar.
     */
    @OnClick({R.id.btn_bg_voice_add, R.id.btn_bg_voice_dec, R.id.btn_human_voice_add, R.id.btn_human_voice_dec, R.id.btn_voice_align_add, R.id.btn_voice_align_cancel, R.id.btn_voice_align_comfirm, R.id.btn_voice_align_dec})
    public void onViewClicked(View view) {
        // The default case comes before the last case, but Java matches by value, so
        // btn_voice_align_dec is still reached.
        switch (view.getId()) {
            case R.id.btn_bg_voice_add:
                // 处理增加背景声音的逻辑
                if (bgVolume < 1.5) // 设置bgVolume最大值为1.5倍
                {
                    // The guard skips the step once the cap is reached, and Math.min clamps an
                    // overshoot: 1.45 + 0.1 gives 1.5, not 1.55. Only the field and the bar are
                    // written here; labels change only through the bar's onProgressChanged
                    // listener.
                    bgVolume = Math.min(1.5f, bgVolume + 0.1f);
                    skBgVoiceValue.setProgress(bgVolume);
                }
                break;

            case R.id.btn_bg_voice_dec:
                // 处理减少背景声音的逻辑
                if (bgVolume > 0) // 设置bgVolume最小值为0
                {
                    // Math.max stops at the floor: 0.05 - 0.1 gives 0, not -0.05.
                    bgVolume = Math.max(0f, bgVolume - 0.1f);
                    skBgVoiceValue.setProgress(bgVolume);
                }
                break;

            case R.id.btn_human_voice_add:
                // 处理增加人声的逻辑
                if (humanVolume < 1.5) // 设置humanVolume最大值为1.5倍
                {
                    humanVolume = Math.min(1.5f, humanVolume + 0.1f);
                    skHumanVoiceValue.setProgress(humanVolume);
                }
                break;

            case R.id.btn_human_voice_dec:
                // 处理减少人声的逻辑
                if (humanVolume > 0) // 设置humanVolume最小值为0
                {
                    humanVolume = Math.max(0f, humanVolume - 0.1f);
                    skHumanVoiceValue.setProgress(humanVolume);
                }
                break;

            case R.id.btn_voice_align_add:
                // 处理增加声音偏移量的逻辑
                if (alignOffset < 1) {
                    // Offset steps by 0.1 up to 1 second: 0.95 becomes 1.0.
                    alignOffset = Math.min(1f, alignOffset + 0.1f);
                    skVoiceAlignValue.setProgress(alignOffset);

                }
                break;

            case R.id.btn_voice_align_cancel:
                // Closes without calling alignListener; the changed fields stay in this dialog
                // until showWithValues overwrites them.
                dismiss();
                break;

            case R.id.btn_voice_align_comfirm:
                // Confirm goes through a second, non-cancelable dialog. Only its sure button
                // passes the three current values on, and this dialog stays open.
                CommonTitleDialog commonDialog = CommonTitleDialog.newInstance();
                commonDialog.setTitle("确定重新录制吗？");
                commonDialog.setCancelable(false);
                commonDialog.setSureListener(new CommonTitleDialog.SureListener() {
                    @Override
                    public void onSure() {
                        alignListener.onConfirm(alignOffset, humanVolume, bgVolume);
                    }
                });
                // The cast throws ClassCastException unless the dialog was built with a
                // BaseActivity context.
                commonDialog.show(((BaseActivity) context).getSupportFragmentManager());
                break;

            default:
                break;

            case R.id.btn_voice_align_dec:
                // 处理减少声音偏移量的逻辑
                if (alignOffset > -1) {
                    // Offset floor is -1 second: -0.95 becomes -1.0.
                    alignOffset = Math.max(-1f, alignOffset - 0.1f);
                    skVoiceAlignValue.setProgress(alignOffset);
                }
                break;
        }
    }
}
