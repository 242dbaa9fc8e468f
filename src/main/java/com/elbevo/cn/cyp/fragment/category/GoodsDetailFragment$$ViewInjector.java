/*
 * Binds the views of GoodsDetailFragment's inflated layout to its fields and clears them again.
 * ButterKnife.inject in the fragment's onCreateView reaches inject, which looks up each resource
 * id in the source, casts the view to the field's declared type and stores it on the target.
 * ButterKnife.reset in onDestroyView reaches reset, which nulls the same fields. The fragment's
 * network callbacks test some of these fields for null to tell whether its view still exists, so
 * both methods must match the fragment's annotated fields. The add-to-cart button is not handled
 * here because the fragment looks it up itself.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over the fragment or a subclass so the package-private fields can be written directly;
 * that access only compiles while this class stays in the fragment's package.
 */
public class GoodsDetailFragment$$ViewInjector<T extends GoodsDetailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn and is overwritten before every cast, so no
        // step depends on the previous value.
        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // inflated layout, so every id below must exist there; castView then converts the view to
        // the field's type, here ImageView.
        view = finder.findRequiredView(source, R.id.iv_back_goods_detail, "field 'ivBackGoodsDetail'");
        target.ivBackGoodsDetail = finder.castView(view, R.id.iv_back_goods_detail, "field 'ivBackGoodsDetail'");
        view = finder.findRequiredView(source, R.id.iv_shopping_cart_goods_detail, "field 'ivShoppingCartGoodsDetail'");
        target.ivShoppingCartGoodsDetail = finder.castView(view, R.id.iv_shopping_cart_goods_detail, "field 'ivShoppingCartGoodsDetail'");
        // The id must resolve to an AutoScrollViewPager, because the fragment calls its interval,
        // cycle and auto-scroll methods on this field.
        view = finder.findRequiredView(source, R.id.vp_goodsdetail, "field 'vpGoodsdetail'");
        target.vpGoodsdetail = finder.castView(view, R.id.vp_goodsdetail, "field 'vpGoodsdetail'");
        view = finder.findRequiredView(source, R.id.ll_container_dot_goods_detail, "field 'llContainerDotGoodsDetail'");
        target.llContainerDotGoodsDetail = finder.castView(view, R.id.ll_container_dot_goods_detail, "field 'llContainerDotGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_goods_attribute, "field 'tvGoodsAttribute'");
        target.tvGoodsAttribute = finder.castView(view, R.id.tv_goods_attribute, "field 'tvGoodsAttribute'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'");
        target.tvGoodsDiscount = finder.castView(view, R.id.tv_goods_discount, "field 'tvGoodsDiscount'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_area_price, "field 'tvAreaPrice'");
        target.tvAreaPrice = finder.castView(view, R.id.tv_area_price, "field 'tvAreaPrice'");
        view = finder.findRequiredView(source, R.id.tv_carriage, "field 'tvCarriage'");
        target.tvCarriage = finder.castView(view, R.id.tv_carriage, "field 'tvCarriage'");
        view = finder.findRequiredView(source, R.id.iv_cut_down, "field 'ivCutDown'");
        target.ivCutDown = finder.castView(view, R.id.iv_cut_down, "field 'ivCutDown'");
        view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_goods_evaluation_number, "field 'tvGoodsEvaluationNumber'");
        target.tvGoodsEvaluationNumber = finder.castView(view, R.id.tv_goods_evaluation_number, "field 'tvGoodsEvaluationNumber'");
        // Fresco view into which the fragment loads the commenter's avatar by URI; the merchant
        // logo further down works the same way.
        view = finder.findRequiredView(source, R.id.sdv_person_header_goods_detail, "field 'sdvPersonHeaderGoodsDetail'");
        target.sdvPersonHeaderGoodsDetail = finder.castView(view, R.id.sdv_person_header_goods_detail, "field 'sdvPersonHeaderGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_person_name_goods_detail, "field 'tvPersonNameGoodsDetail'");
        target.tvPersonNameGoodsDetail = finder.castView(view, R.id.tv_person_name_goods_detail, "field 'tvPersonNameGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_person_comment_goods_detail, "field 'tvPersonCommentGoodsDetail'");
        target.tvPersonCommentGoodsDetail = finder.castView(view, R.id.tv_person_comment_goods_detail, "field 'tvPersonCommentGoodsDetail'");
        view = finder.findRequiredView(source, R.id.ll_goods_all_evaluate_goods_detail, "field 'llGoodsAllEvaluateGoodsDetail'");
        target.llGoodsAllEvaluateGoodsDetail = finder.castView(view, R.id.ll_goods_all_evaluate_goods_detail, "field 'llGoodsAllEvaluateGoodsDetail'");
        view = finder.findRequiredView(source, R.id.sdv_merchant_header_goods_detail, "field 'sdvMerchantHeaderGoodsDetail'");
        target.sdvMerchantHeaderGoodsDetail = finder.castView(view, R.id.sdv_merchant_header_goods_detail, "field 'sdvMerchantHeaderGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_merchant_name_goods_detail, "field 'tvMerchantNameGoodsDetail'");
        target.tvMerchantNameGoodsDetail = finder.castView(view, R.id.tv_merchant_name_goods_detail, "field 'tvMerchantNameGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_all_goods_number_goods_detail, "field 'tvAllGoodsNumberGoodsDetail'");
        target.tvAllGoodsNumberGoodsDetail = finder.castView(view, R.id.tv_all_goods_number_goods_detail, "field 'tvAllGoodsNumberGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_sale_goods_number_goods_detail, "field 'tvSaleGoodsNumberGoodsDetail'");
        target.tvSaleGoodsNumberGoodsDetail = finder.castView(view, R.id.tv_sale_goods_number_goods_detail, "field 'tvSaleGoodsNumberGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tv_graphic_detail, "field 'tvGraphicDetail'");
        target.tvGraphicDetail = finder.castView(view, R.id.tv_graphic_detail, "field 'tvGraphicDetail'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
        view = finder.findRequiredView(source, R.id.tv_purchase_now, "field 'tvPurchaseNow'");
        target.tvPurchaseNow = finder.castView(view, R.id.tv_purchase_now, "field 'tvPurchaseNow'");
        // The fragment's comment response shows one of these two layouts and hides the other,
        // depending on whether any rating came back.
        view = finder.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment'");
        target.llGoodsComment = finder.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'");
        view = finder.findRequiredView(source, R.id.ll_empty_comment, "field 'llEmptyComment'");
        target.llEmptyComment = finder.castView(view, R.id.ll_empty_comment, "field 'llEmptyComment'");
    }

    @Override
    public void reset(T target) {
        // Clears every field set by inject, in the same order, so the fragment holds no views
        // after onDestroyView; late responses rely on tvGoodsAttribute and
        // tvPersonCommentGoodsDetail being null here to skip binding.
        target.ivBackGoodsDetail = null;
        target.ivShoppingCartGoodsDetail = null;
        target.vpGoodsdetail = null;
        target.llContainerDotGoodsDetail = null;
        target.tvGoodsAttribute = null;
        target.tvGoodsPrice = null;
        target.tvGoodsDiscount = null;
        target.tvArea = null;
        target.tvAreaPrice = null;
        target.tvCarriage = null;
        target.ivCutDown = null;
        target.tvGoodsNumber = null;
        target.ivAdd = null;
        target.tvGoodsEvaluationNumber = null;
        target.sdvPersonHeaderGoodsDetail = null;
        target.tvPersonNameGoodsDetail = null;
        target.tvPersonCommentGoodsDetail = null;
        target.llGoodsAllEvaluateGoodsDetail = null;
        target.sdvMerchantHeaderGoodsDetail = null;
        target.tvMerchantNameGoodsDetail = null;
        target.tvAllGoodsNumberGoodsDetail = null;
        target.tvSaleGoodsNumberGoodsDetail = null;
        target.tvGraphicDetail = null;
        target.tvService = null;
        target.tvPurchaseNow = null;
        target.llGoodsComment = null;
        target.llEmptyComment = null;
    }
}
