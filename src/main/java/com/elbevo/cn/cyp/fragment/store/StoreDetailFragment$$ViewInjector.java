/*
 * Copies views out of an inflated store-detail layout into the matching fields of a
 * StoreDetailFragment, and clears them again. The fragment calls inject through ButterKnife.inject
 * right after inflating its layout, and reset through ButterKnife.reset in onDestroyView, so the
 * fields hold live views only between those two calls. Each binding is a pair: findRequiredView
 * looks the id up in the source view, then castView converts the result to the type of the field
 * it is assigned to. The quoted string names the field in the error ButterKnife raises when the
 * view is missing or has the wrong type.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by StoreDetailFragment so the fields can be reached directly; they are
 * package-private there, and this class in the same package relies on that.
 */
public class StoreDetailFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.store.StoreDetailFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the root view the fragment inflated, and the finder searches it for each id. Every
     * id below must exist in that layout, or inject stops at the first missing one with an
     * exception.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the castView call that
        // follows it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_store_picture, "field 'ivStorePicture'");
        target.ivStorePicture = finder.castView(view, R.id.iv_store_picture, "field 'ivStorePicture'");
        view = finder.findRequiredView(source, R.id.tv_distance_store_detial, "field 'tvDistanceStoreDetial'");
        target.tvDistanceStoreDetial = finder.castView(view, R.id.tv_distance_store_detial, "field 'tvDistanceStoreDetial'");
        view = finder.findRequiredView(source, R.id.tv_location_store_detial, "field 'tvLocationStoreDetial'");
        target.tvLocationStoreDetial = finder.castView(view, R.id.tv_location_store_detial, "field 'tvLocationStoreDetial'");
        view = finder.findRequiredView(source, R.id.tv_gps_store_detial, "field 'tvGpsStoreDetial'");
        target.tvGpsStoreDetial = finder.castView(view, R.id.tv_gps_store_detial, "field 'tvGpsStoreDetial'");
        view = finder.findRequiredView(source, R.id.ll_phone_store_detail, "field 'llPhoneStoreDetail'");
        target.llPhoneStoreDetail = finder.castView(view, R.id.ll_phone_store_detail, "field 'llPhoneStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_service_time_store_detail, "field 'tvServiceTimeStoreDetail'");
        target.tvServiceTimeStoreDetail = finder.castView(view, R.id.tv_service_time_store_detail, "field 'tvServiceTimeStoreDetail'");
        view = finder.findRequiredView(source, R.id.ll_service_store_detail, "field 'llServiceStoreDetail'");
        target.llServiceStoreDetail = finder.castView(view, R.id.ll_service_store_detail, "field 'llServiceStoreDetail'");
        view = finder.findRequiredView(source, R.id.ll_beauty_store_detail, "field 'llBeautyStoreDetail'");
        target.llBeautyStoreDetail = finder.castView(view, R.id.ll_beauty_store_detail, "field 'llBeautyStoreDetail'");
        // The two drawee fields, the store photo above and the commenter avatar here, are later
        // filled by setImageURI in the fragment rather than with text.
        view = finder.findRequiredView(source, R.id.sdv_user_header_store_detail, "field 'sdvUserHeaderStoreDetail'");
        target.sdvUserHeaderStoreDetail = finder.castView(view, R.id.sdv_user_header_store_detail, "field 'sdvUserHeaderStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_name_store_detail, "field 'tvUserNameStoreDetail'");
        target.tvUserNameStoreDetail = finder.castView(view, R.id.tv_user_name_store_detail, "field 'tvUserNameStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_comments_time_store_detail, "field 'tvUserCommentsTimeStoreDetail'");
        target.tvUserCommentsTimeStoreDetail = finder.castView(view, R.id.tv_user_comments_time_store_detail, "field 'tvUserCommentsTimeStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_user_comments_store_detail, "field 'tvUserCommentsStoreDetail'");
        target.tvUserCommentsStoreDetail = finder.castView(view, R.id.tv_user_comments_store_detail, "field 'tvUserCommentsStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_all_comments_store_detail, "field 'tvAllCommentsStoreDetail'");
        target.tvAllCommentsStoreDetail = finder.castView(view, R.id.tv_all_comments_store_detail, "field 'tvAllCommentsStoreDetail'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.ll_empty_comment, "field 'llEmptyComment'");
        target.llEmptyComment = finder.castView(view, R.id.ll_empty_comment, "field 'llEmptyComment'");
        view = finder.findRequiredView(source, R.id.tv_name_store_detail, "field 'tvNameStoreDetail'");
        target.tvNameStoreDetail = finder.castView(view, R.id.tv_name_store_detail, "field 'tvNameStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_phone_store_detail, "field 'tvPhoneStoreDetail'");
        target.tvPhoneStoreDetail = finder.castView(view, R.id.tv_phone_store_detail, "field 'tvPhoneStoreDetail'");
        view = finder.findRequiredView(source, R.id.tv_comment_store_detail, "field 'tvCommentStoreDetail'");
        target.tvCommentStoreDetail = finder.castView(view, R.id.tv_comment_store_detail, "field 'tvCommentStoreDetail'");
    }

    /**
     * Sets back to null exactly the 18 fields that inject assigns. The fragment's network
     * callbacks test tvNameStoreDetail and llComment for null after this runs, so those two must
     * stay in this list for the late-response guard to work.
     */
    @Override public void reset(T target) {
        target.ivStorePicture = null;
        target.tvDistanceStoreDetial = null;
        target.tvLocationStoreDetial = null;
        target.tvGpsStoreDetial = null;
        target.llPhoneStoreDetail = null;
        target.tvServiceTimeStoreDetail = null;
        target.llServiceStoreDetail = null;
        target.llBeautyStoreDetail = null;
        target.sdvUserHeaderStoreDetail = null;
        target.tvUserNameStoreDetail = null;
        target.tvUserCommentsTimeStoreDetail = null;
        target.tvUserCommentsStoreDetail = null;
        target.tvAllCommentsStoreDetail = null;
        target.llComment = null;
        target.llEmptyComment = null;
        target.tvNameStoreDetail = null;
        target.tvPhoneStoreDetail = null;
        target.tvCommentStoreDetail = null;
    }
}
