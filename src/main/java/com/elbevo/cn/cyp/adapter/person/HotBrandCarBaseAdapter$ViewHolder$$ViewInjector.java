/*
 * Looks up the logo drawee and the name text of a hot-brand grid cell by id and stores them in
 * HotBrandCarBaseAdapter.ViewHolder; reset nulls both. Both lookups are optional, so an absent id
 * leaves its field null.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class HotBrandCarBaseAdapter$ViewHolder$$ViewInjector<T extends HotBrandCarBaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_hot_brand_car, null);
    target.sdvHotBrandCar = finder.castView(view, R.id.sdv_hot_brand_car, "field 'sdvHotBrandCar'");
    view = finder.findOptionalView(source, R.id.tv_hot_brand_car, null);
    target.tvHotBrandCar = finder.castView(view, R.id.tv_hot_brand_car, "field 'tvHotBrandCar'");
  }

  @Override public void reset(T target) {
    target.sdvHotBrandCar = null;
    target.tvHotBrandCar = null;
  }
}
