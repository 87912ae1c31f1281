/*
 * Shows one entry of a customer record: its creation time as hours and minutes, its text and its
 * pictures. Each value is read from the SubCustomRecord at the bound position and written straight
 * into the three views that ButterKnife binds from item_custom_record_content.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.SubCustomRecord;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class CustomRecordSubViewHolder extends BaseViewHolder {

  @BindView(R.id.tv_time)
  TextView mTvTime;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.pv_image)
  PicturesView mPvImage;

  public CustomRecordSubViewHolder(@NonNull ViewGroup parent) {
    super(R.layout.item_custom_record_content, parent);
  }

  @Override
  public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    super.onBindDatas(adapter, position);
    // Items of the adapter must be SubCustomRecord, or this cast throws.
    SubCustomRecord item = (SubCustomRecord) adapter.getItem(position);
    // Only the hour and minute of the creation time are shown.
    mTvTime.setText(DateFormatCompat.formatHM(item.getCreateDateTime()));
    mTvContent.setText(item.getContext());
    // The record's whole image path list goes to the picture view, which lays the pictures out
    // itself.
    mPvImage.setPicturePaths(item.getImages());
  }
}
