package com.dormelix.audioeffect.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.R;

import butterknife.ButterKnife;

/** A part of a screen that inflates and binds its own layout; its View is added by the screen. */
public abstract class BaseViewHolder {

    protected final Fragment fragment;
    private final View view;

    public BaseViewHolder(Fragment fragment) {
        this.fragment = fragment;
        view = LayoutInflater.from(fragment.requireContext()).inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, view);
    }

    protected abstract int getLayoutId();

    public View getView() {
        return view;
    }

    /** Adds a tappable entry to parent; a tap selects it (and only it) and runs onTap. */
    protected void addEntry(ViewGroup parent, String label, Runnable onTap) {
        TextView entry = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_entry, parent, false);
        entry.setText(label);
        entry.setOnClickListener(v -> {
            select(parent, v);
            onTap.run();
        });
        parent.addView(entry);
    }

    /** Marks selected (null: none) among parent's entries. */
    protected static void select(ViewGroup parent, View selected) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(parent.getChildAt(i) == selected);
        }
    }
}
