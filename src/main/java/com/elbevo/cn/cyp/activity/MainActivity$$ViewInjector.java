package com.elbevo.cn.cyp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class MainActivity$$ViewInjector<T extends MainActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup.
        View view;
        // findRequiredView throws when the id is absent from the source, so every id here must
        // exist in activity_main. The quoted field name goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView throws when the found view is not of the field's type, for example if
        // R.id.toolbar were not a support Toolbar.
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = (FrameLayout) finder.castView(view, R.id.container, "field 'mContainer'");
        view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
        target.mRlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
        view = (View) finder.findRequiredView(source, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        target.mLlCategoryBottom = (LinearLayout) finder.castView(view, R.id.ll_category_bottom, "field 'mLlCategoryBottom'");
        view = (View) finder.findRequiredView(source, R.id.ll_indulgence_bottom, "field 'mLlIndulgenceBottom'");
        target.mLlIndulgenceBottom = (LinearLayout) finder.castView(view, R.id.ll_indulgence_bottom, "field 'mLlIndulgenceBottom'");
        view = (View) finder.findRequiredView(source, R.id.ll_store_bottom, "field 'mLlStoreBottom'");
        target.mLlStoreBottom = (LinearLayout) finder.castView(view, R.id.ll_store_bottom, "field 'mLlStoreBottom'");
        view = (View) finder.findRequiredView(source, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        target.mLlPersonBottom = (LinearLayout) finder.castView(view, R.id.ll_person_bottom, "field 'mLlPersonBottom'");
        view = (View) finder.findRequiredView(source, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        target.ivCategoryBootom = (ImageView) finder.castView(view, R.id.iv_category_bootom, "field 'ivCategoryBootom'");
        view = (View) finder.findRequiredView(source, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        target.tvCategoryBootom = (TextView) finder.castView(view, R.id.tv_category_bootom, "field 'tvCategoryBootom'");
        view = (View) finder.findRequiredView(source, R.id.iv_indulgence_bootom, "field 'ivIndulgenceBootom'");
        target.ivIndulgenceBootom = (ImageView) finder.castView(view, R.id.iv_indulgence_bootom, "field 'ivIndulgenceBootom'");
        view = (View) finder.findRequiredView(source, R.id.tv_indulgence_bootom, "field 'tvIndulgenceBootom'");
        target.tvIndulgenceBootom = (TextView) finder.castView(view, R.id.tv_indulgence_bootom, "field 'tvIndulgenceBootom'");
        view = (View) finder.findRequiredView(source, R.id.iv_store_bootom, "field 'ivStoreBootom'");
        target.ivStoreBootom = (ImageView) finder.castView(view, R.id.iv_store_bootom, "field 'ivStoreBootom'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_bootom, "field 'tvStoreBootom'");
        target.tvStoreBootom = (TextView) finder.castView(view, R.id.tv_store_bootom, "field 'tvStoreBootom'");
        view = (View) finder.findRequiredView(source, R.id.iv_per_bootom, "field 'ivPerBootom'");
        target.ivPerBootom = (ImageView) finder.castView(view, R.id.iv_per_bootom, "field 'ivPerBootom'");
        view = (View) finder.findRequiredView(source, R.id.tv_per_bootom, "field 'tvPerBootom'");
        target.tvPerBootom = (TextView) finder.castView(view, R.id.tv_per_bootom, "field 'tvPerBootom'");
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        // ivWelcome is read later by the delayed hide posted in onCreate, so it must be bound
        // here.
        view = (View) finder.findRequiredView(source, R.id.iv_welcome, "field 'ivWelcome'");
        target.ivWelcome = (ImageView) finder.castView(view, R.id.iv_welcome, "field 'ivWelcome'");
    }

    @Override
    public void reset(T target) {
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
