package com.elbevo.cn.cyp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;

/**
 * 网页：在R.id.container中用WebView显示url
 */
public class WebFragment2 extends NotNaviFragment2 {
    public static final String TAG = WebFragment2.class.getSimpleName();
    private static final String ARG_URL = "url";
    private static final String ARG_IS_URL = "isUrl";
    private static final String ARG_TITLE = "title";

    @InjectView(R.id.wv_web)
    WebView wvWeb;

    private String url;
    private boolean isUrl;
    private String title;

    /**
     * @param isUrl true时content是网址，false时content是html文本
     */
    public static void jumpIn(AppCompatActivity ac, String content, boolean isUrl, String title) {
        Fragment fragment = new WebFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_URL, content);
        args.putBoolean(ARG_IS_URL, isUrl);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        FragmentTransaction transaction = ac.getSupportFragmentManager().beginTransaction();
        // 在首页中打开时可以返回上一页；在其他Activity中是唯一的页面
        if (ac instanceof MainActivity) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            isUrl = getArguments().getBoolean(ARG_IS_URL);
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.inject(this, view);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.setWebViewClient(new WebViewClient());
        if (isUrl) {
            wvWeb.loadUrl(url.trim());
        } else {
            wvWeb.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
