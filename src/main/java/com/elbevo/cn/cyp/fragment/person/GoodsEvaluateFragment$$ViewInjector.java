/*
 * Binds the two rating bars, the comment field and the submit button of GoodsEvaluateFragment's
 * layout to its fields, and nulls them again on reset. A missing id makes findRequiredView throw,
 * naming the quoted field in its message, and castView casts each view to the field's declared
 * type. ButterKnife drives inject from the fragment's initView and reset from its onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class GoodsEvaluateFragment$$ViewInjector<T extends GoodsEvaluateFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ratingBar_goods_detail, "field 'ratingBarGoodsDetail'");
        target.ratingBarGoodsDetail = finder.castView(view, R.id.ratingBar_goods_detail, "field 'ratingBarGoodsDetail'");

        view = finder.findRequiredView(source, R.id.ratingBar_goods_quality, "field 'ratingBarGoodsQuality'");
        target.ratingBarGoodsQuality = finder.castView(view, R.id.ratingBar_goods_quality, "field 'ratingBarGoodsQuality'");

        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");

        view = finder.findRequiredView(source, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
        target.tvFinishEvaluate = finder.castView(view, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
    }

    /**
     * After reset the fragment must not touch these fields until the next inject.
     */
    @Override
    public void reset(T target) {
        target.ratingBarGoodsDetail = null;
        target.ratingBarGoodsQuality = null;
        target.etContent = null;
        target.tvFinishEvaluate = null;
    }
}
