/*
 * Fills IndulgenceHome's list, its two image views and its pb layout from the inflated view,
 * failing on any missing id. reset nulls all four, so code that runs later can tell the view is
 * gone.
 */
package com.elbevo.cn.cyp.fragment.indulgence;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class IndulgenceHome$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.iv_mycarsr_indulgence, "field 'ivMycarsrIndulgence'");
    target.ivMycarsrIndulgence = finder.castView(view, R.id.iv_mycarsr_indulgence, "field 'ivMycarsrIndulgence'");
    view = finder.findRequiredView(source, R.id.iv_shopping_cart_indulgence, "field 'ivShoppingCartIndulgence'");
    target.ivShoppingCartIndulgence = finder.castView(view, R.id.iv_shopping_cart_indulgence, "field 'ivShoppingCartIndulgence'");
    // pb is the field the home screen's request callbacks test for null after reset.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  @Override public void reset(T target) {
    target.rcv = null;
    target.ivMycarsrIndulgence = null;
    target.ivShoppingCartIndulgence = null;
    target.pb = null;
  }
}
