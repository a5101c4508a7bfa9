package com.dormelix.audioeffect.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseDialog;
import com.xw.repo.BubbleSeekBar;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

/**
 * The Home tab's parameter dialog: its layout sits above a cancel and a confirm button
 * (dialog_adjust_frame). Each subclass gives one table: the layout, the settings class
 * (EffectSettings or EditSession), then per view its id and the static field it edits. A
 * BubbleSeekBar shows the field ("name/100": the field holds the bar's value / 100); a RadioButton
 * is followed by the value it stands for. The fields change on confirm only.
 */
public class BaseAdjustDialog extends BaseDialog {

    private final Class<?> settings;
    private final Object[] table;
    private final View content;

    protected BaseAdjustDialog(Context context, int layoutId, Class<?> settings, Object... table) {
        super(context, R.style.Dialog_FullScreen_NoTitle);
        this.settings = settings;
        this.table = table;
        View frame = LayoutInflater.from(context).inflate(R.layout.dialog_adjust_frame, null);
        content = LayoutInflater.from(context).inflate(layoutId, frame.findViewById(R.id.fl_adjust_content), true);
        setContentView(frame);
        frame.findViewById(R.id.btn_adjust_cancel).setOnClickListener(v -> dismiss());
        frame.findViewById(R.id.btn_adjust_confirm).setOnClickListener(v -> {
            sync(true);
            dismiss();
        });
    }

    /** Shows the stored values. */
    public void showDialog() {
        setUnbinder(ButterKnife.bind(this, content));
        sync(false);
        show();
    }

    private void sync(boolean store) {
        try {
            for (int i = 0; i < table.length; ) {
                View view = content.findViewById((Integer) table[i++]);
                String[] name = ((String) table[i++]).split("/");
                Field field = settings.getField(name[0]);
                float scale = name.length > 1 ? Float.parseFloat(name[1]) : 1f;
                boolean isInt = field.getType() == int.class;
                if (view instanceof CompoundButton) {
                    String value = (String) table[i++];
                    CompoundButton button = (CompoundButton) view;
                    if (!store) {
                        button.setChecked(value.equals(String.valueOf(field.get(null))));
                    } else if (button.isChecked()) {
                        field.set(null, isInt ? (Object) Integer.valueOf(value) : value);
                    }
                } else if (!store) {
                    ((BubbleSeekBar) view).setProgress(((Number) field.get(null)).floatValue() * scale);
                } else {
                    float value = ((BubbleSeekBar) view).getProgressFloat() / scale;
                    if (isInt) {
                        field.setInt(null, Math.round(value));
                    } else {
                        field.setFloat(null, value);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
