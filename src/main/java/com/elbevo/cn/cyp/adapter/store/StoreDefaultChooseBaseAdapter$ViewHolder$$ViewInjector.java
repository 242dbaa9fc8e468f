/*
 * Binds the radio button with id rb_default_choose in an inflated row to the holder's
 * rbDefaultChoose field, and sets the field back to null on reset.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreDefaultChooseBaseAdapter$ViewHolder$$ViewInjector<T extends StoreDefaultChooseBaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row lacks this id, so the row layout must contain it;
    // castView then gives the found view the field's RadioButton type.
    view = finder.findRequiredView(source, R.id.rb_default_choose, "field 'rbDefaultChoose'");
    target.rbDefaultChoose = finder.castView(view, R.id.rb_default_choose, "field 'rbDefaultChoose'");
  }

  @Override public void reset(T target) {
    target.rbDefaultChoose = null;
  }
}
