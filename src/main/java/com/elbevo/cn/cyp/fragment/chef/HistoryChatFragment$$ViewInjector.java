/*
 * Binds HistoryChatFragment's rcv field to the R.id.rcv view through ButterKnife's required
 * lookup, which throws if the layout lacks it; reset sets the field back to null after the view is
 * destroyed.
 */
package com.elbevo.cn.cyp.fragment.chef;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class HistoryChatFragment$$ViewInjector<T extends HistoryChatFragment> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
  }

  public void reset(T target) {
    target.rcv = null;
  }
}
