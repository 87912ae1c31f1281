/*
 * Finds the SearchView with id bd_searchview in the given view tree and stores it in
 * RecommendProjectActivity's mBdSearchview. unbind sets that field back to null. The one-argument
 * constructor searches the window's decor view.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class RecommendProjectActivity_ViewBinding implements Unbinder {
	private RecommendProjectActivity target;

	@UiThread
	public RecommendProjectActivity_ViewBinding(RecommendProjectActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RecommendProjectActivity_ViewBinding(RecommendProjectActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view is not a SearchView, so
		// the field is never left null after binding.
		target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendProjectActivity target = this.target;
		// A second unbind throws because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBdSearchview = null;
	}
}
