/*
 * ButterKnife binding for MyCarsrFragment: inject finds the list, the progress layout, the empty
 * layout and the add button by id in the inflated view and casts each into its field, failing on
 * the first id the layout lacks. reset nulls all four fields so that no view outlives
 * onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class MyCarsrFragment$$ViewInjector<T extends MyCarsrFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mycarsr, "field 'lvMycarsr'");
    target.lvMycarsr = finder.castView(view, R.id.lv_mycarsr, "field 'lvMycarsr'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_add_mycarsr, "field 'tvAddMycarsr'");
    target.tvAddMycarsr = finder.castView(view, R.id.tv_add_mycarsr, "field 'tvAddMycarsr'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.lvMycarsr = null;
    target.pb = null;
    target.rlEmpty = null;
    target.tvAddMycarsr = null;
  }
}
