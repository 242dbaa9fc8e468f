/*
 * Binds the three views OrderStoreFragment reads to its fields from the inflated layout, and
 * clears them again. inject must run before the fragment touches rcv or either text view, and
 * after reset all three are null.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class OrderStoreFragment$$ViewInjector<T extends OrderStoreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout, and castView throws when the
    // view is not of the field's type; each names the field in its message.
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_money_order_confirmation, "field 'tvMoneyOrderConfirmation'");
    target.tvMoneyOrderConfirmation = finder.castView(view, R.id.tv_money_order_confirmation, "field 'tvMoneyOrderConfirmation'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_confirmation, "field 'tvPayOrderConfirmation'");
    target.tvPayOrderConfirmation = finder.castView(view, R.id.tv_pay_order_confirmation, "field 'tvPayOrderConfirmation'");
  }

  @Override public void reset(T target) {
    target.rcv = null;
    target.tvMoneyOrderConfirmation = null;
    target.tvPayOrderConfirmation = null;
  }
}
