/*
 * Binds the order confirmation page's list, address row, address text, amount and pay button into
 * the fragment by id, and reset nulls them all.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderConfirmationFragment$$ViewInjector<T extends OrderConfirmationFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the named field when the layout lacks that id, so a changed
   * layout id has to be matched both here and in the fragment's InjectView annotation.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.ll_address_order_confirmation, "field 'llAddressOrderConfirmation'");
    target.llAddressOrderConfirmation = finder.castView(view, R.id.ll_address_order_confirmation, "field 'llAddressOrderConfirmation'");
    view = finder.findRequiredView(source, R.id.tv_address_order_confirmation, "field 'tvAddressOrderConfirmation'");
    target.tvAddressOrderConfirmation = finder.castView(view, R.id.tv_address_order_confirmation, "field 'tvAddressOrderConfirmation'");
    view = finder.findRequiredView(source, R.id.tv_money_order_confirmation, "field 'tvMoneyOrderConfirmation'");
    target.tvMoneyOrderConfirmation = finder.castView(view, R.id.tv_money_order_confirmation, "field 'tvMoneyOrderConfirmation'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_confirmation, "field 'tvPayOrderConfirmation'");
    target.tvPayOrderConfirmation = finder.castView(view, R.id.tv_pay_order_confirmation, "field 'tvPayOrderConfirmation'");
  }

  /**
   * Called from onDestroyView; request callbacks that arrive afterwards see null views, which
   * settvMoneyOrderConfirmation checks for before writing the amount.
   */
  @Override public void reset(T target) {
    target.rcv = null;
    target.llAddressOrderConfirmation = null;
    target.tvAddressOrderConfirmation = null;
    target.tvMoneyOrderConfirmation = null;
    target.tvPayOrderConfirmation = null;
  }
}
