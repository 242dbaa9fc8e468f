/*
 * Binds ChefListFragment's prrcv field to the R.id.prrcv view through ButterKnife's required
 * lookup, which throws if the layout lacks that id; reset sets the field back to null after the
 * view is destroyed.
 */
package com.elbevo.cn.cyp.fragment.chef;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ChefListFragment$$ViewInjector<T extends ChefListFragment> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
    target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
  }

  public void reset(T target) {
    target.prrcv = null;
  }
}
