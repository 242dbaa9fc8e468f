/*
 * Shows a product's rich description. jumpIn replaces the container with a new instance that
 * carries the product id, onCreate reads the id back, and onCreateView inflates, binds the views
 * and starts a GET to the description endpoint with the id as a parameter. While the request runs,
 * the progress overlay stands in for the WebView; on success the returned HTML is loaded into the
 * WebView, and on failure only the overlay is hidden.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

/**
 * 图文详情：商品的图文介绍（服务器返回的html）
 */
public class GraphicDetailsFragment extends NotNaviFragment2 {
    public static final String TAG = GraphicDetailsFragment.class.getSimpleName();
    public static final String ARG = "PId";
    public static final String URL_PRODUCT_DESCRIPTION = "/product/description"; // 商品图文详情

    @InjectView(R.id.wv_graphic_details)
    WebView wvGraphicDetails;
    @InjectView(R.id.pb)
    RelativeLayout pb;

    /**
     * Starts empty, so the request still carries an id parameter when no arguments were set.
     */
    private String pid = "";

    public static GraphicDetailsFragment newInstance(String pid) {
        GraphicDetailsFragment fragment = new GraphicDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param pid         商品id
     * @param goodsNumber 详情页选择的数量（本页只显示介绍，不用它）
     */
    public static void jumpIn(AppCompatActivity ac, String pid, String goodsNumber) {
        Fragment fragment = newInstance(pid);
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Replace goes onto the back stack so Back returns to the previous fragment;
        // commitAllowingStateLoss avoids the exception a commit after state saving would throw,
        // but the transaction is then lost if the activity is restored.
        fragmentmanager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pid = getArguments().getString(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graphic_details, container, false);
        ButterKnife.inject(this, view);
        // Each new view sends a fresh request, so coming back to this page through the back stack
        // loads the HTML again.
        requestData();
        return view;
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", pid);
        String url = UrlUtils.addUrlWithParamsAfterLogin(URL_PRODUCT_DESCRIPTION, params);
        CommonUtils.showProgress(pb, wvGraphicDetails, true);
        new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The callback can arrive after onDestroyView has nulled the views through
                // ButterKnife.reset; a null WebView means the page is gone and the result is
                // dropped.
                if (wvGraphicDetails != null) {
                    CommonUtils.showProgress(pb, wvGraphicDetails, false);
                    // 图片地址是相对服务器的，以服务器地址为基准
                    wvGraphicDetails.loadDataWithBaseURL(BaseActivity.BASE_URL, responseInfo.result, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same null check as on success; on failure the overlay is removed and the WebView
                // stays empty.
                if (wvGraphicDetails != null) {
                    CommonUtils.showProgress(pb, wvGraphicDetails, false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title is set in onResume, after the parent's onResume has shown the toolbar, the title
        // and the back arrow.
        setTitle(getString(R.string.tv_graphic_detail_goods));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
