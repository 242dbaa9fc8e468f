/*
 * Binds the seventeen views that MainActivity's layout must contain to the activity's fields, and
 * clears them again. inject looks up each resource id in the given source through the ButterKnife
 * Finder and casts the view to the field's declared type. reset sets every one of those fields
 * back to null. The quoted field description passed with each id is the text the finder uses in
 * its error message when a lookup or cast fails.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/**
 * The type bound T lets inject write the package-private view fields of MainActivity or any
 * subclass of it.
 */
public class MainActivity$$ViewInjector<T extends MainActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is cast
        // and stored.
        View view;
        // findRequiredView does not return null. If the id is missing from the source, it fails
        // with an error that names mToolbar, so a layout without one of these ids stops injection
        // at that field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView converts the found view to the field's type, which here is Toolbar. If the view
        // in the layout has another class, the cast fails and the error names the same field.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
        target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
        view = finder.findRequiredView(source, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        target.mLlCategoryBottom = finder.castView(view, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        view = finder.findRequiredView(source, R.id.ll_indulgence_bottom, "field 'mLlIndulgenceBottom'");
        target.mLlIndulgenceBottom = finder.castView(view, R.id.ll_indulgence_bottom, "field 'mLlIndulgenceBottom'");
        view = finder.findRequiredView(source, R.id.ll_store_bottom, "field 'mLlStoreBottom'");
        target.mLlStoreBottom = finder.castView(view, R.id.ll_store_bottom, "field 'mLlStoreBottom'");
        view = finder.findRequiredView(source, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        target.mLlPersonBottom = finder.castView(view, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        // The icon and label of each bottom tab are bound as separate fields so that
        // MainActivity.setLlSelected can recolor each of them on its own.
        view = finder.findRequiredView(source, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        target.ivCategoryBootom = finder.castView(view, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        view = finder.findRequiredView(source, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        target.tvCategoryBootom = finder.castView(view, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        view = finder.findRequiredView(source, R.id.iv_indulgence_bootom, "field 'ivIndulgenceBootom'");
        target.ivIndulgenceBootom = finder.castView(view, R.id.iv_indulgence_bootom, "field 'ivIndulgenceBootom'");
        view = finder.findRequiredView(source, R.id.tv_indulgence_bootom, "field 'tvIndulgenceBootom'");
        target.tvIndulgenceBootom = finder.castView(view, R.id.tv_indulgence_bootom, "field 'tvIndulgenceBootom'");
        view = finder.findRequiredView(source, R.id.iv_store_bootom, "field 'ivStoreBootom'");
        target.ivStoreBootom = finder.castView(view, R.id.iv_store_bootom, "field 'ivStoreBootom'");
        view = finder.findRequiredView(source, R.id.tv_store_bootom, "field 'tvStoreBootom'");
        target.tvStoreBootom = finder.castView(view, R.id.tv_store_bootom, "field 'tvStoreBootom'");
        view = finder.findRequiredView(source, R.id.iv_per_bootom, "field 'ivPerBootom'");
        target.ivPerBootom = finder.castView(view, R.id.iv_per_bootom, "field 'ivPerBootom'");
        view = finder.findRequiredView(source, R.id.tv_per_bootom, "field 'tvPerBootom'");
        target.tvPerBootom = finder.castView(view, R.id.tv_per_bootom, "field 'tvPerBootom'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // ivWelcome is bound last. Any field bound before a failed lookup stays assigned on the
        // target.
        view = finder.findRequiredView(source, R.id.iv_welcome, "field 'ivWelcome'");
        target.ivWelcome = finder.castView(view, R.id.iv_welcome, "field 'ivWelcome'");
    }

    @Override
    public void reset(T target) {
        // Clears the same seventeen fields that inject set, in the same order. After reset, any
        // call on these fields throws a NullPointerException until inject runs again.
        target.mToolbar = null;
        target.mContainer = null;
        target.mRlBottom = null;
        target.mLlCategoryBottom = null;
        target.mLlIndulgenceBottom = null;
        target.mLlStoreBottom = null;
        target.mLlPersonBottom = null;
        target.ivCategoryBootom = null;
        target.tvCategoryBootom = null;
        target.ivIndulgenceBootom = null;
        target.tvIndulgenceBootom = null;
        target.ivStoreBootom = null;
        target.tvStoreBootom = null;
        target.ivPerBootom = null;
        target.tvPerBootom = null;
        target.llContent = null;
        target.ivWelcome = null;
    }
}
