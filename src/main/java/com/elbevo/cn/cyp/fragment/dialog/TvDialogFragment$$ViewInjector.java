/*
 * Fills TvDialogFragment's three text-view fields from its inflated layout in inject. reset nulls
 * them again, so the two calls bracket the time the views may be used.
 */
package com.elbevo.cn.cyp.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class TvDialogFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails injection instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override public void reset(T target) {
    target.tv = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
