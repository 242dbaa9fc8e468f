/*
 * Looks up the order-number field, the reason field and the submit button in the after-sale layout
 * and assigns them to the fragment's package-visible fields. reset nulls all three.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class AfterSaleFragment$$ViewInjector<T extends AfterSaleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_order_after_sale, "field 'etOrderAfterSale'");
    target.etOrderAfterSale = finder.castView(view, R.id.et_order_after_sale, "field 'etOrderAfterSale'");
    view = finder.findRequiredView(source, R.id.et_reason_after_sale, "field 'etReasonAfterSale'");
    target.etReasonAfterSale = finder.castView(view, R.id.et_reason_after_sale, "field 'etReasonAfterSale'");
    view = finder.findRequiredView(source, R.id.tv_submit_after_sale, "field 'tvSubmitAfterSale'");
    target.tvSubmitAfterSale = finder.castView(view, R.id.tv_submit_after_sale, "field 'tvSubmitAfterSale'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView; any code that reads these
   * fields afterwards sees null.
   */
  @Override public void reset(T target) {
    target.etOrderAfterSale = null;
    target.etReasonAfterSale = null;
    target.tvSubmitAfterSale = null;
  }
}
