/*
 * Binds the lv field of a BreakRulesFragment.ViewHolder from a popup view, as an optional lookup
 * that leaves lv null when the id is absent, and clears it again on reset.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class BreakRulesFragment$ViewHolder$$ViewInjector<T extends BreakRulesFragment.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.lv, null);
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override public void reset(T target) {
    target.lv = null;
  }
}
