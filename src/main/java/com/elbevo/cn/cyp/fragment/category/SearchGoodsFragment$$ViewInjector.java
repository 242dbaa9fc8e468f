/*
 * Binds the search fragment's keyword input and search button from an inflated view into its
 * fields. reset nulls both, so the fragment keeps no reference to a destroyed view.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class SearchGoodsFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.category.SearchGoodsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so a missing view shows up at binding time.
    view = finder.findRequiredView(source, R.id.et_search_goods, "field 'etSearchGoods'");
    target.etSearchGoods = finder.castView(view, R.id.et_search_goods, "field 'etSearchGoods'");
    view = finder.findRequiredView(source, R.id.tv_search_goods, "field 'tvSearchGoods'");
    target.tvSearchGoods = finder.castView(view, R.id.tv_search_goods, "field 'tvSearchGoods'");
  }

  @Override public void reset(T target) {
    target.etSearchGoods = null;
    target.tvSearchGoods = null;
  }
}
