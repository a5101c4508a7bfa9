/*
 * Shows a confirmation dialog with a title and cancel and sure actions, sized to a given width and
 * centered in its parent. Text set through the setters is copied into the views in initView, and
 * an empty value leaves the layout's own text. Clicking either action fires its single-purpose
 * listener, then DialogActionListener, then always dismisses under the same tag used to show the
 * dialog.
 */
package com.dormelix.audioeffect.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.base.dialog.BaseDialogFragment;

public class CommonTitleDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String cancelText;
    private String sureText;
    private DialogActionListener actionListener;
    private SureListener sureListener;
    private CancelListener cancelListener;
    private String title;

    public static CommonTitleDialog newInstance() {
        CommonTitleDialog dialog = new CommonTitleDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        // Must stay equal to the tag in dismissDialog so that dismissal addresses this fragment.
        super.showByTag(fragmentManager, "CommonTitleDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_title, container, false);
        // The layout is applied before binding. 810 is used as the width in pixels, since
        // LayoutParams take raw pixel values, and the height wraps the content.
        applyDialogLayout(view, 810, ViewGroup.LayoutParams.WRAP_CONTENT);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void dismissDialog() {
        super.dismissByTag("CommonTitleDialog");
    }

    @Override
    protected void initView(View view) {
        // There are no resource-id variants and no visibility changes here. A null or empty title,
        // cancel or sure text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                if (actionListener != null) {
                    actionListener.onCancel();
                }
                dismissDialog();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                if (actionListener != null) {
                    actionListener.onSure();
                }
                // The sure action always dismisses. There is no dismissOnSure switch as in
                // CommonMsgDialog.
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        view.getId();
    }

    public void setCancelText(String cancelText) {
        // Null or empty values are ignored, so an earlier text cannot be cleared this way;
        // setSureText and setTitle behave the same.
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
    }

    public void setActionListener(DialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    // Sizes the dialog root and centers it in its parent.
    protected void applyDialogLayout(View view, int width, int height) {
        // The root may be absent from the layout. In that case the params are built but never
        // applied, and the layout's own size stands.
        LinearLayout root = view.findViewById(R.id.dialog_root);
        // The gravity field of FrameLayout params is read only by a FrameLayout parent, so
        // centering depends on the root sitting inside one.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        if (root != null) {
            root.setLayoutParams(params);
        }
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setSureText(String sureText) {
        if (!TextUtils.isEmpty(sureText)) {
            this.sureText = sureText;
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface DialogActionListener {
        void onCancel();

        void onSure();
    }

    public interface SureListener {
        void onSure();
    }
}
