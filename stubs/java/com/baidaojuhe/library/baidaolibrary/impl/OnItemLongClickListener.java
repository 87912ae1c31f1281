// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.OnItemLongClickListener (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

import android.view.View;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * Told when a row of an ArrayAdapter is long-pressed; returns whether it used the press.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View v, int position, long id);
}
