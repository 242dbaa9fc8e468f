/*
 * Binds the four view fields of the search-results fragment to views in a layout source, and
 * clears them again. inject looks up each id with findRequiredView, then casts it to the field's
 * type; the quoted field name goes into error messages. reset sets the same four fields to null
 * once the fragment's view is gone.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class SearchGoodsResult2Fragment$$ViewInjector<T extends SearchGoodsResult2Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
    target.prrcvSearchGoodsResult = finder.castView(view, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
    view = finder.findRequiredView(source, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
    target.tvBrandCategoryResult = finder.castView(view, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  /**
   * Nulls the same four fields inject sets, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override public void reset(T target) {
    target.prrcvSearchGoodsResult = null;
    target.tvBrandCategoryResult = null;
    target.pb = null;
    target.rlEmpty = null;
  }
}
