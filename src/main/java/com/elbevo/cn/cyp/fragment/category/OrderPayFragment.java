/*
 * Shows a summary of one order and lets the user pay for it with Alipay or WeChat. Order data
 * arrives through the fragment arguments in one of three forms; onCreate reads it and onCreateView
 * copies it into the text views. The radio buttons set pay_method. Confirm sends a GET to the sign
 * endpoint with the order id and pay type, and a positive code in the reply starts the chosen
 * payment. Alipay runs on a worker thread and returns its result to processMessage through the
 * main-thread handler; WeChat builds a PayReq and hands it to the WeChat client.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Alipay;
import com.elbevo.cn.cyp.bean.Order;
import com.elbevo.cn.cyp.bean.OrderConfirm;
import com.elbevo.cn.cyp.bean.WeixinPay;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.pay.zfb.PayResult;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 确认订单支付
 */
public class OrderPayFragment extends NotNaviFragment2 implements View.OnClickListener {

    /**
     * Serves as the tag of the fragment transaction and as the log tag.
     */
    public static final String TAG = OrderPayFragment.class.getSimpleName();

    // URL
    public static final String URL_ORDER_SIGN = "/order/sign";

    /**
     * ARG carries a Serializable OrderConfirm, and ARG_ORDER a Parcelable Order; the four-string
     * form uses its own literal keys.
     */
    public static final String ARG = "data";
    public static final String ARG_ORDER = "data_Order";

    // Layout Params

    @InjectView(R.id.tv_goods_name_order_pay)
    TextView tvGoodsNameOrderPay;//商品名称
    @InjectView(R.id.tv_goods_price_order_pay)
    TextView tvGoodsPriceOrderPay;//商品价格
    @InjectView(R.id.tv_goods_number_order_pay)
    TextView tvGoodsNumberOrderPay;//商品数量
    @InjectView(R.id.rb_aliPay_order_pay)
    RadioButton rbAliPayOrderPay;//支付宝
    @InjectView(R.id.rb_weixin_order_pay)
    RadioButton rbWeixinOrderPay;//微信
    @InjectView(R.id.tv_confirmation_pay_order_pay)
    TextView tvConfirmationPayOrderPay;//确认支付

    /**
     * Created anew in each onCreateView and used only by requestSignByOrder.
     */
    private HttpUtils httpUtils;

    // Input Params
    private OrderConfirm orderConfirm = null;
    /**
     * Each newInstance overload fills at most one of the three inputs; if several were set, the
     * string orderId would win over order, and order over orderConfirm.
     */
    private Order order = null;
    private String orderId = null ;

    /**
     * Display values that are shown only when orderId is non-empty.
     */
    private String subject = null ;
    private String spend = null ;
    private String pcount = null ;

    // OutData
    private Alipay alipay;
    /**
     * Parsed from the data string of the sign reply held in alipay, and only when pay_method is
     * WEIXIN_PAY.
     */
    private WeixinPay weixinPay;

    public static final String ALIPAY_PAY = "alipay";
    public static final String WEIXIN_PAY = "wxpay";
    /**
     * Stays ALIPAY_PAY until a radio button is tapped; the value is sent verbatim as the paytype
     * param.
     */
    public String pay_method = ALIPAY_PAY;//默认支付宝


    // Tool
    private PayTask payTask;

    /**
     * Bound to the main looper, so processMessage can touch views and show toasts even though the
     * Alipay result is posted from a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            processMessage(msg);
        }
    };
    /**
     * Recreated in each sendWeixinPay call with the appId of the current reply.
     */
    private IWXAPI mIwxapi = null;
    public static boolean successWeixinPay = false;




    /**
     * No arguments are set, so no order data is bound and the sign request carries only paytype.
     */
    public static OrderPayFragment newInstance() {

        return new OrderPayFragment();
    }

