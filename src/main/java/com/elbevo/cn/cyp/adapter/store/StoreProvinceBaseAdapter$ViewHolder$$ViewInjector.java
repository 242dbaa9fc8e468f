/*
 * Binds the radio button with id rb_Province in a province row to the holder's rbProvince field,
 * and clears the field on reset.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreProvinceBaseAdapter$ViewHolder$$ViewInjector<T extends StoreProvinceBaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null instead of failing when the id is absent, so rbProvince can be
    // null after injection.
    view = finder.findOptionalView(source, R.id.rb_Province, null);
    target.rbProvince = finder.castView(view, R.id.rb_Province, "field 'rbProvince'");
  }

  @Override public void reset(T target) {
    target.rbProvince = null;
  }
}
