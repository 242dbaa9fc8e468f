/*
 * Binds the tvCity field of a StoreCityBaseAdapter.ViewHolder to the tv_city view of a city row,
 * and can null it again.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreCityBaseAdapter$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.adapter.store.StoreCityBaseAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_city, null);
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    }

    @Override public void reset(T target) {
        target.tvCity = null;
    }
}
