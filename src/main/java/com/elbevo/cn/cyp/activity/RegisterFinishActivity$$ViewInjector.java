/*
 * Binds the five views of the register-finish screen to the matching fields of a
 * RegisterFinishActivity, and clears them again. inject looks up each id in the given source
 * through the Finder and casts the view to the field's type. reset nulls the same fields, so it is
 * the counterpart of an earlier inject.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RegisterFinishActivity$$ViewInjector<T extends RegisterFinishActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, so if the layout lacks one of these ids,
   * injection stops with an error at that id. The quoted string names the field in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    view = finder.findRequiredView(source, R.id.sdv_head_register_finish, "field 'sdvHeadRegisterFinish'");
    target.sdvHeadRegisterFinish = finder.castView(view, R.id.sdv_head_register_finish, "field 'sdvHeadRegisterFinish'");
    view = finder.findRequiredView(source, R.id.et_nicakname_register_finish, "field 'etNicknameRegisterFinish'");
    target.etNicknameRegisterFinish = finder.castView(view, R.id.et_nicakname_register_finish, "field 'etNicknameRegisterFinish'");
    view = finder.findRequiredView(source, R.id.tv_register_finish, "field 'tvRegisterFinish'");
    target.tvRegisterFinish = finder.castView(view, R.id.tv_register_finish, "field 'tvRegisterFinish'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds these view references.
   */
  @Override public void reset(T target) {
    target.ivBackActionbar = null;
    target.tvTitleActionbar = null;
    target.sdvHeadRegisterFinish = null;
    target.etNicknameRegisterFinish = null;
    target.tvRegisterFinish = null;
  }
}
