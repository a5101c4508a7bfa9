/*
 * A fragment panel that only inflates the shared preset layout and holds no state of its own;
 * newInstance is the factory that gives it an empty arguments bundle.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseFragment;

/**
 * Panel shared by the sixteen preset effects, which have no parameters.
 */
public class GenericEffectFragment extends BaseFragment {

    public static GenericEffectFragment newInstance() {
        GenericEffectFragment fragment = new GenericEffectFragment();
        // With an empty bundle set, getArguments() is non-null for instances made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_effect_preset, container, false);
    }
}
