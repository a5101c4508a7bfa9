/*
 * Binds BillboardFragment's annotated fields to views found in a source view and routes clicks on
 * the two title texts to onViewClicked. The constructor does all lookups and listener setup, and
 * unbind reverses it once, nulling the fragment's fields and clearing the listeners it set.
 */
package com.dormelix.audioeffect.ui.billboard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class BillboardFragment_ViewBinding implements Unbinder {
	private BillboardFragment target;

	/**
	 * Each clickable view is kept so unbind can remove its listener.
	 */
	private View viewTitleLeftTx;

	private View viewTitleRightTx;

	public BillboardFragment_ViewBinding(final BillboardFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has another type; the quoted text
		// names the field in that error.
		target.pbWvBillboard = Utils.findRequiredViewAsType(source, R.id.pb_wv_billboard, "field 'pbWvBillboard'", ProgressBar.class);
		target.wvBillboard = Utils.findRequiredViewAsType(source, R.id.wv_billboard, "field 'wvBillboard'", WebView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
		target.tvLoadingContent = Utils.findRequiredViewAsType(source, R.id.tv_loading_content, "field 'tvLoadingContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
		target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
		viewTitleLeftTx = view;
		// Debounced, so a rapid repeat click is ignored until the first one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_title_right_tx, "field 'tvTitleRightTx' and method 'onViewClicked'");
		target.tvTitleRightTx = Utils.castView(view, R.id.tv_title_right_tx, "field 'tvTitleRightTx'", TextView.class);
		viewTitleRightTx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		BillboardFragment target = this.target;
		// A second unbind throws, since the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls the fragment's fields, which is why BillboardFragment checks some of them for
		// null.
		target.pbWvBillboard = null;
		target.wvBillboard = null;
		target.tvTitle = null;
		target.layoutLoading = null;
		target.tvLoadingContent = null;
		target.tvTitleLeftTx = null;
		target.tvTitleRightTx = null;

		viewTitleLeftTx.setOnClickListener(null);
		viewTitleLeftTx = null;
		viewTitleRightTx.setOnClickListener(null);
		viewTitleRightTx = null;
	}
}
