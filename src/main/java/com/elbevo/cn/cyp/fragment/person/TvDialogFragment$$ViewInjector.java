/*
 * Binds the dialog's message text and its cancel and OK views to TvDialogFragment fields through
 * required lookups that throw when an id is missing, casting each one to TextView. reset nulls all
 * three when the dialog's view is destroyed.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class TvDialogFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.person.TvDialogFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
