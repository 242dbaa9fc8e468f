/*
 * Shows a search screen. Its button reads the trimmed keyword and, if it is non-empty, hands it to
 * the result fragment; an empty keyword only raises a toast. jumpIn swaps this screen into the
 * activity's container and puts it on the back stack, so Back returns to the previous screen.
 * Views are bound in onCreateView and released in onDestroyView, so the click handler can only
 * work while the view exists.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.ToastUtils;

/**
 * 搜索商品：输入关键字后在商品列表中显示名称含有关键字的商品
 */
public class SearchGoodsFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = SearchGoodsFragment.class.getSimpleName();

    @InjectView(R.id.et_search_goods)
    EditText etSearchGoods;
    @InjectView(R.id.tv_search_goods)
    TextView tvSearchGoods;

    public static SearchGoodsFragment newInstance() {
        return new SearchGoodsFragment();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of the change possibly being lost if the activity is later restored.
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        ButterKnife.inject(this, view);
        tvSearchGoods.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume rather than once, so it is put back when the user returns
        // here from the result screen through the back stack.
        setTitle(getString(R.string.title_search_goods));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming makes input of only spaces, such as "   ", count as empty and trigger the
        // toast.
        String keyword = etSearchGoods.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.s(getActivity(), getString(R.string.toast_empty_search_goods));
        } else {
            // 没有分类和品牌时，商品列表把关键字作为搜索条件
            SearchGoodsResult2Fragment.jumpIn(mMainActivity, keyword, "");
        }
    }
}
