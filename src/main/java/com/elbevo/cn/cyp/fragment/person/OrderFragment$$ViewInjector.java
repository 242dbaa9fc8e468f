/*
 * Copies the views of the order screen's layout into the package-visible fields of OrderFragment
 * and clears them again. inject is run by ButterKnife.inject, which OrderFragment calls from
 * initView and again at the end of onCreateView. reset is run by ButterKnife.reset from
 * onDestroyView, so outside that span the fields hold null.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field gets the same two steps. findRequiredView looks the id up in source and fails if it
   * is absent, and castView turns the view into the field's declared type. The quoted field name
   * only labels the error raised when either step fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prrcv_goods_order, "field 'prrcvGoodsOrder'");
    target.prrcvGoodsOrder = finder.castView(view, R.id.prrcv_goods_order, "field 'prrcvGoodsOrder'");
    view = finder.findRequiredView(source, R.id.rg_person_order, "field 'rgPersonOrder'");
    target.rgPersonOrder = finder.castView(view, R.id.rg_person_order, "field 'rgPersonOrder'");
    view = finder.findRequiredView(source, R.id.rb_all_person_order, "field 'rbAllPersonOrder'");
    target.rbAllPersonOrder = finder.castView(view, R.id.rb_all_person_order, "field 'rbAllPersonOrder'");
    view = finder.findRequiredView(source, R.id.rb_waiting_pay_person_order, "field 'rbWaitingPayPersonOrder'");
    target.rbWaitingPayPersonOrder = finder.castView(view, R.id.rb_waiting_pay_person_order, "field 'rbWaitingPayPersonOrder'");
    view = finder.findRequiredView(source, R.id.rb_waiting_send_out_person_order, "field 'rbWaitingSendOutPersonOrder'");
    target.rbWaitingSendOutPersonOrder = finder.castView(view, R.id.rb_waiting_send_out_person_order, "field 'rbWaitingSendOutPersonOrder'");
    view = finder.findRequiredView(source, R.id.rb_waiting_receipt_person_order, "field 'rbWaitingReceiptPersonOrder'");
    target.rbWaitingReceiptPersonOrder = finder.castView(view, R.id.rb_waiting_receipt_person_order, "field 'rbWaitingReceiptPersonOrder'");
    view = finder.findRequiredView(source, R.id.rb_waiting_evaluate_person_order, "field 'rbWaitingEvaluatePersonOrder'");
    target.rbWaitingEvaluatePersonOrder = finder.castView(view, R.id.rb_waiting_evaluate_person_order, "field 'rbWaitingEvaluatePersonOrder'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  /**
   * Nulls all nine fields so the fragment holds no views after its view is destroyed; request
   * callbacks in OrderFragment test prrcvGoodsOrder or pb for null for this reason.
   */
  @Override public void reset(T target) {
    target.prrcvGoodsOrder = null;
    target.rgPersonOrder = null;
    target.rbAllPersonOrder = null;
    target.rbWaitingPayPersonOrder = null;
    target.rbWaitingSendOutPersonOrder = null;
    target.rbWaitingReceiptPersonOrder = null;
    target.rbWaitingEvaluatePersonOrder = null;
    target.pb = null;
    target.rlEmpty = null;
  }
}
