/*
 * Binds the pull-to-refresh list of StoreCommentFragment to its prrcv field on inject, and sets
 * that field back to null on reset, which the fragment triggers from onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class StoreCommentFragment$$ViewInjector<T extends StoreCommentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
    target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
  }

  @Override public void reset(T target) {
    target.prrcv = null;
  }
}
