/*
 * Binds CategoryHome's view fields: for each field it finds the view with the matching id in the
 * source, casts it to the field's type and assigns it, and reset sets every one of those fields
 * back to null.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class CategoryHome$$ViewInjector<T extends CategoryHome> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent from the source, and castView throws when the
   * view's class does not fit the field. The quoted field name appears in the error message, so a
   * layout missing any of these nine ids fails at inject time rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_goods_ategory, "field 'tvSearchGoodsAtegory'");
    target.tvSearchGoodsAtegory = finder.castView(view, R.id.tv_search_goods_ategory, "field 'tvSearchGoodsAtegory'");
    view = finder.findRequiredView(source, R.id.rl_search_goods, "field 'rlSearchGoods'");
    target.rlSearchGoods = finder.castView(view, R.id.rl_search_goods, "field 'rlSearchGoods'");
    view = finder.findRequiredView(source, R.id.rcv_category, "field 'rcvCategory'");
    target.rcvCategory = finder.castView(view, R.id.rcv_category, "field 'rcvCategory'");
    view = finder.findRequiredView(source, R.id.rcv_sub_category, "field 'rcvSubCategory'");
    target.rcvSubCategory = finder.castView(view, R.id.rcv_sub_category, "field 'rcvSubCategory'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    view = finder.findRequiredView(source, R.id.iv_purchase, "field 'ivPurchase'");
    target.ivPurchase = finder.castView(view, R.id.iv_purchase, "field 'ivPurchase'");
    view = finder.findRequiredView(source, R.id.ll_rcv, "field 'llRcv'");
    target.llRcv = finder.castView(view, R.id.ll_rcv, "field 'llRcv'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
  }

  /**
   * Called through ButterKnife.reset. Nulling the fields drops this fragment's references to views
   * from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.tvSearchGoodsAtegory = null;
    target.rlSearchGoods = null;
    target.rcvCategory = null;
    target.rcvSubCategory = null;
    target.ivCar = null;
    target.tvTitleActionbar = null;
    target.ivPurchase = null;
    target.llRcv = null;
    target.pb = null;
  }
}
