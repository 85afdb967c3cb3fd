/*
 * Connects PersonCenterFavouritesFragment to its layout. The constructor fills its five view
 * fields from source by id and wires the select-all and delete views to onAllClick and
 * onDeleteClick. unbind reverses all of this, clearing the fields and removing both listeners.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zalsaro.mobile.R;

public class PersonCenterFavouritesFragment_ViewBinding implements Unbinder {
  public PersonCenterFavouritesFragment fragment;

  /**
   * Kept, together with deleteButton, so that unbind can detach the click listeners set on them.
   */
  public View allButton;

  public View deleteButton;

  public PersonCenterFavouritesFragment_ViewBinding(final PersonCenterFavouritesFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without these views fails here at bind time.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.video_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recording_list, "field 'recyclerView'", RecyclerView.class);
    fragment.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    fragment.nullDataView = Utils.findRequiredView(source, R.id.more_no_data, "field 'nullDataView'");
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllClick'");
    allButton = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on one already delivered,
    // so a fast double tap runs onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClick'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterFavouritesFragment fragment = this.fragment;
    // Throws on a second call, because fragment is already null after the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.refreshLayout = null;
    fragment.recyclerView = null;
    fragment.bottomMenu = null;
    fragment.nullDataView = null;
    fragment.tvNoData = null;

    // Removing the listeners drops the anonymous callbacks that still refer to the fragment.
    allButton.setOnClickListener(null);
    allButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
