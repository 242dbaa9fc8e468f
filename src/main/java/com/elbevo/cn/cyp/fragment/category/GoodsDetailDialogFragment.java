/*
 * Shows a dialog that lists a product's SKUs as radio buttons and reports the choice. A caller
 * uses showDialog, which builds the fragment with the GoodDetail in its arguments, removes any
 * earlier instance and shows the new one on the back stack. onCreate reads the detail back,
 * onCreateView binds the views and fills the group, and a click on confirm or cancel calls the
 * listener before dismissing. The listener lives only in a field, not in the arguments, so a
 * fragment recreated by the system has none and its clicks just dismiss.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.GoodDetail;

import java.util.List;

/**
 * 选择商品属性（sku）的对话框，确定时把选中的sku id交给监听者
 */
public class GoodsDetailDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The same tag is used to find an existing dialog and to show the new one.
     */
    public static final String TAG = GoodsDetailDialogFragment.class.getSimpleName();
    private static final String ARG_GOOD_DETAIL = "goodDetail";

    @InjectView(R.id.tv_goods_name_dialog)
    TextView tvGoodsNameDialog;
    @InjectView(R.id.tv_sku_attr_dialog)
    TextView tvSkuAttrDialog;
    @InjectView(R.id.rg_sku_dialog)
    RadioGroup rgSkuDialog;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_ok)
    TextView tvOk;

    private GoodDetail goodDetail;

    public OnResponseListenter listenter;

    /**
     * Private, so callers go through showDialog; the detail travels in the arguments Bundle, which
     * is why GoodDetail and its nested types are Serializable.
     */
    private static GoodsDetailDialogFragment getInstance(GoodDetail goodDetail) {
        GoodsDetailDialogFragment goodsDetailDialogFragment = new GoodsDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_GOOD_DETAIL, goodDetail);
        goodsDetailDialogFragment.setArguments(bundle);
        return goodsDetailDialogFragment;
    }

    public static void showDialog(AppCompatActivity activity, GoodDetail goodDetail, OnResponseListenter listenter) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Looks up a dialog still shown under the same tag and removes it in the same transaction,
        // so repeated taps leave only one dialog.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        // With the transaction on the back stack, pressing Back pops it and takes the dialog away.
        fragmentTransaction.addToBackStack(null);
        GoodsDetailDialogFragment dialogFragment = GoodsDetailDialogFragment.getInstance(goodDetail);
        dialogFragment.setListener(listenter);
        // show commits the given transaction, with the removal and the back stack entry, under TAG
        // so that the next showDialog can find this one.
        dialogFragment.show(fragmentTransaction, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area; it has to be set before the dialog is
        // created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        if (getArguments() != null) {
            // Stays null without arguments, and bindData reads it right away, so the fragment has
            // to be built through getInstance.
            goodDetail = (GoodDetail) getArguments().getSerializable(ARG_GOOD_DETAIL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_goods_detail, container, false);
        ButterKnife.inject(this, view);
        // bindData needs the injected views, so it runs after ButterKnife.inject.
        bindData();
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        return view;
    }

    /**
     * 每个sku一个单选按钮，tag是sku id，默认选中第一个
     */
    private void bindData() {
        tvGoodsNameDialog.setText(goodDetail.getName());
        tvSkuAttrDialog.setText(goodDetail.getSku_attr());
        List<GoodDetail.SkusEntity> skus = goodDetail.getSkus();
        // An empty skus list adds no buttons and leaves nothing checked, so confirm then reports
        // an empty string.
        for (int i = 0; i < skus.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_sku_dialog, rgSkuDialog, false);
            // Every inflated button carries the layout's id, so each gets a fresh unique one;
            // RadioGroup needs distinct ids to keep a single button checked and to report it
            // through getCheckedRadioButtonId.
            radioButton.setId(View.generateViewId());
            // The SKU id rides on the tag and is read back on confirm.
            radioButton.setTag(skus.get(i).getId());
            // Label is the name, two spaces, the currency string and the price: name "Red, XL"
            // with price "12.50" shows "Red, XL  ", then the money_us_dollar text, then "12.50".
            radioButton.setText(skus.get(i).getName() + "  " + getString(R.string.money_us_dollar) + skus.get(i).getPrice());
            rgSkuDialog.addView(radioButton);
            // Checking the first button means confirm returns the first SKU when the user changes
            // nothing.
            if (i == 0) {
                rgSkuDialog.check(radioButton.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listenter != null) {
                    listenter.cancal();
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
                break;
            case R.id.tv_ok:
                if (listenter != null) {
                    // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById
                    // then finds no view, and the listener receives "".
                    View checked = rgSkuDialog.findViewById(rgSkuDialog.getCheckedRadioButtonId());
                    listenter.ok(checked == null ? "" : (String) checked.getTag());
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnResponseListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Callback contract: cancal on cancel, and ok with the chosen SKU id, or "" when none was
     * checked.
     */
    public interface OnResponseListenter {
        void cancal();

        void ok(String sku);
    }
}
