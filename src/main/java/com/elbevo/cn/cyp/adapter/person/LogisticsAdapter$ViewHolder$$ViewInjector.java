/*
 * Binds the four optional TextView fields of the logistics row holder to views looked up by id
 * inside the given source, and clears them again in reset. Each lookup uses findOptionalView, so
 * an id missing from the inflated layout leaves its field null instead of failing; castView then
 * converts the found view to the field's type.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class LogisticsAdapter$ViewHolder$$ViewInjector<T extends LogisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_order_number_logistics, null);
    target.tvOrderNumberLogistics = finder.castView(view, R.id.tv_order_number_logistics, "field 'tvOrderNumberLogistics'");
    view = finder.findOptionalView(source, R.id.tv_order_state_logistics, null);
    target.tvOrderStateLogistics = finder.castView(view, R.id.tv_order_state_logistics, "field 'tvOrderStateLogistics'");
    view = finder.findOptionalView(source, R.id.tv_logistics_info, null);
    target.tvLogisticsInfo = finder.castView(view, R.id.tv_logistics_info, "field 'tvLogisticsInfo'");
    view = finder.findOptionalView(source, R.id.tv_logistics_time, null);
    target.tvLogisticsTime = finder.castView(view, R.id.tv_logistics_time, "field 'tvLogisticsTime'");
  }

  /**
   * Nulls every field that inject assigned, so the holder no longer points at the old views.
   */
  @Override public void reset(T target) {
    target.tvOrderNumberLogistics = null;
    target.tvOrderStateLogistics = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
  }
}
