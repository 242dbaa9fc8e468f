/*
 * Binds six views of the store order list layout to the fragment's fields and clears them again.
 * inject looks up each id in the source and casts it to the field's declared type. reset sets the
 * same fields back to null, so it belongs after the view is torn down.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreOrderListFragment$$ViewInjector<T extends StoreOrderListFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so ButterKnife throws if an id is missing, with the
     * quoted field description in its message. castView then converts to the field's type,
     * inferred from the assignment.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");

        view = finder.findRequiredView(source, R.id.rv_maintain, "field 'rvMaintain'");
        target.rvMaintain = finder.castView(view, R.id.rv_maintain, "field 'rvMaintain'");


        view = finder.findRequiredView(source, R.id.ck_check_all, "field 'ckCheckAll'");
        target.ckCheckAll = finder.castView(view, R.id.ck_check_all, "field 'ckCheckAll'");


        view = finder.findRequiredView(source, R.id.tv_goods_price_and_carriage, "field 'tvGoodsPriceAndCarriage'");
        target.tvGoodsPriceAndCarriage = finder.castView(view, R.id.tv_goods_price_and_carriage, "field 'tvGoodsPriceAndCarriage'");

        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");

        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");

    }

    /**
     * Nulls every field that inject filled, so later code can test a field for null to tell
     * whether the view is gone.
     */
    @Override
    public void reset(T target) {
        target.tvPay = null;

        target.rvMaintain = null;

        target.ckCheckAll = null;

        target.tvGoodsPriceAndCarriage = null;

        target.pb = null;

        target.rlEmpty = null;

    }
}
