/*
 * Binds ForgetPwdActivity's view fields to its layout. inject looks up each of the seven required
 * ids in source, casts each view to its field's declared type and stores it on target; reset nulls
 * the same seven fields. ButterKnife.inject(activity) finds this class by the target's class name
 * plus the $$ViewInjector suffix, so its name and package must match the activity.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted field
    // description appears in that error, so inject must run after setContentView.
    view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    view = finder.findRequiredView(source, R.id.et_phone_number_forget_pwd, "field 'etPhoneNumberForgetPwd'");
    target.etPhoneNumberForgetPwd = finder.castView(view, R.id.et_phone_number_forget_pwd, "field 'etPhoneNumberForgetPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_forget_pwd, "field 'etPwdForgetPwd'");
    target.etPwdForgetPwd = finder.castView(view, R.id.et_pwd_forget_pwd, "field 'etPwdForgetPwd'");
    view = finder.findRequiredView(source, R.id.et_security_code_forget_pwd, "field 'etSecurityCodeForgetPwd'");
    target.etSecurityCodeForgetPwd = finder.castView(view, R.id.et_security_code_forget_pwd, "field 'etSecurityCodeForgetPwd'");
    view = finder.findRequiredView(source, R.id.tv_get_security_code_forget_pwd, "field 'tvGetSecurityCodeForgetPwd'");
    target.tvGetSecurityCodeForgetPwd = finder.castView(view, R.id.tv_get_security_code_forget_pwd, "field 'tvGetSecurityCodeForgetPwd'");
    view = finder.findRequiredView(source, R.id.tv_finish_forget_pwd, "field 'tvFinishForgetPwd'");
    target.tvFinishForgetPwd = finder.castView(view, R.id.tv_finish_forget_pwd, "field 'tvFinishForgetPwd'");
  }

  /**
   * Clearing the fields drops the references to the views; the activity's fields stay null until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.ivBackActionbar = null;
    target.tvTitleActionbar = null;
    target.etPhoneNumberForgetPwd = null;
    target.etPwdForgetPwd = null;
    target.etSecurityCodeForgetPwd = null;
    target.tvGetSecurityCodeForgetPwd = null;
    target.tvFinishForgetPwd = null;
  }
}
