/*
 * Binds the seven view fields of a StoreAdapter.ViewHolder to the views with matching ids inside
 * one store row, and can null them again. ButterKnife.inject in the holder's constructor reaches
 * inject here with the row view as source.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreAdapter$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.adapter.store.StoreAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    /**
     * findOptionalView yields null for an id missing from the row layout, leaving that field null.
     * castView casts to the field's type and names the field in its error when the cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.sdv_store_address, null);
        target.sdvStoreAddress = finder.castView(view, R.id.sdv_store_address, "field 'sdvStoreAddress'");
        view = finder.findOptionalView(source, R.id.tv_name_stroe_address, null);
        target.tvNameStroeAddress = finder.castView(view, R.id.tv_name_stroe_address, "field 'tvNameStroeAddress'");
        view = finder.findOptionalView(source, R.id.tv_distance_stroe, null);
        target.tvDistanceStroe = finder.castView(view, R.id.tv_distance_stroe, "field 'tvDistanceStroe'");
        view = finder.findOptionalView(source, R.id.tv_grade_stroe, null);
        target.tvGradeStroe = finder.castView(view, R.id.tv_grade_stroe, "field 'tvGradeStroe'");
        view = finder.findOptionalView(source, R.id.tv_order_number_stroe, null);
        target.tvOrderNumberStroe = finder.castView(view, R.id.tv_order_number_stroe, "field 'tvOrderNumberStroe'");
        view = finder.findOptionalView(source, R.id.tv_work_time_stroe, null);
        target.tvWorkTimeStroe = finder.castView(view, R.id.tv_work_time_stroe, "field 'tvWorkTimeStroe'");
        view = finder.findOptionalView(source, R.id.tv_address_stroe_address, null);
        target.tvAddressStroeAddress = finder.castView(view, R.id.tv_address_stroe_address, "field 'tvAddressStroeAddress'");
    }

    /**
     * Drops every reference inject set. The two methods must list the same fields.
     */
    @Override public void reset(T target) {
        target.sdvStoreAddress = null;
        target.tvNameStroeAddress = null;
        target.tvDistanceStroe = null;
        target.tvGradeStroe = null;
        target.tvOrderNumberStroe = null;
        target.tvWorkTimeStroe = null;
        target.tvAddressStroeAddress = null;
    }
}
