/*
 * Binds LogisticsFragment's rcv to the RecyclerView with id rcv on inject, failing if the layout
 * lacks that id, and sets it back to null on reset.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class LogisticsFragment$$ViewInjector<T extends LogisticsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
  }

  @Override public void reset(T target) {
    target.rcv = null;
  }
}
