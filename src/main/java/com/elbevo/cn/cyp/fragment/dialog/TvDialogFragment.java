/*
 * Shows a small two-button dialog. showDialog builds it with a text argument and a listener, and
 * onCreate reads the text back from the arguments. onCreateView inflates the layout, binds the
 * three views, shows the text and routes both buttons to onClick. A press calls ok or cancal on
 * the listener and then dismisses the dialog, and onDestroyView unbinds the views. The text
 * travels in the arguments bundle, while the listener lives only in a field.
 */
package com.elbevo.cn.cyp.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;

/**
 * 文本样例
 */
public class TvDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = TvDialogFragment.class.getSimpleName();
    /**
     * Key under which getInstance stores the text and onCreate reads it back.
     */
    private static final String ARG_INFO = "info";

    @InjectView(R.id.tv)
    TextView tv;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    private String info = "";

    public OnResponseListenter listenter;

    private static TvDialogFragment getInstance(String info) {
        TvDialogFragment dialogFragment = new TvDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_INFO, info);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Any dialog already shown under TAG is removed in the same transaction that shows the new
     * one, so an earlier copy is replaced. addToBackStack lets back pop the dialog, and show
     * commits the transaction.
     */
    public static void showDialog(AppCompatActivity activity, String info, OnResponseListenter listenter) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.addToBackStack(null);
        TvDialogFragment dialogFragment = TvDialogFragment.getInstance(info);
        dialogFragment.setListener(listenter);
        dialogFragment.show(fragmentTransaction, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar but keeps whatever theme the fragment already resolves.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        if (getArguments() != null) {
            info = (String) getArguments().get(ARG_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_tv, container, false);

        // Injection must come first, because bindData and initEvent use the fields it fills.
        initView(view);
        bindData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void bindData() {
        // A null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(info)) {
            tv.setText(info);
        }
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Both buttons act only when a listener is set. The callback runs first, then the dialog
     * dismisses, and with no listener a tap leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listenter != null) {
                    listenter.cancal();
                    dismiss();
                }
                break;
            case R.id.tv_ok:
                if (listenter != null) {
                    listenter.ok();
                    dismiss();
                }
                break;
        }
    }

    public void setListener(OnResponseListenter listenter) {
        this.listenter = listenter;
    }

    public interface OnResponseListenter {
        void ok();

        void cancal();
    }

}
