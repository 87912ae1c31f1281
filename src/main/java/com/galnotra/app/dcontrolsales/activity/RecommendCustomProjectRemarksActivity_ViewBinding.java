/*
 * Binds the three level views tv_a, tv_b and tv_c to one onViewClicked method. Each call passes
 * the tapped view, so the activity can tell from its id which level was chosen. unbind removes
 * each listener and drops each reference. The one-argument constructor looks the views up from the
 * window's decor view.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class RecommendCustomProjectRemarksActivity_ViewBinding implements Unbinder {
	private RecommendCustomProjectRemarksActivity target;

	private View tvA;
	private View tvB;
	private View tvC;

	@UiThread
	public RecommendCustomProjectRemarksActivity_ViewBinding(RecommendCustomProjectRemarksActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RecommendCustomProjectRemarksActivity_ViewBinding(final RecommendCustomProjectRemarksActivity target, View source) {
		this.target = target;

		View view;
		// Every id is required, so a layout without tv_a, tv_b or tv_c fails here rather than
		// binding partly.
		view = Utils.findRequiredView(source, R.id.tv_a, "method 'onViewClicked'");
		tvA = view;
		// p0 is the tapped view itself, which the activity casts to a checkable text view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The local view variable is reused for each binding; the field keeps the reference that
		// unbind needs.
		view = Utils.findRequiredView(source, R.id.tv_b, "method 'onViewClicked'");
		tvB = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_c, "method 'onViewClicked'");
		tvC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendCustomProjectRemarksActivity target = this.target;
		// A second unbind throws because target was cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each listener is removed before its reference is dropped, so the views no longer call
		// into the activity.
		tvA.setOnClickListener(null);
		tvA = null;
		tvB.setOnClickListener(null);
		tvB = null;
		tvC.setOnClickListener(null);
		tvC = null;
	}
}
