/*
 * ButterKnife binding for ShoppingCartFragment. inject looks up six views by id in the inflated
 * layout: the list, the empty layout, the check-all box and the total, settle and delete texts. It
 * casts each into the fragment field of the same description and fails with that description as
 * soon as one id is missing. reset sets all six back to null, which the fragment relies on when it
 * tests rcv or tvTotalShoppingCart for null.
 */
package com.elbevo.cn.cyp.fragment.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ShoppingCartFragment$$ViewInjector<T extends ShoppingCartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.ck_check_all_shopping_cart, "field 'ckCheckAllShoppingCart'");
    target.ckCheckAllShoppingCart = finder.castView(view, R.id.ck_check_all_shopping_cart, "field 'ckCheckAllShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_total_shopping_cart, "field 'tvTotalShoppingCart'");
    target.tvTotalShoppingCart = finder.castView(view, R.id.tv_total_shopping_cart, "field 'tvTotalShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_settle_shopping_cart, "field 'tvSettleShoppingCart'");
    target.tvSettleShoppingCart = finder.castView(view, R.id.tv_settle_shopping_cart, "field 'tvSettleShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_delete_shopping_cart, "field 'tvDeleteShoppingCart'");
    target.tvDeleteShoppingCart = finder.castView(view, R.id.tv_delete_shopping_cart, "field 'tvDeleteShoppingCart'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView.
   */
  @Override public void reset(T target) {
    target.rcv = null;
    target.rlEmpty = null;
    target.ckCheckAllShoppingCart = null;
    target.tvTotalShoppingCart = null;
    target.tvSettleShoppingCart = null;
    target.tvDeleteShoppingCart = null;
  }
}
