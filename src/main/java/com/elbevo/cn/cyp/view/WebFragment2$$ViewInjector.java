package com.elbevo.cn.cyp.view;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class WebFragment2$$ViewInjector<T extends WebFragment2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
  }

  @Override public void reset(T target) {
    target.wvWeb = null;
  }
}
