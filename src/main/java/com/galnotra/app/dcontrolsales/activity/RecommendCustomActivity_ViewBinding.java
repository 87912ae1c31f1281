/*
 * Connects RecommendCustomActivity's reselect-customer button to its onViewClicked and removes
 * that link on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be in place.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class RecommendCustomActivity_ViewBinding implements Unbinder {
	private RecommendCustomActivity target;

	private View btnReElectionCustom;

	@UiThread
	public RecommendCustomActivity_ViewBinding(RecommendCustomActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RecommendCustomActivity_ViewBinding(final RecommendCustomActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the layout has no view with this id, instead of returning
		// null.
		view = Utils.findRequiredView(source, R.id.btn_re_election_custom, "method 'onViewClicked'");
		btnReElectionCustom = view;
		// ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so
		// a double tap opens the chooser once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendCustomActivity target = this.target;
		// target is cleared on the first unbind, so calling unbind a second time throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		btnReElectionCustom.setOnClickListener(null);
		btnReElectionCustom = null;
	}
}
