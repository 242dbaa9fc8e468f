/*
 * Plays a one-shot animation over a translucent screen, then confirms receipt of the order passed
 * in the launching intent. onCreate starts the animation and a background thread; after two
 * seconds the thread hands control back to the UI thread, which stops and hides the animation and
 * opens a dialog. Either dialog button leads to submitData, which sends a GET for that order id
 * and closes the activity. A result is set for the caller only when the server reply is not an
 * error.
 */
package com.elbevo.cn.cyp.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.OrderGoodsAdapter;
import com.elbevo.cn.cyp.bean.Evaluate;
import com.elbevo.cn.cyp.bean.Order;
import com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

/**
 * Needs an Order parcelable under the "order" extra. Without it, submitData fails when it reads
 * the order id.
 */
public class TranslucenceActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and captured by the dialog and request callbacks; only its order id is
     * sent.
     */
    private Order order;
    private HttpUtils httpUtils;
    private SimpleDraweeView profileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucence);
        getSupportActionBar().hide();
        // The key "order" must match the extra name the caller uses, or this is null.
        order = getIntent().getParcelableExtra("order");
        httpUtils = new HttpUtils();


        profileView = (SimpleDraweeView) findViewById(R.id.profile);
        Uri uri = Uri
                .parse("res://com.elbevo.cn.cyp/" + R.drawable.anim_confirm_receipt);
        DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                                //自动播放动画
                        .setAutoPlayAnimations(true)
                        .build();
        profileView.setController(draweeController);

        // The two-second wait runs off the main thread so the animation can play; all view work is
        // then moved back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(2000);
                    TranslucenceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //停止播放，并隐藏；
                            Animatable animation = profileView.getController().getAnimatable();
                            // The animatable can be null if the animation has not been decoded
                            // yet; in that case the view stays visible, no dialog opens and the
                            // activity stays open.
                            if (animation != null) {
                                animation.stop();
                                profileView.setVisibility(View.GONE);

                                // The last argument is the relative endpoint, later turned into a
                                // full, logged-in URL by UrlUtils.
                                showDialog(order, "恭喜你获得A积分，请到积分查收","确认收货成功！", "/order/confirm-receipt");
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Cancelling the dialog and confirming it run the same submission, so closing the dialog
     * either way still confirms receipt.
     */
    private void showDialog(final Order order, final String content, final String toastContent, final String url) {

        TvDialogFragment.showDialog(this, content, new TvDialogFragment.OnResponseListenter() {
            @Override
            public void cancal() {
                submitData(order, url, toastContent);
            }

            @Override
            public void ok() {
                submitData(order, url, toastContent);
            }
        });

    }

    private void submitData(final Order order, final String url, final String toastContent) {

        // This Handler is created on the thread that calls submitData (the dialog callback's
        // thread) and runs the request 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String order_id = order.getOrder_id();
                String urlOrder = url;
                HashMap<String, String> params = new HashMap<>();
                params.put("orderid", order_id);

                // Adds the "orderid" parameter and login data to the path; the result is the URL
                // actually requested.
                urlOrder = UrlUtils.addUrlWithParamsAfterLogin(urlOrder, params);

                httpUtils.send(HttpRequest.HttpMethod.GET, urlOrder, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A reply with an error code shows the server's message and closes
                        // without result 1004.
                        Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                        // A code below 1 counts as an error, for example 0 or -1. A reply that
                        // fails to parse (null) is treated as success.
                        if (evaluate != null && evaluate.getCode() < 1) {
                            if (evaluate.getMessages() != null && evaluate.getMessages().size() > 0) {
                                ToastUtils.s(getApplicationContext(), evaluate.getMessages().get(0));
                            }
                            finish();
                            return;
                        }
                        ToastUtils.s(getApplicationContext(), toastContent);
                        // Returns the launching intent with an added "ok" extra, so the caller
                        // gets the original "order" extra back along with the marker.
                        Intent intent = getIntent();
                        intent.putExtra("ok", "Back Data");
                        setResult(OrderGoodsAdapter.RESULT_GIF_CODE, intent);
                        finish();

                    }

                    // On failure a toast says so and the activity closes without result 1004.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtils.s(getApplicationContext(), "网络请求失败");
                        finish();
                    }
                });

            }
        }, 200);


    }


}
