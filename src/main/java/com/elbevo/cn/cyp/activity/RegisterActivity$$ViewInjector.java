/*
 * Binds the register screen's views into the fields of a RegisterActivity and later clears them.
 * inject looks up each view by resource id in source through the finder, fails if a required view
 * is absent (the quoted field name goes into that error text), and casts it to the field's type.
 * reset nulls the same eight fields, so both methods must list the same views whenever one is
 * added or removed.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup: each pair of lines finds a required view and
    // then assigns it, cast, to the matching target field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    view = finder.findRequiredView(source, R.id.et_phone_number_register, "field 'etPhoneNumberRegister'");
    target.etPhoneNumberRegister = finder.castView(view, R.id.et_phone_number_register, "field 'etPhoneNumberRegister'");
    view = finder.findRequiredView(source, R.id.et_security_code_register, "field 'etSecurityCodeRegister'");
    target.etSecurityCodeRegister = finder.castView(view, R.id.et_security_code_register, "field 'etSecurityCodeRegister'");
    view = finder.findRequiredView(source, R.id.tv_get_security_code_register, "field 'tvGetSecurityCodeRegister'");
    target.tvGetSecurityCodeRegister = finder.castView(view, R.id.tv_get_security_code_register, "field 'tvGetSecurityCodeRegister'");
    view = finder.findRequiredView(source, R.id.et_pwd_register, "field 'etPwdRegister'");
    target.etPwdRegister = finder.castView(view, R.id.et_pwd_register, "field 'etPwdRegister'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'");
    target.tvRegistrationProtocol = finder.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'");
  }

  @Override
  public void reset(T target) {
    // Nulling each field drops the target's references to its views once they are no longer
    // needed.
    target.ivBackActionbar = null;
    target.tvTitleActionbar = null;
    target.etPhoneNumberRegister = null;
    target.etSecurityCodeRegister = null;
    target.tvGetSecurityCodeRegister = null;
    target.etPwdRegister = null;
    target.tvRegister = null;
    target.tvRegistrationProtocol = null;
  }
}
