/*
 * Fills the six views of a search-result row holder by id and clears them again. inject uses
 * optional lookups with a null description, so a missing id leaves its field null; castView then
 * assigns each view to its typed field. reset nulls the same six fields.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Used by ButterKnife.inject in SearchGoodsResult2Adapter.ViewHolder.
 */
public class SearchGoodsResult2Adapter$ViewHolder$$ViewInjector<T extends SearchGoodsResult2Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the row view given to the holder constructor. The first view found is the
    // image view that shows the goods logo.
    view = finder.findOptionalView(source, R.id.iv_head_person, null);
    target.ivHeadPerson = finder.castView(view, R.id.iv_head_person, "field 'ivHeadPerson'");
    view = finder.findOptionalView(source, R.id.tv_goods_name_search_result, null);
    target.tvGoodsNameSearchResult = finder.castView(view, R.id.tv_goods_name_search_result, "field 'tvGoodsNameSearchResult'");
    view = finder.findOptionalView(source, R.id.tv_goods_old_price_search_result, null);
    target.tvGoodsOldPriceSearchResult = finder.castView(view, R.id.tv_goods_old_price_search_result, "field 'tvGoodsOldPriceSearchResult'");
    view = finder.findOptionalView(source, R.id.tv_carriage_search_result, null);
    target.tvCarriageSearchResult = finder.castView(view, R.id.tv_carriage_search_result, "field 'tvCarriageSearchResult'");
    view = finder.findOptionalView(source, R.id.tv_goods_new_price_search_result, null);
    target.tvGoodsNewPriceSearchResult = finder.castView(view, R.id.tv_goods_new_price_search_result, "field 'tvGoodsNewPriceSearchResult'");
    view = finder.findOptionalView(source, R.id.tv_immediately_pay_search_result, null);
    target.tvImmediatelyPaySearchResult = finder.castView(view, R.id.tv_immediately_pay_search_result, "field 'tvImmediatelyPaySearchResult'");
  }

  /**
   * Drops the holder's references to all six views, in the same order inject set them.
   */
  @Override public void reset(T target) {
    target.ivHeadPerson = null;
    target.tvGoodsNameSearchResult = null;
    target.tvGoodsOldPriceSearchResult = null;
    target.tvCarriageSearchResult = null;
    target.tvGoodsNewPriceSearchResult = null;
    target.tvImmediatelyPaySearchResult = null;
  }
}
