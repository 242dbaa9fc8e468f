/*
 * Binds LoginActivity's eight view fields to their layout views and clears them again. inject
 * looks up each id in source through the finder, which requires the view to exist. It then casts
 * the view to the field's type and assigns it to target, passing the quoted field name so a
 * missing or wrongly typed view is reported by name. reset sets the same eight fields back to null
 * so the activity no longer holds the views.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses one lookup followed by one cast. Adding a view field to LoginActivity
    // therefore means adding one such pair here and one null assignment in reset.
    view = finder.findRequiredView(source, R.id.et_user_name_login, "field 'etUserNameLogin'");
    target.etUserNameLogin = finder.castView(view, R.id.et_user_name_login, "field 'etUserNameLogin'");
    view = finder.findRequiredView(source, R.id.et_user_pwd_login, "field 'etUserPwdLogin'");
    target.etUserPwdLogin = finder.castView(view, R.id.et_user_pwd_login, "field 'etUserPwdLogin'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin'");
    target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_the_password_login, "field 'tvForgetThePasswordLogin'");
    target.tvForgetThePasswordLogin = finder.castView(view, R.id.tv_forget_the_password_login, "field 'tvForgetThePasswordLogin'");
    view = finder.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin'");
    target.llQqLogin = finder.castView(view, R.id.ll_qq_login, "field 'llQqLogin'");
    view = finder.findRequiredView(source, R.id.ll_weixin_login, "field 'llWeixinLogin'");
    target.llWeixinLogin = finder.castView(view, R.id.ll_weixin_login, "field 'llWeixinLogin'");
    view = finder.findRequiredView(source, R.id.ll_sina_login, "field 'llSinaLogin'");
    target.llSinaLogin = finder.castView(view, R.id.ll_sina_login, "field 'llSinaLogin'");
  }

  @Override public void reset(T target) {
    target.etUserNameLogin = null;
    target.etUserPwdLogin = null;
    target.tvLogin = null;
    target.tvRegisterLogin = null;
    target.tvForgetThePasswordLogin = null;
    target.llQqLogin = null;
    target.llWeixinLogin = null;
    target.llSinaLogin = null;
  }
}
