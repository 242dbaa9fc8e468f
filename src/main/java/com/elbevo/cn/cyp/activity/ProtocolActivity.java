/*
 * Shows the agreement screen. onCreate inflates the layout, binds the views, makes the back icon
 * finish the activity, and hands urlProtocol with a title to WebFragment2.jumpIn to load the page.
 * onResume sets the action-bar title again on every resume.
 */
package com.elbevo.cn.cyp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.view.WebFragment2;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.container)
    FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // initView must run before initEvent, because the listener is set on the injected
        // ivBackActionbar field.
        initView();
        initEvent();
        // The agreement page is opened once, in onCreate, and is not reopened on resume.
        WebFragment2.jumpIn(this, urlProtocol, true, "注册协议");
    }


    private void initView() {
        ButterKnife.inject(this);
    }

    private void initEvent() {
        ivBackActionbar.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the title on each resume, so it holds even after returning from another screen.
        tvTitleActionbar.setText("用户协议");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_actionbar:
                finish();
                break;
        }
    }

    /**
     * The string is passed to WebFragment2 exactly as written, including its leading spaces.
     */
    private final static String urlProtocol = "    http://shop.example/help/mobile-agreement";
}
