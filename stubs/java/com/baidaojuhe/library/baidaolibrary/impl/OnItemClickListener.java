// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

import android.view.View;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * Told when a row of an ArrayAdapter is tapped.
 */
public interface OnItemClickListener {

    void onItemClick(IArrayAdapter<?, ?> adapter, View v, int position, long id);
}
