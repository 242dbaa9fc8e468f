/*
 * Copies six views from the store-evaluation layout into StoreEvaluateFragment's fields and clears
 * them again. inject looks each id up with findRequiredView, which throws with the quoted field
 * description when the view is absent, and castView then narrows the view to the field's declared
 * type. reset sets the same six fields to null. The fragment runs these through ButterKnife.inject
 * after inflating and through ButterKnife.reset in onDestroyView.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class StoreEvaluateFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.person.StoreEvaluateFragment> implements ButterKnife.Injector<T> {

  /**
   * Runs the lookups in field order and reuses one local for every view found; the first missing
   * id stops the method, leaving the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingBar_send_out_speek, "field 'ratingBarSendOutSpeek'");
    target.ratingBarSendOutSpeek = finder.castView(view, R.id.ratingBar_send_out_speek, "field 'ratingBarSendOutSpeek'");
    view = finder.findRequiredView(source, R.id.ratingBar_service_attitude, "field 'ratingBarServiceAttitude'");
    target.ratingBarServiceAttitude = finder.castView(view, R.id.ratingBar_service_attitude, "field 'ratingBarServiceAttitude'");
    view = finder.findRequiredView(source, R.id.ratingBar_store_environment, "field 'ratingBarStoreEnvironment'");
    target.ratingBarStoreEnvironment = finder.castView(view, R.id.ratingBar_store_environment, "field 'ratingBarStoreEnvironment'");
    view = finder.findRequiredView(source, R.id.ratingBar_ervice_quality, "field 'ratingBarErviceQuality'");
    target.ratingBarErviceQuality = finder.castView(view, R.id.ratingBar_ervice_quality, "field 'ratingBarErviceQuality'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
    target.tvFinishEvaluate = finder.castView(view, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
  }

  /**
   * Drops the view references so the fragment holds none after its views are destroyed.
   */
  @Override public void reset(T target) {
    target.ratingBarSendOutSpeek = null;
    target.ratingBarServiceAttitude = null;
    target.ratingBarStoreEnvironment = null;
    target.ratingBarErviceQuality = null;
    target.etContent = null;
    target.tvFinishEvaluate = null;
  }
}
