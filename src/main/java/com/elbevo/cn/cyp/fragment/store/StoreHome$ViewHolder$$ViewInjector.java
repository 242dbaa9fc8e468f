/*
 * Binds the popup view holder's seven fields from whichever popup layout it is built over, and
 * clears them in reset. Every lookup is optional and passes no description, so an id that the
 * layout lacks leaves its field null instead of failing. StoreHome uses one holder type for three
 * different popup layouts, so each holder fills only the fields that its own layout contains.
 * Callers must only read the fields that belong to the popup they opened.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreHome$ViewHolder$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.store.StoreHome.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findOptionalView gives no error for a missing id, so castView then assigns null to
        // lvProvince.
        view = finder.findOptionalView(source, R.id.lv_province, null);
        target.lvProvince = finder.castView(view, R.id.lv_province, "field 'lvProvince'");
        view = finder.findOptionalView(source, R.id.lv_city, null);
        target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
        view = finder.findOptionalView(source, R.id.lv_default_choose, null);
        target.lvDefaultChoose = finder.castView(view, R.id.lv_default_choose, "field 'lvDefaultChoose'");
        view = finder.findOptionalView(source, R.id.ck_quick_service_store, null);
        target.ckQuickServiceStore = finder.castView(view, R.id.ck_quick_service_store, "field 'ckQuickServiceStore'");
        view = finder.findOptionalView(source, R.id.ck_service_store, null);
        target.ckServiceStore = finder.castView(view, R.id.ck_service_store, "field 'ckServiceStore'");
        view = finder.findOptionalView(source, R.id.tv_reset_choose, null);
        target.tvResetChoose = finder.castView(view, R.id.tv_reset_choose, "field 'tvResetChoose'");
        view = finder.findOptionalView(source, R.id.tv_finish_choose, null);
        target.tvFinishChoose = finder.castView(view, R.id.tv_finish_choose, "field 'tvFinishChoose'");
    }

    /**
     * Nothing in StoreHome calls this for the holder. A holder simply stops being used once a
     * newer popup replaces it as mCureentViewHolder.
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
