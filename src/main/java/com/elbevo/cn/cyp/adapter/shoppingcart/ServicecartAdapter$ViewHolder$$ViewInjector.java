/*
 * Binds the five view fields of a ServicecartAdapter row holder by resource id, and clears them
 * again. inject looks up each id in source through the ButterKnife finder as an optional view, so
 * a layout without that id leaves the field null instead of failing, then casts the view to the
 * field's type. reset sets all five fields back to null.
 */
package com.elbevo.cn.cyp.adapter.shoppingcart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ServicecartAdapter$ViewHolder$$ViewInjector<T extends ServicecartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ck_choose_shopping_cart, null);
    // The string passed to castView names the field in the message of a failed cast.
    target.ckChooseShoppingCart = finder.castView(view, R.id.ck_choose_shopping_cart, "field 'ckChooseShoppingCart'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findOptionalView(source, R.id.mb_content, null);
    target.mbContent = finder.castView(view, R.id.mb_content, "field 'mbContent'");
    view = finder.findOptionalView(source, R.id.mb_price, null);
    target.mbPrice = finder.castView(view, R.id.mb_price, "field 'mbPrice'");
    view = finder.findOptionalView(source, R.id.mb_dsc, null);
    target.mbDsc = finder.castView(view, R.id.mb_dsc, "field 'mbDsc'");
  }

  @Override public void reset(T target) {
    target.ckChooseShoppingCart = null;
    target.llItem = null;
    target.mbContent = null;
    target.mbPrice = null;
    target.mbDsc = null;
  }
}
