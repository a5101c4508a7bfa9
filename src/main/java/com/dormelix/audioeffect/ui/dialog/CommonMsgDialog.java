/*
 * Shows a modal message with an optional title and up to two buttons, each piece of text supplied
 * before display through setters that take either a string resource id or a literal string. The
 * setters only record values in fields, and initView reads those fields into the views that
 * ButterKnife bound in onCreateView. Each button handler calls its single-purpose listener first,
 * then the combined DialogActionListener, then dismisses. The sure button skips dismissal when
 * dismissOnSure is false.
 */
package com.dormelix.audioeffect.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.base.dialog.BaseDialogFragment;
import com.dormelix.audioeffect.utils.LinkMovementHelper;

public class CommonMsgDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    private String cancelText;
    /**
     * -1 marks an unset resource id. Each *Res field keeps it until a positive id is passed, and
     * initView treats any value of 0 or less as absent.
     */
    private int cancelTextRes = -1;
    private String message;
    private int messageRes = -1;
    private String sureText;
    private int sureTextRes = -1;
    private DialogActionListener actionListener;
    private SureListener sureListener;
    private CancelListener cancelListener;
    private String title;
    private int titleRes = -1;
    /**
     * When false, tapping the sure button still notifies both listeners but leaves the dialog
     * open; cancel dismisses either way.
     */
    public boolean dismissOnSure = true;

    /**
     * Attaches an empty argument bundle, so all content comes from the setters rather than from
     * arguments.
     */
    public static CommonMsgDialog newInstance() {
        CommonMsgDialog dialog = new CommonMsgDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setSureTextRes(int sureTextRes) {
        // Non-positive ids are ignored, so a later call with 0 cannot clear an id set earlier.
        if (sureTextRes > 0) {
            this.sureTextRes = sureTextRes;
        }
    }

    public void setSureText(String sureText) {
        // Null or empty strings are ignored and leave any earlier value in place; the other string
        // setters follow the same rule.
        if (!TextUtils.isEmpty(sureText)) {
            this.sureText = sureText;
        }
    }


    public void setTitleRes(int titleRes) {
        if (titleRes > 0) {
            this.titleRes = titleRes;
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The same tag literal is passed to dismissByTag in dismissDialog, so change both
        // together.
        super.showByTag(fragmentManager, "CommonMsgDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_msg, container, false);
        // Binding assigns the four view fields, and the returned Unbinder is handed to the base
        // class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void dismissDialog() {
        super.dismissByTag("CommonMsgDialog");
    }

    @Override
    protected void initView(View view) {
        // Each resource id is applied before its string counterpart, so when both are set the
        // string wins: with titleRes set and title "Hello", "Hello" is what shows.
        if (titleRes > 0) {
            tvTitle.setText(titleRes);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Only the resource-id message gets LinkMovementHelper as its movement method, while the
        // string message is parsed as HTML. Message visibility is never changed here, unlike the
        // title and the buttons.
        if (messageRes > 0) {
            tvMessage.setText(messageRes);
            tvMessage.setMovementMethod(LinkMovementHelper.getInstance());
        }
        if (!TextUtils.isEmpty(message)) {
            // If both message forms are set, this HTML text replaces the resource text, but the
            // movement method set in the previous branch stays on the view.
            tvMessage.setText(Html.fromHtml(message));
        }
        if (cancelTextRes > 0) {
            btnCancel.setText(cancelTextRes);
            btnCancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
            btnCancel.setVisibility(View.VISIBLE);
        }
        if (sureTextRes > 0) {
            btnSure.setText(sureTextRes);
            btnSure.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(sureText)) {
            btnSure.setText(sureText);
            btnSure.setVisibility(View.VISIBLE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Null listeners are skipped. The single-purpose listener fires before
                // DialogActionListener, and the dialog then closes unconditionally.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                if (actionListener != null) {
                    actionListener.onCancel();
                }
                dismissDialog();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                if (actionListener != null) {
                    actionListener.onSure();
                }
                if (dismissOnSure) {
                    dismissDialog();
                }
            }
        });
    }

    public void setCancelTextRes(int cancelTextRes) {
        if (cancelTextRes > 0) {
            this.cancelTextRes = cancelTextRes;
        }
    }

    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
    }

    public void setActionListener(DialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMessageRes(int messageRes) {
        if (messageRes > 0) {
            this.messageRes = messageRes;
        }
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Independent of SureListener and CancelListener, so a caller may register both kinds and both
     * run on the same click.
     */
    public interface DialogActionListener {
        void onCancel();

        void onSure();
    }

    public interface SureListener {
        void onSure();
    }
}
