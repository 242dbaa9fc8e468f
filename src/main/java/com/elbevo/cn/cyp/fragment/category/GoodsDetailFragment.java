/*
 * Shows one product. It fetches the product's details and its first rating over HTTP and fills a
 * square, auto-scrolling picture carousel with page dots, prices and merchant info. It lets the
 * user change a quantity, add to cart, buy now, chat with support or open related screens.
 * onCreateView binds views, prepares the lists, fires both requests and wires clicks, in that
 * order; responses arrive later and bind only while the views still exist. mGoodDetail stays null
 * until the detail response parses, which leaves the cart and purchase actions inert until then.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.bean.AddGoodsToCart;
import com.elbevo.cn.cyp.bean.GoodDetail;
import com.elbevo.cn.cyp.bean.GoodsComment;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.autosrcollviewpager.ImagePagerBaseAdapter2;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.easemob.easeui.ui.EaseChatFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 商品详情界面
 * <p>
 * 商品属性
 */
public class GoodsDetailFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = "GoodsDetailFragment";

    /**
     * Argument key for the product id; onCreate copies its value into pid.
     */
    public static final String ARG = "PId";

    /**
     * Passed as the request code to the login flow when a user who is not logged in taps buy now
     * or support.
     */
    public static final int REQUEST_PAY = 7001; // 立即购买请求码
    public static final int REQUEST_KEFU = 7031; // 客服请求码

    /**
     * Relative paths; UrlUtils.addUrlWithParamsAfterLogin turns each into the request URL carrying
     * the given query parameters.
     */
    public static final String URL_GOODS_DETAIL = "/product"; // 商品详情url
    public static final String URL_PRODUCT_RATINGS = "/product/ratings"; // 商品评论url
    public static final String URL_ADD_GOODS_TO_CART = "/cart/add"; // 添加商品到购物车

    @InjectView(R.id.vp_goodsdetail)
    @Nullable
    AutoScrollViewPager vpGoodsdetail;

    @InjectView(R.id.ll_container_dot_goods_detail)
    @Nullable
    LinearLayout llContainerDotGoodsDetail;

    @InjectView(R.id.iv_back_goods_detail)
    @Nullable
    ImageView ivBackGoodsDetail;
    @InjectView(R.id.iv_shopping_cart_goods_detail)
    @Nullable
    ImageView ivShoppingCartGoodsDetail;

    @InjectView(R.id.tv_goods_attribute)
    @Nullable
    TextView tvGoodsAttribute;
    @InjectView(R.id.tv_goods_price)
    @Nullable
    TextView tvGoodsPrice;
    @InjectView(R.id.tv_goods_discount)
    @Nullable
    TextView tvGoodsDiscount;
    @InjectView(R.id.tv_area)
    @Nullable
    TextView tvArea; // 区域
    @InjectView(R.id.tv_area_price)
    @Nullable
    TextView tvAreaPrice; // 区域价格
    @InjectView(R.id.tv_carriage)
    @Nullable
    TextView tvCarriage; // 运费

    @InjectView(R.id.iv_cut_down)
    @Nullable
    ImageView ivCutDown; // 减按钮
    @InjectView(R.id.tv_goods_number)
    @Nullable
    TextView tvGoodsNumber;
    @InjectView(R.id.iv_add)
    @Nullable
    ImageView ivAdd;

    @InjectView(R.id.tv_goods_evaluation_number)
    @Nullable
    TextView tvGoodsEvaluationNumber;
    @InjectView(R.id.sdv_person_header_goods_detail)
    @Nullable
    SimpleDraweeView sdvPersonHeaderGoodsDetail;
    @InjectView(R.id.tv_person_name_goods_detail)
    @Nullable
    TextView tvPersonNameGoodsDetail;
    @InjectView(R.id.tv_person_comment_goods_detail)
    @Nullable
    TextView tvPersonCommentGoodsDetail;
    @InjectView(R.id.ll_goods_all_evaluate_goods_detail)
    @Nullable
    LinearLayout llGoodsAllEvaluateGoodsDetail;
    @InjectView(R.id.sdv_merchant_header_goods_detail)
    @Nullable
    /** 商家头像 **/
    SimpleDraweeView sdvMerchantHeaderGoodsDetail;
    @InjectView(R.id.tv_merchant_name_goods_detail)
    @Nullable
    /** 商家名称 **/
    TextView tvMerchantNameGoodsDetail;
    @InjectView(R.id.tv_all_goods_number_goods_detail)
    @Nullable
    // 全部商品数量
            TextView tvAllGoodsNumberGoodsDetail;
    @Nullable
    @InjectView(R.id.tv_sale_goods_number_goods_detail)
    // 销售数量
            TextView tvSaleGoodsNumberGoodsDetail;
    @InjectView(R.id.tv_graphic_detail)
    @Nullable
    TextView tvGraphicDetail;

    /**
     * Not injected: onCreateView looks this button up by id itself, before initEvent attaches the
     * click listener.
     */
    TextView tvAddToShoppingCart; // 加入购物车按钮

    @InjectView(R.id.tv_service)
    @Nullable
    TextView tvService;
    @InjectView(R.id.tv_purchase_now)
    @Nullable
    TextView tvPurchaseNow;

    /**
     * The comment response shows this layout when at least one rating came back and llEmptyComment
     * otherwise, always setting the other to GONE.
     */
    @InjectView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment; //如果有评论 的布局
    @InjectView(R.id.ll_empty_comment)
    LinearLayout llEmptyComment;//没有评论的布局

    private List<GoodsComment> listGoodsComment; // 商品评论与评价
    /**
     * Stays empty when the fragment has no arguments, as with the no-argument newInstance;
     * requests then go out with an empty id.
     */
    private String pid = ""; // 商品id
    /**
     * Kept in step with tvGoodsNumber: the minus button and addShoppingCart re-read it from the
     * text, and the plus button increments this field and writes it back.
     */
    private int goodsNumber = 1; // 商品数量，默认一个
    /**
     * Set when support chat opens, so the following onPause retitles the screen to the chat
     * account.
     */
    private boolean isClickIm = false; //是否点击聊天栏

    /**
     * One dot per carousel picture, rebuilt by bindTips; index i belongs to picture i in
     * mListPicture.
     */
    private List<ImageView> mListTips; // 图片小圆点
    private ImagePagerBaseAdapter2 mImagePagerBaseAdapter2; // 轮播图Adapter
    private List<String> mListPicture; // 商品详情图片地址
    private GoodDetail mGoodDetail;

    private HttpUtils httpUtils;

    /**
     * 获得GoodDetailInstance实例
     *
     * @return GoodsDetailFragment实例
     */
    public static GoodsDetailFragment newInstance() {
        // No arguments are set, so pid stays empty for this instance.
        return new GoodsDetailFragment();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param goodsId 商品ID
     * @return A new instance of fragment GoodDetailInstance.
     */
    public static GoodsDetailFragment newInstance(String goodsId) {
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, goodsId);
        goodsDetailFragment.setArguments(bundle);

        return goodsDetailFragment;
    }

    /**
     * 显示GoodsDetailFragment
     *
     * @param ac activity 上下文
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = GoodsDetailFragment.newInstance();
        // Replaces whatever fills R.id.container and records the step on the back stack so back
        // returns here. commitAllowingStateLoss lets the commit run even after the activity saved
        // its state, at the cost that the change may be lost on restore.
        fragmentmanager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, GoodsDetailFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * 显示GoodsDetailFragment
     *
     * @param ac activity 上下文
     */
    public static void jumpIn(AppCompatActivity ac, String goodsId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Same transaction as the other jumpIn, but the fragment carries goodsId in its arguments,
        // so its requests use that id.
        Fragment fragment = GoodsDetailFragment.newInstance(goodsId);
        fragmentmanager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, GoodsDetailFragment.TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance(String) stores the id with putString, so this cast holds for arguments
            // built there.
            pid = (String) getArguments().get(ARG);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        tvAddToShoppingCart = (TextView) view.findViewById(R.id.tv_add_to_shopping_cart);
        httpUtils = new HttpUtils();
        // Order matters: views must be injected before initData writes the quantity and before
        // initEvent adds listeners, and httpUtils must exist before requestData sends through it.
        initView(view);
        initData();
        requestData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        // Shows the current quantity, 1 on first creation. The lists are created only once, so
        // they survive when the view is rebuilt while this fragment instance lives on.
        tvGoodsNumber.setText(goodsNumber + "");
        if (mListTips == null) {
            mListTips = new ArrayList<ImageView>();
        }
        if (mListPicture == null) {
            mListPicture = new ArrayList<String>();
        }
        if (listGoodsComment == null) {
            listGoodsComment = new ArrayList<GoodsComment>();
        }
    }

    /**
     * 绑定图片下边的小圆点
     */
    private void bindTips() {
        // The container and list are emptied first, so repeated calls never duplicate dots; dots
        // are only created while mMainActivity is non-null.
        if (llContainerDotGoodsDetail != null) {
            llContainerDotGoodsDetail.removeAllViews();
        }
        mListTips.clear();
        for (int i = 0; i < mListPicture.size(); i++) {

            if (mMainActivity != null) {
                // 加载小圆点图标
                ImageView imageView = new ImageView(mMainActivity.getApplicationContext());

                // This 10 by 10 size is replaced when the view is added with the wrap-content
                // LinearLayout params below, which also put 5 pixels of margin on each side.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                mListTips.add(imageView);

                // 设置焦点图标
                if (i == 0) {
                    // The first dot starts focused; later selections go through
                    // setImageBackground.
                    mListTips.get(i).setBackgroundResource(R.drawable.dot_focused_red);
                } else {
                    mListTips.get(i).setBackgroundResource(R.drawable.dot_unfocused_gray);
                }

                // 加载小圆点图标布局参数
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;

                if (llContainerDotGoodsDetail != null) {
                    // 添加小圆点到容器
                    llContainerDotGoodsDetail.addView(imageView, layoutParams);
                }
            }
        }
    }

    /**
     * 绑定数据到viewPager
     */
    private void bindViewPager() {
        if (vpGoodsdetail != null) {
            // 按屏幕宽度设置为正方形
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vpGoodsdetail.getLayoutParams();
            int x = CommonUtils.getScreenMetrics(getActivity()).x;
            layoutParams.width = x;
            layoutParams.height = x;
            vpGoodsdetail.setLayoutParams(layoutParams);
            vpGoodsdetail.setInterval(4000);
            vpGoodsdetail.setCycle(true);
            // 设置广告适配器
            if (mImagePagerBaseAdapter2 == null) {
                mImagePagerBaseAdapter2 = new ImagePagerBaseAdapter2(this, mListPicture);
            }
            vpGoodsdetail.setAdapter(mImagePagerBaseAdapter2.setInfiniteLoop(true));

            // 设置图片切换监听器
            vpGoodsdetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // 设置下边小圆点背景
                    setImageBackground(position % mListPicture.size());

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpGoodsdetail.startAutoScroll();
        }
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        requestGoodDetail();
        requestGoodComment();
    }

    private void requestGoodDetail() {
        String urlGoodsDetail = URL_GOODS_DETAIL;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", pid);
        // The _ parameter is this fixed number plus a random 1000 to 9999, so repeated requests
        // usually differ in URL. As a double it prints in exponent form: 201512121043 + 1000 gives
        // "2.01512122043E11".
        double time = 201512121043d;
        int number = (int) Math.round(Math.random() * 8999 + 1000);
        time = time + number;
        params.put("_", time + "");
        urlGoodsDetail = UrlUtils.addUrlWithParamsAfterLogin(urlGoodsDetail, params);

        httpUtils.send(HttpRequest.HttpMethod.GET, urlGoodsDetail, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The views are reset once the user has left the screen.
                if (tvGoodsAttribute == null) return;
                // A failed parse leaves mGoodDetail null and nothing is bound. Otherwise the photo
                // URLs replace mListPicture's contents, and the dots and pager are set up only
                // when there is at least one photo.
                mGoodDetail = GsonUtils.jsonToBean(responseInfo.result, GoodDetail.class);
                if (mGoodDetail != null) {
                    List<GoodDetail.PhotosEntity> photos = mGoodDetail.getPhotos();
                    int size = photos.size();
                    mListPicture.clear();
                    for (int i = 0; i < size; i++) {
                        mListPicture.add(photos.get(i).getUrl());
                    }
                    if (size > 0) {
                        bindTips();
                        bindViewPager();
                    }
                    bindData();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    private void requestGoodComment() {
        String urlGoodsComment = URL_PRODUCT_RATINGS;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", pid);
        // Page 1 with page size 1 asks for a single rating, the only one this screen displays; the
        // full list opens through CommentDetailFragment.
        params.put("page", "1");
        params.put("psize", "1");
        urlGoodsComment = UrlUtils.addUrlWithParamsAfterLogin(urlGoodsComment, params);

        httpUtils.send(HttpRequest.HttpMethod.GET, urlGoodsComment, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // This response checks its own view because the two requests can finish in either
                // order, and after the view is gone.
                if (tvPersonCommentGoodsDetail == null) return;
                Gson gson = new Gson();
                listGoodsComment = gson.fromJson(responseInfo.result, new TypeToken<List<GoodsComment>>() {
                }.getType());
                if (listGoodsComment.size() > 0) {
                    if (llGoodsComment != null) {
                        llGoodsComment.setVisibility(View.VISIBLE);
                    }
                    if (llEmptyComment != null) {
                        llEmptyComment.setVisibility(View.GONE);
                    }
                    bindGoodComment(listGoodsComment.get(0));
                } else {
                    if (llGoodsComment != null) {
                        llGoodsComment.setVisibility(View.GONE);
                    }
                    if (llEmptyComment != null) {
                        llEmptyComment.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * 绑定商品评论到界面
     *
     * @param goodsComment 要显示的评论
     */
    public void bindGoodComment(GoodsComment goodsComment) {
        // Writes straight into the injected views, so callers must make sure the view still
        // exists; the comment response checks that before calling.
        sdvPersonHeaderGoodsDetail.setImageURI(Uri.parse(goodsComment.getUserlogo()));
        tvPersonNameGoodsDetail.setText(goodsComment.getUsername());
        tvPersonCommentGoodsDetail.setText(goodsComment.getComment());
    }

    /**
     * 绑定产详情数据
     */
    private void bindData() {
        if (mGoodDetail != null) {
            tvGoodsAttribute.setText(mGoodDetail.getName());// 名称
            tvGoodsPrice.setText(mGoodDetail.getPrice()); // 现价
            // Current price divided by the original price, times 10, written the way a 折 discount
            // is written: 80 against 100 gives 8.0 before CommonUtils.changeDouble. Both prices
            // are strings, so non-numeric text makes Double.valueOf throw. A result of 10 or more
            // hides the label, and INVISIBLE keeps its space in the layout.
            double discount = CommonUtils.changeDouble(Double.valueOf(mGoodDetail.getPrice())
                    / Double.valueOf(mGoodDetail.getPrice1())
                    * 10);
            tvGoodsDiscount.setText(discount + "折"); // 折扣
            if (discount < 10) {
                tvGoodsDiscount.setVisibility(View.VISIBLE);
            } else {
                tvGoodsDiscount.setVisibility(View.INVISIBLE);
            }

            // The original price is shown with the currency string as a prefix and struck through,
            // next to the current price.
            tvAreaPrice.setText(getActivity().getResources().getString(R.string.money_us_dollar) + mGoodDetail.getPrice1());// 美元原价
            tvAreaPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tvSaleGoodsNumberGoodsDetail.setText(mGoodDetail.getSales()); // 设置销售数量
            mGoodDetail.getSku_attr().split("，");

            sdvMerchantHeaderGoodsDetail.setImageURI(Uri.parse(mGoodDetail.getLogo()));
            tvMerchantNameGoodsDetail.setText(mGoodDetail.getBrand());
        }
    }

    /**
     * Must run after injection. Every listener is this fragment, and onClick dispatches on the
     * view id.
     */
    private void initEvent() {
        // 返回
        ivBackGoodsDetail.setOnClickListener(this);
        //图文详情
        tvGraphicDetail.setOnClickListener(this);
        //立即购买
        tvPurchaseNow.setOnClickListener(this);
        // 全部评价
        llGoodsAllEvaluateGoodsDetail.setOnClickListener(this);
        // 添加到商品到购物车
        tvAddToShoppingCart.setOnClickListener(this);
        // 减少商品
        ivCutDown.setOnClickListener(this);
        // 添加商品
        ivAdd.setOnClickListener(this);
        // 去购物车
        ivShoppingCartGoodsDetail.setOnClickListener(this);
        //呼叫客服
        tvService.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back after returning from chat, where onPause
        // had changed it.
        setTitle(mMainActivity.getString(R.string.tv_goods_info));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel timer while the screen is hidden; bindViewPager is the only place
        // that starts it.
        vpGoodsdetail.stopAutoScroll();
        if (isClickIm) { // 进入聊天界面时标题设为客服账号
            setTitle(BaseActivity.HX_IM);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views through the injector's reset; pending HTTP callbacks then find
        // null fields and skip binding.
        ButterKnife.reset(this);
    }


    /**
     * 添加商品到购物车
     *
     * @param skusId 商品属性ID
     */
    private void addShoppingCart(String skusId) {
        // The quantity is taken from the text view, so it reflects the minus and plus buttons;
        // Integer.valueOf throws if the text is not a number.
        goodsNumber = Integer.valueOf(tvGoodsNumber.getText().toString());
        String pid_skuId = pid;
        if (goodsNumber <= 0) {
            ToastUtils.s(getActivity(), "商品数据不能小于等于1");
        } else {
            if (!TextUtils.isEmpty(skusId)) {
                // A chosen variant is appended after a dot: pid 12 with sku 3 sends 12.3; an empty
                // sku sends the bare pid.
                pid_skuId = pid + "." + skusId;
            }


            String urlAddGoods = URL_ADD_GOODS_TO_CART;
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", pid_skuId);
            params.put("quantity", goodsNumber + "");
            double time = 201512121043d;
            // Same varying _ parameter as the detail request, but here the random part ranges only
            // over 1000 to 1899.
            int number = (int) Math.round(Math.random() * 899 + 1000);
            time = time + number;
            params.put("_", time + "");
            urlAddGoods = UrlUtils.addUrlWithParamsAfterLogin(urlAddGoods, params);

            // Without a connection nothing is sent, and the user sees no message.
            if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
                httpUtils.send(HttpRequest.HttpMethod.GET, urlAddGoods, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A body containing <b> is treated as an error page rather than JSON.
                        // Otherwise only a code of "1" gives feedback, showing the first returned
                        // message.
                        if (responseInfo.result.contains("<b>")) {
                            ToastUtils.s(getActivity(), "数据返回有误");
                        } else {
                            AddGoodsToCart addGoodsToCart = GsonUtils.jsonToBean(responseInfo.result, AddGoodsToCart.class);
                            if (addGoodsToCart != null && addGoodsToCart.getCode().equals("1")) {
                                ToastUtils.s(getActivity(), addGoodsToCart.getMessages().get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });
            }
        }
    }


    /**
     * 设置图片下方的指示点背景，当前显示的position个指示点背景为焦点背景
     *
     * @param selectItems 需要选中的Item位置
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mListTips.size(); i++) {
            if (i == selectItems) {
                mListTips.get(i).setBackgroundResource(R.drawable.dot_focused_red);
            } else {
                mListTips.get(i).setBackgroundResource(R.drawable.dot_unfocused_gray);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service: // 联系客服
                // Support needs a login; otherwise the login flow starts with REQUEST_KEFU.
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(this, null, REQUEST_KEFU);
                } else {
                    // Set before the transaction so the onPause it triggers retitles the screen to
                    // the support account.
                    isClickIm = true;
                    EaseChatFragment chatFragment = new EaseChatFragment();
                    //传入参数
                    Bundle args = new Bundle();
                    // Arguments read by the chat fragment: chat type 1, and the support account as
                    // the userId to talk to.
                    args.putInt("chatType", 1);
                    args.putString("userId", BaseActivity.HX_IM);
                    chatFragment.setArguments(args);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).addToBackStack(null).commit();
                }
                break;

            case R.id.tv_add_to_shopping_cart: // 加入购物车
                if (mGoodDetail != null) {
                    // Products with variants go through the variant dialog, whose ok callback
                    // supplies the chosen sku; products without variants are added with the bare
                    // pid at once.
                    if (mGoodDetail.getSkus().size() > 0) {
                        GoodsDetailDialogFragment.showDialog(mMainActivity, mGoodDetail, new GoodsDetailDialogFragment.OnResponseListenter() {
                            @Override
                            public void cancal() {
                                ToastUtils.s(getActivity(), "取消");
                            }

                            @Override
                            public void ok(String sku) {
                                addShoppingCart(sku);
                            }
                        });

                    } else {
                        addShoppingCart("");
                    }
                }

                break;

            case R.id.tv_purchase_now: // 立即购买
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(this, null, REQUEST_PAY);
                } else {
                    if (mGoodDetail != null) {
                        if (mGoodDetail.getSkus().size() > 0) {
                            GoodsDetailDialogFragment.showDialog(mMainActivity, mGoodDetail, new GoodsDetailDialogFragment.OnResponseListenter() {
                                @Override
                                public void cancal() {
                                    ToastUtils.s(getActivity(), "取消");
                                }

                                @Override
                                public void ok(String sku) {
                                    String pid_skuid = pid;
                                    if (!TextUtils.isEmpty(sku)) {
                                        pid_skuid = pid + "." + sku;
                                    }
                                    final String finalPid_skuid = pid_skuid;
                                    // The order screen opens 200 ms after the dialog confirms, on
                                    // a Handler tied to the calling thread's looper. goodsNumber
                                    // is read when the runnable runs, not when it is posted.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 订单确认页面
                                            OrderConfirmationFragment.jumpIn(mMainActivity, "" + finalPid_skuid, "" + goodsNumber);
                                        }
                                    }, 200);
                                }
                            });

                        } else {
                            // Without variants the order screen opens at once with the bare pid
                            // and the current quantity.
                            OrderConfirmationFragment.jumpIn(mMainActivity, pid, goodsNumber + "");
                        }
                    }
                }
                break;
            case R.id.iv_cut_down: // 减商品
                // Re-syncs the field from the text before checking, so the count never drops below
                // 1.
                goodsNumber = Integer.valueOf(tvGoodsNumber.getText().toString());
                if (goodsNumber <= 1) {
                    ToastUtils.s(getActivity(), "商品数量不能小于1");
                } else {
                    goodsNumber--;
                    tvGoodsNumber.setText(goodsNumber + "");
                }
                break;

            case R.id.iv_add: // 添加商品
                // No upper limit is applied; the field is the source here and is written back to
                // the text.
                goodsNumber++;
                tvGoodsNumber.setText(goodsNumber + "");
                break;
            case R.id.ll_goods_all_evaluate_goods_detail: // 查看全部评论
                CommentDetailFragment.jumpIn(mMainActivity, pid);
                break;
            case R.id.tv_graphic_detail: // 图文详情
                GraphicDetailsFragment.jumpIn(mMainActivity, pid, "" + goodsNumber);
                break;
            case R.id.iv_back_goods_detail: // 返回
                // Pops the back-stack entry that jumpIn adds, returning to the previous screen.
                getFragmentManager().popBackStack();
                break;
            case R.id.iv_shopping_cart_goods_detail: // 去购物车
                ShoppingCartFragment.jumpIn(mMainActivity);
                break;
            default:
                break;
        }
    }


}
