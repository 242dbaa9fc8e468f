/*
 * Binds the store fragment's ten view fields from its inflated layout by resource id, and clears
 * them again. inject must run before any of these fields is read. Each lookup is required, so a
 * missing id stops binding with a message that names the quoted field. reset sets every field back
 * to null, so the fragment holds no view references after its view is gone.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreHome$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.store.StoreHome> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines finds the view by id under source, then casts it to the target field's
     * type. The description string is passed to both calls so that a failed lookup or cast names
     * the field.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_beauty, "field 'tvBeauty'");
        target.tvBeauty = finder.castView(view, R.id.tv_beauty, "field 'tvBeauty'");
        view = finder.findRequiredView(source, R.id.tv_maintain, "field 'tvMaintain'");
        target.tvMaintain = finder.castView(view, R.id.tv_maintain, "field 'tvMaintain'");
        view = finder.findRequiredView(source, R.id.tv_4s, "field 'tv4s'");
        target.tv4s = finder.castView(view, R.id.tv_4s, "field 'tv4s'");
        view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
        target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
        view = finder.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity'");
        target.tvProvinceCity = finder.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'");
        view = finder.findRequiredView(source, R.id.tv_default_selection, "field 'tvDefaultSelection'");
        target.tvDefaultSelection = finder.castView(view, R.id.tv_default_selection, "field 'tvDefaultSelection'");
        view = finder.findRequiredView(source, R.id.tv_selection, "field 'tvSelection'");
        target.tvSelection = finder.castView(view, R.id.tv_selection, "field 'tvSelection'");
        view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
        target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    }

    /**
     * Called through ButterKnife.reset from StoreHome.onDestroyView. After this the fields are
     * null, which is why StoreHome's network callbacks check pb before touching the views.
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
