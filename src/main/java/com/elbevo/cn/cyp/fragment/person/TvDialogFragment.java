/*
 * Shows a small confirmation dialog with a message and cancel and OK buttons, and reports the
 * user's choice to a listener the caller supplies. showDialog removes any fragment already
 * registered under the same tag, then shows a fresh instance that carries the message in its
 * arguments and has the listener set directly on the object. onCreate reads the message, and
 * onCreateView binds the views, fills in the text and routes both button clicks to onClick.
 * onClick calls the listener and dismisses the dialog.
 */
package com.elbevo.cn.cyp.fragment.person;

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

public class TvDialogFragment extends DialogFragment implements View.OnClickListener{
    public static final String TAG = TvDialogFragment.class.getSimpleName();
    private static final String ARG_INFO = "info";

    @InjectView(R.id.tv)
    TextView tv;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    private String info = "";

    /**
     * The listener is held only in this field, not in the arguments, so an instance the framework
     * recreates has no listener, and its buttons then neither notify nor dismiss.
     */
    public OnResponseListenter listenter;


    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public TvDialogFragment() {

    }

    private static TvDialogFragment getInstance(String info) {
        TvDialogFragment dialogFragment = new TvDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_INFO, info);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static void showDialog(AppCompatActivity activity, String info, OnResponseListenter listenter) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Removing an earlier instance found by TAG in the same transaction keeps two copies from
        // stacking.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (null != fragment) {
            fragmentTransaction.remove(fragment);
        }
        // Because of the back stack entry, Back dismisses the dialog by popping the transaction.
        fragmentTransaction.addToBackStack(null);
        TvDialogFragment dialogFragment = getInstance(info);
        dialogFragment.setListener(listenter);
        dialogFragment.show(fragmentTransaction, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title area while keeping the current theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());

        if (getArguments() != null) {
            info = (String) getArguments().get(ARG_INFO);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_tv, container, false);
        initView(view);
        bindData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void bindData() {
        // A null or empty message leaves the layout's default text in place.
        if(!TextUtils.isEmpty(info)){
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

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_cancel: {
                if (listenter != null) {
                    listenter.cancal();
                    dismiss();
                }
                break;
            }
            case R.id.tv_ok: {
                if (listenter != null) {
                    listenter.ok();
                    dismiss();
                }
                break;
            }
            default:
                break;
        }
    }

    public void setListener(OnResponseListenter listenter) {
        this.listenter = listenter;
    }

    public interface OnResponseListenter {
        void cancal();

        void ok();
    }

}