    public static OrderPayFragment newInstance(OrderConfirm orderConfirm) {

        OrderPayFragment fragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG, orderConfirm);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OrderPayFragment newInstance(Order order) {

        OrderPayFragment fragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ORDER, order);//对象
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * For example, newInstance("12","Tea","9.90","2") shows Tea, 9.90 and 2, and signs order 12.
     */
    public static OrderPayFragment newInstance(String orderId,String subject,String spend,String pcount) {

        OrderPayFragment fragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("subject",subject);
        bundle.putString("spend",spend);
        bundle.putString("pcount",pcount);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 启动器
     */
    public static void jumpIn(AppCompatActivity ac) {

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderPayFragment.newInstance();

        // Replaces whatever is in R.id.container and adds the change to the back stack, so back
        // returns to the previous screen; commitAllowingStateLoss lets the commit go through even
        // after the activity state has been saved.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, OrderConfirm orderConfirm) {

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderPayFragment.newInstance(orderConfirm);

        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, Order order) {

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderPayFragment.newInstance(order);

        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String orderId,String subject,String spend,String pcount) {

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderPayFragment.newInstance(orderId,subject,spend,pcount);

        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity onCreate() then Fragment onCreate()
        setHasOptionsMenu(true);
        // Missing keys come back null, and casting null succeeds, so only the key that was
        // supplied fills its field.
        if (getArguments() != null) {
            order = (Order) getArguments().get(ARG_ORDER);
            orderConfirm = (OrderConfirm) getArguments().get(ARG);
            orderId = (String) getArguments().get("orderId");
            subject = (String) getArguments().get("subject");
            spend = (String) getArguments().get("spend");
            pcount = (String) getArguments().get("pcount");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_pay, container, false);

        // Order matters: injection must come first, because bindData and iniEvent dereference the
        // injected fields.
        httpUtils = new HttpUtils();

        initView(view);
        init();
        bindData();
        iniEvent();

        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void init() {
        // The PayTask is tied to the current activity and reused for every Alipay attempt in this
        // view.
        payTask = new PayTask(getActivity());
    }

    private void bindData() {

        // The checks run in sequence without else, so a later source overwrites text set by an
        // earlier one.
        if (orderConfirm != null) {

            tvGoodsNameOrderPay.setText(orderConfirm.getSubject());
            tvGoodsPriceOrderPay.setText(orderConfirm.getSpend());
            tvGoodsNumberOrderPay.setText(orderConfirm.getPcount());
        }

        if (order != null) {

            tvGoodsNameOrderPay.setText(order.getSubject());
            tvGoodsPriceOrderPay.setText(order.getSpend());
            tvGoodsNumberOrderPay.setText(order.getPcount());
        }

        if (!TextUtils.isEmpty(orderId)){

            tvGoodsNameOrderPay.setText(subject);
            tvGoodsPriceOrderPay.setText(spend);
            tvGoodsNumberOrderPay.setText(pcount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on each resume so the title comes back after returning from another screen.
        setTitle(getResources().getString(R.string.title_order_pay));
    }

    private void iniEvent() {

        tvConfirmationPayOrderPay.setOnClickListener(this);//确认支付

        rbAliPayOrderPay.setOnClickListener(this);//支付宝
        rbWeixinOrderPay.setOnClickListener(this);//微信
    }


    /**
     * 请求订单支付签名
     * 参数： orderid = 订单ID paytype = alipay or wxpay
     */
    private void requestSignByOrder() {
        String urlOrderSign = URL_ORDER_SIGN;
        HashMap<String, String> params = new HashMap<String, String>();

        // Same precedence as bindData: each later put overwrites the orderid key.
        if (orderConfirm != null) {
            params.put("orderid", orderConfirm.getOrderid());
        }


        if (order != null) {
            params.put("orderid", order.getOrder_id());
        }

        if (!TextUtils.isEmpty(orderId)){
            params.put("orderid",orderId);
        }

        // Always present, even when no order id was added.
        params.put("paytype", pay_method);

        urlOrderSign = UrlUtils.addUrlWithParamsAfterLogin(urlOrderSign, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlOrderSign, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // The same reply type is parsed for both pay methods; its data field holds either
                // the Alipay order string or WeChat JSON.
                alipay = (Alipay) GsonUtils.jsonToBean(responseInfo.result, Alipay.class);
                // The code must be a decimal integer string. Zero or below leaves the screen
                // unchanged with no message.
                if (Integer.valueOf(alipay.getCode()) > 0) {
                    // pay_method is read when the reply arrives, not when confirm was tapped, so a
                    // button tapped in between changes the branch taken.
                    if (pay_method.equals(ALIPAY_PAY)) {

                        ToastUtils.s(getActivity(), "正在请求支付宝支付，请稍等...");
                        sendAlipay();
                    } else if (pay_method.equals(WEIXIN_PAY)) {

                        weixinPay = (WeixinPay) GsonUtils.jsonToBean(alipay.getData(), WeixinPay.class);

                        ToastUtils.s(getActivity(), "正在请求微信支付，请稍等...");
                        sendWeixinPay();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    /**
     * 发送支付宝支付请求.
     */
    private void sendAlipay() {

        // If pay throws, the exception is only printed, no message is posted, and the user gets no
        // result toast.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                try {

                    String result = payTask.pay(alipay.getData());
                    // obj carries the raw result string; processMessage ignores what, so the
                    // default 0 is enough.
                    Message message = new Message();
                    message.obj = result;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 处理支付宝支付信息.
     *
     * @param msg
     */
    private void processMessage(Message msg) {
        // PayResult parses the raw string so the status can be read separately.
        PayResult payResult = new PayResult((String) msg.obj);
        // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
        payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {

            ToastUtils.s(getActivity(), "支付成功");
            // Only a success navigates away, opening OrderFragment with argument 0; the other
            // statuses leave the user on this screen.
            OrderFragment.jumpIn(mMainActivity, 0);
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if (TextUtils.equals(resultStatus, "8000")) {

                ToastUtils.s(getActivity(), "支付结果确认中");
            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                ToastUtils.s(getActivity(), "支付失败");
            }
        }
    }

    private void sendWeixinPay() {

        ToastUtils.s(getActivity(), "正在请求微信支付中!");
        // 发送请求
        PayReq req = new PayReq();

        // The fields are copied verbatim from the server reply; the client verifies the signature,
        // so none may be altered here.
        req.appId = weixinPay.getAppid();
        req.partnerId = weixinPay.getPartnerid();
        req.prepayId = weixinPay.getPrepayid();
        req.nonceStr = weixinPay.getNoncestr();
        req.timeStamp = weixinPay.getTimestamp();
        req.packageValue = weixinPay.getPackageX();
        req.sign = weixinPay.getSign();

        //获取微信对象
        mIwxapi = WXAPIFactory.createWXAPI(getActivity(), req.appId);
        // 微信客户端支持的最低支付 API 版本
        int wxSdkVersion = mIwxapi.getWXAppSupportAPI();
        boolean isRegit = false;

        // A client reporting a support level below this fixed minimum gets an update prompt, and
        // nothing is registered or sent.
        if (wxSdkVersion < 553844737) {
            ToastUtils.s(getActivity(), "请安装微信客户端最新版本");

        } else {
            //注册应用程序与微信
            isRegit = mIwxapi.registerApp(req.appId);
            if (!isRegit) {
                LogUtils.d(TAG, "注册失败");
                ToastUtils.s(getActivity(), "请求微信支付失败");
            } else {

                LogUtils.d(TAG, "注册成功");
                //发起支付
                boolean isPay = req.checkArgs();
                if (!isPay) {

                    ToastUtils.s(getActivity(), "请求微信支付失败");
                    LogUtils.d(TAG, "发送请求不合法");
                } else {

                    LogUtils.d(TAG, "发送请求合法");
                    // True only means the request reached the WeChat client; this method does not
                    // learn the outcome of the payment.
                    boolean isSuc = mIwxapi.sendReq(req);
                    if (isSuc) {//若成功发送请求

                        LogUtils.d(TAG, "发送微信请求成功");
                    } else {
                        ToastUtils.s(getActivity(), "请求微信支付失败");
                        LogUtils.d(TAG, "发送微信请求失败");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the injected view fields so that the destroyed view hierarchy is no longer
        // referenced.
        ButterKnife.reset(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onClick(View view) {
        // Ids other than the three wired up in iniEvent are ignored.
        switch (view.getId()) {

            case R.id.rb_aliPay_order_pay://支付宝

                setRbSeleted(rbAliPayOrderPay);
                // The radio state and pay_method are updated together, so the checked button
                // always matches the paytype that will be sent.
                pay_method = ALIPAY_PAY;
                break;

            case R.id.rb_weixin_order_pay://微信

                setRbSeleted(rbWeixinOrderPay);
                pay_method = WEIXIN_PAY;
                break;

            case R.id.tv_confirmation_pay_order_pay://确认支付

                // Each tap sends a new sign request; repeated taps are not suppressed.
                requestSignByOrder();
                break;
        }
    }

    /**
     * Unchecks both buttons and then checks the given one, leaving exactly one checked whichever
     * was set before.
     */
    public void setRbSeleted(RadioButton rb) {

        rbAliPayOrderPay.setChecked(false);
        rbWeixinOrderPay.setChecked(false);
        rb.setChecked(true);
    }
}
