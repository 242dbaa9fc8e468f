package com.elbevo.cn.cyp.fragment.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/**
 * Injector for the popup ViewHolder, also found by name. All lookups are optional because each
 * popup layout holds only some of these ids.
 */
public class StoreHome$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.store.StoreHome.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findOptionalView returns null for an absent id, so that field stays null. Callers must
        // only use the fields of the popup they opened.
        view = (View) finder.findOptionalView(source, R.id.lv_province, null);
        target.lvProvince = (ListView) finder.castView(view, R.id.lv_province, "field 'lvProvince'");
        view = (View) finder.findOptionalView(source, R.id.lv_city, null);
        target.lvCity = (ListView) finder.castView(view, R.id.lv_city, "field 'lvCity'");
        view = (View) finder.findOptionalView(source, R.id.lv_default_choose, null);
        target.lvDefaultChoose = (ListView) finder.castView(view, R.id.lv_default_choose, "field 'lvDefaultChoose'");
        view = (View) finder.findOptionalView(source, R.id.ck_quick_service_store, null);
        target.ckQuickServiceStore = (CheckBox) finder.castView(view, R.id.ck_quick_service_store, "field 'ckQuickServiceStore'");
        view = (View) finder.findOptionalView(source, R.id.ck_service_store, null);
        target.ckServiceStore = (CheckBox) finder.castView(view, R.id.ck_service_store, "field 'ckServiceStore'");
        view = (View) finder.findOptionalView(source, R.id.tv_reset_choose, null);
        target.tvResetChoose = (TextView) finder.castView(view, R.id.tv_reset_choose, "field 'tvResetChoose'");
        view = (View) finder.findOptionalView(source, R.id.tv_finish_choose, null);
        target.tvFinishChoose = (TextView) finder.castView(view, R.id.tv_finish_choose, "field 'tvFinishChoose'");
    }

    /**
     * Only this nulls the holder's fields. Nothing shown calls reset on a ViewHolder.
     */
    public void reset(T target) {
        target.lvProvince = null;
        target.lvCity = null;
        target.lvDefaultChoose = null;
        target.ckQuickServiceStore = null;
        target.ckServiceStore = null;
        target.tvResetChoose = null;
        target.tvFinishChoose = null;
    }
}
