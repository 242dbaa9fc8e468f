package com.elbevo.cn.cyp.fragment.store;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * ButterKnife finds this injector by the name StoreHome$$ViewInjector. The field assignments
 * require those fields in StoreHome to stay non-private.
 */
public class StoreHome$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.store.StoreHome> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every view here is required: findRequiredView throws when the id is missing from the
        // inflated layout. The field description appears in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_beauty, "field 'tvBeauty'");
        target.tvBeauty = (RadioButton) finder.castView(view, R.id.tv_beauty, "field 'tvBeauty'");
        view = (View) finder.findRequiredView(source, R.id.tv_maintain, "field 'tvMaintain'");
        target.tvMaintain = (RadioButton) finder.castView(view, R.id.tv_maintain, "field 'tvMaintain'");
        view = (View) finder.findRequiredView(source, R.id.tv_4s, "field 'tv4s'");
        target.tv4s = (RadioButton) finder.castView(view, R.id.tv_4s, "field 'tv4s'");
        view = (View) finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
        target.rgType = (RadioGroup) finder.castView(view, R.id.rg_type, "field 'rgType'");
        view = (View) finder.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity'");
        target.tvProvinceCity = (TextView) finder.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'");
        view = (View) finder.findRequiredView(source, R.id.tv_default_selection, "field 'tvDefaultSelection'");
        target.tvDefaultSelection = (TextView) finder.castView(view, R.id.tv_default_selection, "field 'tvDefaultSelection'");
        view = (View) finder.findRequiredView(source, R.id.tv_selection, "field 'tvSelection'");
        target.tvSelection = (TextView) finder.castView(view, R.id.tv_selection, "field 'tvSelection'");
        view = (View) finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
        target.prrcv = (PullToRefreshRecyclerView) finder.castView(view, R.id.prrcv, "field 'prrcv'");
        view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = (RelativeLayout) finder.castView(view, R.id.pb, "field 'pb'");
        view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    }

    /**
     * Run by ButterKnife.reset in onDestroyView. After that, every view field is null until the
     * next injection.
     */
    public void reset(T target) {
        target.tvBeauty = null;
        target.tvMaintain = null;
        target.tv4s = null;
        target.rgType = null;
        target.tvProvinceCity = null;
        target.tvDefaultSelection = null;
        target.tvSelection = null;
        target.prrcv = null;
        target.pb = null;
        target.rlEmpty = null;
    }
}
