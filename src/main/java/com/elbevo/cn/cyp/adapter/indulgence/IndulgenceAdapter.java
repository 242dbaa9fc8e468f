/*
 * Drives a five-row RecyclerView home screen in which each position maps to one fixed section: an
 * auto-scrolling image banner with dot indicators, a daily-offer block with its own banner and
 * four tiles, six hot-shop tiles, twelve brand logos and ten recommended products. The constructor
 * keeps references to the section lists, and each bind method fills only as many slots as its list
 * holds at bind time. One ViewHolder class serves all five layouts, its optional injected fields
 * staying null where a layout lacks the view. Tile taps return to this adapter's single onClick,
 * which picks the list entry by view id and opens a brand or category search, a product detail
 * page, the main activity's category tab, or, after a login check, order confirmation. Every
 * navigation casts the fragment to IndulgenceHome to reach its mMainActivity.
 */
package com.elbevo.cn.cyp.adapter.indulgence;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.bean.BannersVP;
import com.elbevo.cn.cyp.bean.Goods;
import com.elbevo.cn.cyp.bean.GoodsBrand;
import com.elbevo.cn.cyp.bean.HotCategory;
import com.elbevo.cn.cyp.fragment.autosrcollviewpager.ImagePagerBaseAdapter2;
import com.elbevo.cn.cyp.fragment.category.GoodsDetailFragment;
import com.elbevo.cn.cyp.fragment.category.OrderConfirmationFragment;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;
import com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 沉迷美色的Adapter
 */
public class IndulgenceAdapter extends RecyclerView.Adapter<IndulgenceAdapter.ViewHolder> implements View.OnClickListener {

    public static final int ROW_NUMBER_PRODUCT_RECOMMENDATION = 2;
    public static final int ROW_NUMBER_BRAND_DIRECT = 3;
    /**
     * Request code passed to CommonUtils.loginIn when a buy-now tap finds no logged-in user, so
     * the login call started from the fragment is tagged with this value.
     */
    public static final int REQUEST_PAY = 6001;
    /**
     * 总条数
     */
    private static final int TOTAL_NUMBER = 5;
    /**
     * itemViewType
     */
    private static final int TYPE_VIEWPAGER = 0;
    /**
     * Each view type equals the row position set in getItemViewType, so every row has its own
     * layout and RecyclerView only recycles a holder into a row of the same section.
     */
    private static final int TYPE_EVERYDAY_DISCOUNT = 1;
    private static final int TYPE_HOT_SHOP = 2;
    private static final int TYPE_BRAND_DIRECT = 3;
    private static final int TYPE_SINGLE_PRODUCT_RECOMMENDATION = 4;
    /**
     * 适配器的上下文和所在的Fragment
     */
    private Context context;
    /**
     * Must be an IndulgenceHome whenever a click navigates, because every navigation casts it to
     * reach mMainActivity; its activity also supplies the context and the screen width used for
     * banner sizing.
     */
    private Fragment fragment;
    /**
     * item当前所在的holder
     */
    private ViewHolder currentHolder;

    /**
     * 点击click的接口
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * ViewPager的数据
     */
    private List<String> mListViewPager;
    // ViewPager的提示小图片
    private List<ImageView> mListTipsViewPager;
    /**
     * ViewPager的适配器
     */
    private ImagePagerBaseAdapter2 mImagePagerBaseAdapter;
    /**
     * 下边每日优惠中的数据
     */
    private List<BannersVP> mListEveryDay;
    /**
     * 下边每日优惠中的ViewPager数据
     */
    private List<String> mListEveryDayDiscount;
    /**
     * Created lazily on the first bind of the daily-offer row and then reused, so it stays tied to
     * the list object given to the constructor even if the row is bound again.
     */
    private ImagePagerBaseAdapter2 mImagePagerBaseAdapter2;
    //下边每日优惠中的ViewPager的提示小图片
    private List<ImageView> mListTipsEveryDayDiscount;
    /**
     * 下边热门商铺的数据
     */
    private List<HotCategory> mListHotShop;
    /**
     * 下边品牌直销的数据
     */
    private List<GoodsBrand> mListBrandDirect;
    /**
     * 下边单品推荐的数据
     */
    private List<Goods> mListSingleProductRecommendation;
    /**
     * 布局填充器
     */
    private LayoutInflater mLayoutInflater;
    /**
     * XUtils的ImageUrl转换工具
     */
    private BitmapUtils bitmapUtils;


    /**
     * 构造器
     *
     * @param fragment
     * @param mListPathViewPager
     * @param mListEveryDay
     * @param mListEveryDayDiscount
     * @param mListHotShop
     * @param mListBrandDirect
     * @param mListSingleProductRecommendation
     */
    public IndulgenceAdapter(Fragment fragment, List<String> mListPathViewPager, List<BannersVP> mListEveryDay,
                             List<String> mListEveryDayDiscount, List<HotCategory> mListHotShop,
                             List<GoodsBrand> mListBrandDirect, List<Goods> mListSingleProductRecommendation) {

        // The lists are stored by reference, not copied; every bind method reads their current
        // size, so entries added to or removed from these same list objects show up at the next
        // bind.
        this.fragment = fragment;
        this.mListViewPager = mListPathViewPager;
        this.mListEveryDay = mListEveryDay;
        this.mListEveryDayDiscount = mListEveryDayDiscount;
        this.mListHotShop = mListHotShop;
        this.mListBrandDirect = mListBrandDirect;
        this.mListSingleProductRecommendation = mListSingleProductRecommendation;

        // Context comes from the fragment's activity, so the adapter has to be built while the
        // fragment is attached; getActivity() returns null otherwise and the inflater and
        // BitmapUtils below depend on it.
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
    }


    /**
     * 设置点击的接口
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Must be set before rows are bound: onBindViewHolder only attaches the whole-row click
        // handler when this field is non-null at bind time, and setting it later does not touch
        // rows already bound.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // viewType is always one of the five TYPE_ values, since getItemViewType maps every
        // position to one of them, so the default branch is not reached.
        switch (viewType) {
            case TYPE_VIEWPAGER:
                // Inflated against the parent so the layout params resolve, but not attached,
                // because RecyclerView adds item views to itself.
                itemView = mLayoutInflater.inflate(R.layout.item_indulgence_viewpager, parent, false);
                break;
            case TYPE_EVERYDAY_DISCOUNT:
                itemView = mLayoutInflater.inflate(R.layout.item_indulgence_every_day_discount, parent, false);
                break;
            case TYPE_HOT_SHOP:
                itemView = mLayoutInflater.inflate(R.layout.item_indulgence_hot_shop, parent, false);
                break;
            case TYPE_BRAND_DIRECT:
                itemView = mLayoutInflater.inflate(R.layout.item_indulgence_brand_direct, parent, false);
                break;
            case TYPE_SINGLE_PRODUCT_RECOMMENDATION:
                itemView = mLayoutInflater.inflate(R.layout.item_indulgence_single_product_recommendation, parent, false);
                break;
            default:
                break;
        }

        // ButterKnife injection runs inside the ViewHolder constructor; optional fields whose ids
        // are absent from this layout stay null, which is why the bind methods null-check some of
        // them.
        ViewHolder viewHolder = new ViewHolder(itemView);

        // Only the most recently created holder is remembered; startAutoViewPager and
        // stopAutoViewPager act on this one holder, whichever section's layout it was inflated
        // from.
        currentHolder = viewHolder;

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The type computed from the position equals the position for rows 0 to 4, so this switch
        // picks the section bind method for the row being shown.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_VIEWPAGER:
                bindViewpager(holder);
                break;
            case TYPE_EVERYDAY_DISCOUNT:
                bindEveryDayDiscount(holder);
                break;
            case TYPE_HOT_SHOP:
                bindHotShop(holder);
                break;
            case TYPE_BRAND_DIRECT:
                bindBrandDirect(holder);
                break;
            case TYPE_SINGLE_PRODUCT_RECOMMENDATION:
                bindSingleProductRecommendation(holder);
                break;
            default:
                break;
        }

        // The row listener captures the bound position; when mOnItemClickListener is null, nothing
        // is set here and a listener from an earlier bind of this holder stays in place.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
    }


    /**
     * ViewPager的数据绑定
     *
     * @param holder
     */
    private void bindViewpager(ViewHolder holder) {
        // 初始化小图标
        initTipsViewPager();

        // The tip list is reset just before this check because bindTips appends to it; without the
        // reset every rebind would add another set of dots to the list the page listener walks.
        // With an empty banner list the list stays empty and neither dots nor pager are set up.
        if (mListViewPager.size() > 0) {
            // 重新引入小图标
            bindTips(holder);
            bindViewPager(holder);
        }
    }

    /**
     * 初始化小图标
     */
    private void initTipsViewPager() {
        // A new list replaces the old one instead of clearing it, so a page listener from an
        // earlier bind keeps the old list while the listener attached in this bind gets the new
        // dots.
        mListTipsViewPager = new ArrayList<ImageView>();
    }

    /**
     * 重新引入小图标
     *
     * @param holder
     */
    private void bindTips(ViewHolder holder) {

        // Removes dots left by an earlier bind of this holder before adding one per banner; if the
        // layout has no dot container, the dots are still created and tracked in the list but
        // never shown.
        if (holder.llContainerDotIndulgence != null) {
            holder.llContainerDotIndulgence.removeAllViews();
        }
        for (int i = 0; i < mListViewPager.size(); i++) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(10, 10);
            imageView.setLayoutParams(layoutParams);
            mListTipsViewPager.add(imageView);
            // Dot 0 starts red and the rest white; onPageSelected moves the red dot as pages
            // change.
            if (i == 0) {
                mListTipsViewPager.get(i).setBackgroundResource(
                        R.drawable.dot_focused_red);
            } else {
                mListTipsViewPager.get(i).setBackgroundResource(
                        R.drawable.dot_unfocused_white);
            }
            // These are the params used when the dot is added, with 5 px margins on each side, so
            // two neighbouring dots sit 10 px apart (5 right plus 5 left).
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 5;
            params.rightMargin = 5;

            if (holder.llContainerDotIndulgence != null) {
                holder.llContainerDotIndulgence.addView(imageView, params);
            }
        }
    }

    /**
     * 自动轮播图
     *
     * @param holder
     */
    private void bindViewPager(ViewHolder holder) {
        // Created once and kept, so later binds reuse the same page adapter over the same banner
        // list object.
        if (mImagePagerBaseAdapter == null) {
            mImagePagerBaseAdapter = new ImagePagerBaseAdapter2(fragment, mListViewPager);
        }
        // The cast assumes the pager sits in a RelativeLayout. Width is the full screen width and
        // height half of it with integer division, e.g. a 1080 px wide screen gives 1080 x 540 and
        // a 1081 px one gives 1081 x 540.
        RelativeLayout.LayoutParams rl_param = (RelativeLayout.LayoutParams) holder.viewPager.getLayoutParams();
        int screenWidth = CommonUtils.getScreenMetrics(fragment.getActivity()).x;
        rl_param.width = screenWidth;
        rl_param.height = screenWidth / 2;
        holder.viewPager.setLayoutParams(rl_param);

        // Pages advance every 4000 ms with cycling on and the adapter in infinite-loop mode; the
        // page listener reduces every selected position modulo the banner count, so any position
        // maps onto a dot.
        holder.viewPager.setInterval(4000);
        holder.viewPager.setCycle(true);
        holder.viewPager.setAdapter(mImagePagerBaseAdapter.setInfiniteLoop(true));
        // A fresh listener is paired with the tip list that bindTips just filled, so the dots it
        // recolours are the ones now in the container.
        holder.viewPager.setOnPageChangeListener(new MyOnPageChangeListener(mListViewPager, mListTipsViewPager));
        holder.viewPager.startAutoScroll();
    }

    /**
     * 此方法是在ViewPager切换时，在OnPageChangeListener的方法调用，进行小图标变更
     *
     * @param selectItems
     * @param tips
     */
    private void setImageBackground(int selectItems, List<ImageView> tips) {
        // Walks every dot and paints exactly one red, the one whose index equals selectItems; an
        // index outside the list leaves all dots white.
        for (int i = 0; i < tips.size(); i++) {
            if (i == selectItems) {
                tips.get(i).setBackgroundResource(R.drawable.dot_focused_red);
            } else {
                tips.get(i).setBackgroundResource(R.drawable.dot_unfocused_white);
            }
        }
    }

    /**
     * 开启轮播viewpager
     */
    public void startAutoViewPager() {
        // Restarts scrolling only on currentHolder, so a banner held by any other holder is not
        // reached; both pager fields are optional and each is checked before use.
        if (currentHolder != null) {
            if (currentHolder.viewPager != null) {
                currentHolder.viewPager.startAutoScroll();
            }
            if (currentHolder.viewPagerEveryDayDiscount != null) {
                currentHolder.viewPagerEveryDayDiscount.startAutoScroll();
            }
        }
    }

    /**
     * 停止轮播viewpager
     */
    public void stopAutoViewPager() {
        // Counterpart of startAutoViewPager: stops the same two pagers on the same single holder,
        // skipping whichever is null.
        if (currentHolder != null) {
            if (currentHolder.viewPager != null) {
                currentHolder.viewPager.stopAutoScroll();
            }
            if (currentHolder.viewPagerEveryDayDiscount != null) {
                currentHolder.viewPagerEveryDayDiscount.stopAutoScroll();
            }
        }
    }

    /**
     * 每日优惠
     *
     * @param holder
     */
    private void bindEveryDayDiscount(ViewHolder holder) {
        // 轮播图
        bindViewPagerEveryDayDiscount(holder);
        // 4张图片的图文绑定介绍
        bindDataEveryDayDiscount(holder);
        // 4张图片的点击事件
        initEventEveryDayDiscount(holder);
    }

    /**
     * 4张图片的点击事件
     *
     * @param holder
     */
    private void initEventEveryDayDiscount(ViewHolder holder) {
        // All four tiles report to this adapter's onClick, which checks the list size and the
        // entry before reading it, so a tap on a tile without an entry does nothing.
        holder.iv1EveryDayDiscount.setOnClickListener(this);
        holder.iv2EveryDayDiscount.setOnClickListener(this);
        holder.iv3EveryDayDiscount.setOnClickListener(this);
        holder.iv4EveryDayDiscount.setOnClickListener(this);
    }


    /**
     * 每日优惠的轮播图
     *
     * @param holder
     */
    private void bindViewPagerEveryDayDiscount(ViewHolder holder) {
        // Built once over the daily-offer image list and reused on later binds.
        if (mImagePagerBaseAdapter2 == null) {
            mImagePagerBaseAdapter2 = new ImagePagerBaseAdapter2(fragment, mListEveryDayDiscount);
        }

        // The cast assumes a LinearLayout parent. Width is the screen width minus twice the
        // common_padding10 dimension, and height one tenth of that with integer division, e.g. a
        // 1080 px screen and 32 px padding give 1016 x 101.
        LinearLayout.LayoutParams ll_param = (LinearLayout.LayoutParams) holder.viewPagerEveryDayDiscount.getLayoutParams();
        int screenWidth = CommonUtils.getScreenMetrics(fragment.getActivity()).x
                - CommonUtils.xmldip2px(fragment.getActivity(), R.dimen.common_padding10) * 2;
        ll_param.width = screenWidth;
        ll_param.height = screenWidth / 10;

        holder.viewPagerEveryDayDiscount.setLayoutParams(ll_param);
        // Same 4000 ms cycling as the top banner, but this pager gets no page listener and no
        // dots.
        holder.viewPagerEveryDayDiscount.setInterval(4000);
        holder.viewPagerEveryDayDiscount.setCycle(true);
        holder.viewPagerEveryDayDiscount.setAdapter(mImagePagerBaseAdapter2.setInfiniteLoop(true));
        holder.viewPagerEveryDayDiscount.startAutoScroll();
    }

    /**
     * 4张图片的图文绑定介绍
     *
     * @param holder
     */
    private void bindDataEveryDayDiscount(ViewHolder holder) {
        // Sets title and image for up to four entries in list order; entries past the fourth are
        // ignored and tiles past the list size are left untouched, e.g. with two entries only
        // tiles 1 and 2 change.
        if (mListEveryDay.size() >= 1) {
            holder.tv1EveryDayDiscount.setText(mListEveryDay.get(0).getTitle());
            bitmapUtils.display(holder.iv1EveryDayDiscount, mListEveryDay.get(0).getPhoto());
        }
        if (mListEveryDay.size() >= 2) {
            holder.tv2EveryDayDiscount.setText(mListEveryDay.get(1).getTitle());
            bitmapUtils.display(holder.iv2EveryDayDiscount, mListEveryDay.get(1).getPhoto());
        }
        if (mListEveryDay.size() >= 3) {
            holder.tv3EveryDayDiscount.setText(mListEveryDay.get(2).getTitle());
            bitmapUtils.display(holder.iv3EveryDayDiscount, mListEveryDay.get(2).getPhoto());
        }
        if (mListEveryDay.size() >= 4) {
            holder.tv4EveryDayDiscount.setText(mListEveryDay.get(3).getTitle());
            bitmapUtils.display(holder.iv4EveryDayDiscount, mListEveryDay.get(3).getPhoto());
        }
    }

    /**
     * 热门商铺
     *
     * @param viewHolder
     */
    private void bindHotShop(ViewHolder viewHolder) {
        // Data first, then listeners; the listeners do not depend on the data, because onClick
        // rechecks the list on every tap.
        bindDataHotShop(viewHolder);
        initEventHotShop(viewHolder);
    }

    /**
     * 6个代表热门商铺的图文
     *
     * @param viewHolder
     */
    private void bindDataHotShop(ViewHolder viewHolder) {
        // Up to six shops, each with name, subtitle and logo; the drawee views load the logo from
        // the parsed URI, and tiles past the list size are left as they were.
        if (mListHotShop.size() >= 1) {
            viewHolder.tv1HotShop.setText(mListHotShop.get(0).getName());
            viewHolder.tvSub1HotShop.setText(mListHotShop.get(0).getSubtitle());
            viewHolder.iv1HotShop.setImageURI(Uri.parse(mListHotShop.get(0).getLogo()));
        }
        if (mListHotShop.size() >= 2) {
            viewHolder.tv2HotShop.setText(mListHotShop.get(1).getName());
            viewHolder.tvSub2HotShop.setText(mListHotShop.get(1).getSubtitle());
            bitmapUtils.display(viewHolder.iv2HotShop, mListHotShop.get(1).getLogo());
            viewHolder.iv2HotShop.setImageURI(Uri.parse(mListHotShop.get(1).getLogo()));
        }
        if (mListHotShop.size() >= 3) {
            viewHolder.tv3HotShop.setText(mListHotShop.get(2).getName());
            viewHolder.tvSub3HotShop.setText(mListHotShop.get(2).getSubtitle());
            bitmapUtils.display(viewHolder.iv3HotShop, mListHotShop.get(2).getLogo());
            viewHolder.iv3HotShop.setImageURI(Uri.parse(mListHotShop.get(2).getLogo()));
        }
        if (mListHotShop.size() >= 4) {
            viewHolder.tv4HotShop.setText(mListHotShop.get(3).getName());
            viewHolder.tvSub4HotShop.setText(mListHotShop.get(3).getSubtitle());
            bitmapUtils.display(viewHolder.iv4HotShop, mListHotShop.get(3).getLogo());
            viewHolder.iv4HotShop.setImageURI(Uri.parse(mListHotShop.get(3).getLogo()));
        }
        if (mListHotShop.size() >= 5) {
            viewHolder.tv5HotShop.setText(mListHotShop.get(4).getName());
            viewHolder.tvSub5HotShop.setText(mListHotShop.get(4).getSubtitle());
            bitmapUtils.display(viewHolder.iv5HotShop, mListHotShop.get(4).getLogo());
            viewHolder.iv5HotShop.setImageURI(Uri.parse(mListHotShop.get(4).getLogo()));
        }
        if (mListHotShop.size() >= 6) {
            viewHolder.tv6HotShop.setText(mListHotShop.get(5).getName());
            viewHolder.tvSub6HotShop.setText(mListHotShop.get(5).getSubtitle());
            bitmapUtils.display(viewHolder.iv6HotShop, mListHotShop.get(5).getLogo());
            viewHolder.iv6HotShop.setImageURI(Uri.parse(mListHotShop.get(5).getLogo()));
        }
    }

    /**
     * 6个代表热门商铺的事件
     *
     * @param viewHolder
     */
    private void initEventHotShop(ViewHolder viewHolder) {
        // The six shop tiles and the "more" text all go to onClick; the "more" text switches the
        // main activity to its category tab instead of opening a shop.
        viewHolder.iv1HotShop.setOnClickListener(this);
        viewHolder.iv2HotShop.setOnClickListener(this);
        viewHolder.iv3HotShop.setOnClickListener(this);
        viewHolder.iv4HotShop.setOnClickListener(this);
        viewHolder.iv5HotShop.setOnClickListener(this);
        viewHolder.iv6HotShop.setOnClickListener(this);
        viewHolder.tvMoreHotShop.setOnClickListener(this);
    }

    /**
     * 品牌直销
     *
     * @param viewHolder
     */
    private void bindBrandDirect(ViewHolder viewHolder) {
        bindDataBrandDirect(viewHolder);
        eventBrandDirect(viewHolder);
    }

    /**
     * 12个代表品牌直销的图文
     *
     * @param viewHolder
     */
    private void bindDataBrandDirect(ViewHolder viewHolder) {
        // Only logos are bound for brands, up to twelve in list order, with no text; tile n shows
        // entry n-1, e.g. five brands fill tiles 1 to 5 and leave 6 to 12 untouched.
        if (mListBrandDirect.size() >= 1) {
            bitmapUtils.display(viewHolder.iv1BrandDirect, mListBrandDirect.get(0).getLogo());
        }
        if (mListBrandDirect.size() >= 2) {
            bitmapUtils.display(viewHolder.iv2BrandDirect, mListBrandDirect.get(1).getLogo());
        }
        if (mListBrandDirect.size() >= 3) {
            bitmapUtils.display(viewHolder.iv3BrandDirect, mListBrandDirect.get(2).getLogo());
        }
        if (mListBrandDirect.size() >= 4) {
            bitmapUtils.display(viewHolder.iv4BrandDirect, mListBrandDirect.get(3).getLogo());
        }
        if (mListBrandDirect.size() >= 5) {
            bitmapUtils.display(viewHolder.iv5BrandDirect, mListBrandDirect.get(4).getLogo());
        }
        if (mListBrandDirect.size() >= 6) {
            bitmapUtils.display(viewHolder.iv6BrandDirect, mListBrandDirect.get(5).getLogo());
        }
        if (mListBrandDirect.size() >= 7) {
            bitmapUtils.display(viewHolder.iv7BrandDirect, mListBrandDirect.get(6).getLogo());
        }
        if (mListBrandDirect.size() >= 8) {
            bitmapUtils.display(viewHolder.iv8BrandDirect, mListBrandDirect.get(7).getLogo());
        }
        if (mListBrandDirect.size() >= 9) {
            bitmapUtils.display(viewHolder.iv9BrandDirect, mListBrandDirect.get(8).getLogo());
        }
        if (mListBrandDirect.size() >= 10) {
            bitmapUtils.display(viewHolder.iv10BrandDirect, mListBrandDirect.get(9).getLogo());
        }
        if (mListBrandDirect.size() >= 11) {
            bitmapUtils.display(viewHolder.iv11BrandDirect, mListBrandDirect.get(10).getLogo());
        }
        if (mListBrandDirect.size() >= 12) {
            bitmapUtils.display(viewHolder.iv12BrandDirect, mListBrandDirect.get(11).getLogo());
        }
    }

    /**
     * 12个代表品牌直销的图文点击事件
     *
     * @param viewHolder
     */
    private void eventBrandDirect(ViewHolder viewHolder) {
        // All twelve logos get a listener whatever the list size; onClick guards each brand case
        // with a size and null check before reading.
        viewHolder.iv1BrandDirect.setOnClickListener(this);
        viewHolder.iv2BrandDirect.setOnClickListener(this);
        viewHolder.iv3BrandDirect.setOnClickListener(this);
        viewHolder.iv4BrandDirect.setOnClickListener(this);
        viewHolder.iv5BrandDirect.setOnClickListener(this);
        viewHolder.iv6BrandDirect.setOnClickListener(this);
        viewHolder.iv7BrandDirect.setOnClickListener(this);
        viewHolder.iv8BrandDirect.setOnClickListener(this);
        viewHolder.iv9BrandDirect.setOnClickListener(this);
        viewHolder.iv10BrandDirect.setOnClickListener(this);
        viewHolder.iv11BrandDirect.setOnClickListener(this);
        viewHolder.iv12BrandDirect.setOnClickListener(this);
    }

    /**
     * 10个代表单品推荐
     *
     * @param viewHolder
     */
    private void bindSingleProductRecommendation(ViewHolder viewHolder) {
        // Size is read once; each bindDataN helper reads index N-1 without its own check, so these
        // guards keep the helpers in range, e.g. size 3 runs helpers 1 to 3 only.
        int size = mListSingleProductRecommendation.size();
        if (size >= 1) {
            bindData1SingleProductRecommendation(viewHolder);
        }
        if (size >= 2) {
            bindData2SingleProductRecommendation(viewHolder);
        }
        if (size >= 3) {
            bindData3SingleProductRecommendation(viewHolder);
        }
        if (size >= 4) {
            bindData4SingleProductRecommendation(viewHolder);
        }
        if (size >= 5) {
            bindData5SingleProductRecommendation(viewHolder);
        }
        if (size >= 6) {
            bindData6SingleProductRecommendation(viewHolder);
        }
        if (size >= 7) {
            bindData7SingleProductRecommendation(viewHolder);
        }
        if (size >= 8) {
            bindData8SingleProductRecommendation(viewHolder);
        }
        if (size >= 9) {
            bindData9SingleProductRecommendation(viewHolder);
        }
        if (size >= 10) {
            bindData10SingleProductRecommendation(viewHolder);
        }
        // Listeners are attached only to the slots that hold a product.
        eventSingleProductRecommendation(viewHolder);

    }

    /**
     * 1---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData1SingleProductRecommendation(ViewHolder viewHolder) {
        // Sets the name, the current price and the old price, both prices prefixed with the
        // money_us_dollar string by concatenation, then loads the image from the parsed logo URI;
        // e.g. a price of 12.5 shows as that string followed by 12.5.
        Goods goods1 = mListSingleProductRecommendation.get(0);
        viewHolder.tv1NameSingleProductRecommendation.setText(goods1.getName());
        viewHolder.tv1NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods1.getPrice());
        viewHolder.tv1OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods1.getPrice1());
        // setFlags replaces the paint's whole flag set with the strike-through flag rather than
        // adding it, so the old price is drawn struck through.
        viewHolder.tv1OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv1SingleProductRecommendation.setImageURI(Uri.parse(goods1.getLogo()));
    }

    /**
     * 2---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData2SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps as the first helper, reading index 1 into the second slot's views.
        Goods goods2 = mListSingleProductRecommendation.get(1);
        viewHolder.tv2NameSingleProductRecommendation.setText(goods2.getName());
        viewHolder.tv2NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods2.getPrice());
        viewHolder.tv2OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods2.getPrice1());
        viewHolder.tv2OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv2SingleProductRecommendation.setImageURI(Uri.parse(goods2.getLogo()));
    }

    /**
     * 3---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData3SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps as the first helper for index 2 and the third slot.
        Goods goods3 = mListSingleProductRecommendation.get(2);
        viewHolder.tv3NameSingleProductRecommendation.setText(goods3.getName());
        viewHolder.tv3NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods3.getPrice());
        viewHolder.tv3OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods3.getPrice1());
        viewHolder.tv3OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv3SingleProductRecommendation.setImageURI(Uri.parse(goods3.getLogo()));
    }

    /**
     * 4---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData4SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 3 and the fourth slot.
        Goods goods4 = mListSingleProductRecommendation.get(3);
        viewHolder.tv4NameSingleProductRecommendation.setText(goods4.getName());
        viewHolder.tv4NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods4.getPrice());
        viewHolder.tv4OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods4.getPrice1());
        viewHolder.tv4OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv4SingleProductRecommendation.setImageURI(Uri.parse(goods4.getLogo()));
    }

    /**
     * 5---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData5SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 4 and the fifth slot.
        Goods goods5 = mListSingleProductRecommendation.get(4);
        viewHolder.tv5NameSingleProductRecommendation.setText(goods5.getName());
        viewHolder.tv5NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods5.getPrice());
        viewHolder.tv5OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods5.getPrice1());
        viewHolder.tv5OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv5SingleProductRecommendation.setImageURI(Uri.parse(goods5.getLogo()));
    }

    /**
     * 6---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData6SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 5 and the sixth slot.
        Goods goods6 = mListSingleProductRecommendation.get(5);
        viewHolder.tv6NameSingleProductRecommendation.setText(goods6.getName());
        viewHolder.tv6NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods6.getPrice());
        viewHolder.tv6OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods6.getPrice1());
        viewHolder.tv6OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv6SingleProductRecommendation.setImageURI(Uri.parse(goods6.getLogo()));
    }

    /**
     * 7---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData7SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 6 and the seventh slot.
        Goods goods7 = mListSingleProductRecommendation.get(6);
        viewHolder.tv7NameSingleProductRecommendation.setText(goods7.getName());
        viewHolder.tv7NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods7.getPrice());
        viewHolder.tv7OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods7.getPrice1());
        viewHolder.tv7OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv7SingleProductRecommendation.setImageURI(Uri.parse(goods7.getLogo()));
    }

    /**
     * 8---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData8SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 7 and the eighth slot.
        Goods goods8 = mListSingleProductRecommendation.get(7);
        viewHolder.tv8NameSingleProductRecommendation.setText(goods8.getName());
        viewHolder.tv8NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods8.getPrice());
        viewHolder.tv8OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods8.getPrice1());
        viewHolder.tv8OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv8SingleProductRecommendation.setImageURI(Uri.parse(goods8.getLogo()));
    }

    /**
     * 9---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData9SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 8 and the ninth slot.
        Goods goods9 = mListSingleProductRecommendation.get(8);
        viewHolder.tv9NameSingleProductRecommendation.setText(goods9.getName());
        viewHolder.tv9NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods9.getPrice());
        viewHolder.tv9OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods9.getPrice1());
        viewHolder.tv9OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv9SingleProductRecommendation.setImageURI(Uri.parse(goods9.getLogo()));
    }

    /**
     * 10---代表单品推荐
     *
     * @param viewHolder
     */
    private void bindData10SingleProductRecommendation(ViewHolder viewHolder) {
        // Same steps for index 9 and the tenth slot, the last the layout offers.
        Goods goods10 = mListSingleProductRecommendation.get(9);
        viewHolder.tv10NameSingleProductRecommendation.setText(goods10.getName());
        viewHolder.tv10NewPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods10.getPrice());
        viewHolder.tv10OldPriceSingleProductRecommendation.setText(context.getResources().getString(R.string.money_us_dollar) + goods10.getPrice1());
        viewHolder.tv10OldPriceSingleProductRecommendation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.iv10SingleProductRecommendation.setImageURI(Uri.parse(goods10.getLogo()));
    }

    /**
     * 10个代表单品推荐点击事件
     *
     * @param viewHolder
     */
    private void eventSingleProductRecommendation(ViewHolder viewHolder) {
        // A slot without a product gets no listener, so a tap there indexes nothing.
        int size = mListSingleProductRecommendation.size();
        // Passing null also clears any listener from an earlier bind with more products, e.g. a
        // recycled holder that once showed 10 products and now binds 6 stops sending taps on
        // images 7 to 10.
        viewHolder.iv1SingleProductRecommendation.setOnClickListener(size >= 1 ? this : null);
        viewHolder.iv2SingleProductRecommendation.setOnClickListener(size >= 2 ? this : null);
        viewHolder.iv3SingleProductRecommendation.setOnClickListener(size >= 3 ? this : null);
        viewHolder.iv4SingleProductRecommendation.setOnClickListener(size >= 4 ? this : null);
        viewHolder.iv5SingleProductRecommendation.setOnClickListener(size >= 5 ? this : null);
        viewHolder.iv6SingleProductRecommendation.setOnClickListener(size >= 6 ? this : null);
        viewHolder.iv7SingleProductRecommendation.setOnClickListener(size >= 7 ? this : null);
        viewHolder.iv8SingleProductRecommendation.setOnClickListener(size >= 8 ? this : null);
        viewHolder.iv9SingleProductRecommendation.setOnClickListener(size >= 9 ? this : null);
        viewHolder.iv10SingleProductRecommendation.setOnClickListener(size >= 10 ? this : null);

        // Buy-now labels follow the same size rule as the images, so the direct get(N-1) calls in
        // onClick for these ids match the list size at the last bind.
        viewHolder.tv1BuyNowSingleProductRecommendation.setOnClickListener(size >= 1 ? this : null);
        viewHolder.tv2BuyNowSingleProductRecommendation.setOnClickListener(size >= 2 ? this : null);
        viewHolder.tv3BuyNowSingleProductRecommendation.setOnClickListener(size >= 3 ? this : null);
        viewHolder.tv4BuyNowSingleProductRecommendation.setOnClickListener(size >= 4 ? this : null);
        viewHolder.tv5BuyNowSingleProductRecommendation.setOnClickListener(size >= 5 ? this : null);
        viewHolder.tv6BuyNowSingleProductRecommendation.setOnClickListener(size >= 6 ? this : null);
        viewHolder.tv7BuyNowSingleProductRecommendation.setOnClickListener(size >= 7 ? this : null);
        viewHolder.tv8BuyNowSingleProductRecommendation.setOnClickListener(size >= 8 ? this : null);
        viewHolder.tv9BuyNowSingleProductRecommendation.setOnClickListener(size >= 9 ? this : null);
        viewHolder.tv10BuyNowSingleProductRecommendation.setOnClickListener(size >= 10 ? this : null);


    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five whatever the lists contain, so a section with an empty
        // list still gets its row.
        return TOTAL_NUMBER;
    }

    /**
     * 首先要重写这个方法来判断列表项是哪一种
     */
    @Override
    public int getItemViewType(int position) {
        // Position n maps to view type n for 0 to 4; any other position falls back to the
        // product-recommendation type, though getItemCount never yields one.
        int itemType = 0;
        switch (position) {
            case 0:
                itemType = TYPE_VIEWPAGER;
                break;
            case 1:
                itemType = TYPE_EVERYDAY_DISCOUNT;
                break;
            case 2:
                itemType = TYPE_HOT_SHOP;
                break;
            case 3:
                itemType = TYPE_BRAND_DIRECT;
                break;
            case 4:
                itemType = TYPE_SINGLE_PRODUCT_RECOMMENDATION;
                break;
            default:
                itemType = TYPE_SINGLE_PRODUCT_RECOMMENDATION;
                break;
        }
        return itemType;
    }


    @Override
    public void onClick(View v) {
        GoodsBrand goodsBrand;
        BannersVP bannersVP;
        HotCategory hotCategory;
        Goods goods;
        // One listener serves every section and dispatches on the tapped view's id. Brand,
        // daily-offer and hot-shop cases check size and null before reading; product cases read
        // directly and rely on their listeners being attached only while the list was long enough.
        switch (v.getId()) {
            case R.id.iv_1_brand_direct:
                // A brand tap opens the search result screen with the brand name, an empty second
                // argument and the brand id; this first case breaks early instead of nesting, with
                // the same effect as the cases that follow.
                if (mListBrandDirect.size() < 1 || mListBrandDirect.get(0) == null) break;
                goodsBrand = mListBrandDirect.get(0);
                SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                break;
            case R.id.iv_2_brand_direct:
                if (mListBrandDirect.size() >= 2 && mListBrandDirect.get(1) != null) {
                    goodsBrand = mListBrandDirect.get(1);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_3_brand_direct:
                if (mListBrandDirect.size() >= 3 && mListBrandDirect.get(2) != null) {
                    goodsBrand = mListBrandDirect.get(2);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_4_brand_direct:
                if (mListBrandDirect.size() >= 4 && mListBrandDirect.get(3) != null) {
                    goodsBrand = mListBrandDirect.get(3);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_5_brand_direct:
                if (mListBrandDirect.size() >= 5 && mListBrandDirect.get(4) != null) {
                    goodsBrand = mListBrandDirect.get(4);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_6_brand_direct:
                if (mListBrandDirect.size() >= 6 && mListBrandDirect.get(5) != null) {
                    goodsBrand = mListBrandDirect.get(5);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_7_brand_direct:
                if (mListBrandDirect.size() >= 7 && mListBrandDirect.get(6) != null) {
                    goodsBrand = mListBrandDirect.get(6);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_8_brand_direct:
                if (mListBrandDirect.size() >= 8 && mListBrandDirect.get(7) != null) {
                    goodsBrand = mListBrandDirect.get(7);
                    SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                }
                break;
            case R.id.iv_9_brand_direct:
                if (mListBrandDirect.size() >= 9) {
                    if (mListBrandDirect.get(8) != null) {
                        goodsBrand = mListBrandDirect.get(8);
                        SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                    }
                }
                break;
            case R.id.iv_10_brand_direct:
                if (mListBrandDirect.size() >= 10) {
                    if (mListBrandDirect.get(9) != null) {
                        goodsBrand = mListBrandDirect.get(9);
                        SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                    }
                }
                break;
            case R.id.iv_11_brand_direct:
                if (mListBrandDirect.size() >= 11) {
                    if (mListBrandDirect.get(10) != null) {
                        goodsBrand = mListBrandDirect.get(10);
                        SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                    }
                }
                break;
            case R.id.iv_12_brand_direct:
                if (mListBrandDirect.size() >= 12) {
                    if (mListBrandDirect.get(11) != null) {
                        goodsBrand = mListBrandDirect.get(11);
                        SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goodsBrand.getName(), "", goodsBrand.getBrand_id());
                    }
                }
                break;
            // A daily-offer tap opens the product detail page for the banner's product id.
            case R.id.iv_1_every_day_discount:
                if (mListEveryDay.size() >= 1 && mListEveryDay.get(0) != null) {
                    bannersVP = mListEveryDay.get(0);
                    entryGoodsDetailEveryDayDiscount(bannersVP);
                }
                break;
            case R.id.iv_2_every_day_discount:
                if (mListEveryDay.size() >= 2 && mListEveryDay.get(1) != null) {
                    bannersVP = mListEveryDay.get(1);
                    entryGoodsDetailEveryDayDiscount(bannersVP);
                }
                break;
            case R.id.iv_3_every_day_discount:
                if (mListEveryDay.size() >= 3 && mListEveryDay.get(2) != null) {
                    bannersVP = mListEveryDay.get(2);
                    entryGoodsDetailEveryDayDiscount(bannersVP);
                }
                break;
            case R.id.iv_4_every_day_discount:
                if (mListEveryDay.size() >= 4 && mListEveryDay.get(3) != null) {
                    bannersVP = mListEveryDay.get(3);
                    entryGoodsDetailEveryDayDiscount(bannersVP);
                }
                break;
            // Switches the main activity's selected tab to its category entry instead of opening a
            // list here.
            case R.id.tv_more_hot_shop:
                ((IndulgenceHome) fragment).mMainActivity.setLlSelected(MainActivity.CATERGORY_NUMBER);
                break;
            // A hot-shop tap opens the search result screen by the shop's name and cid.
            case R.id.iv_1_hot_shop:
                if (mListHotShop.size() >= 1 && mListHotShop.get(0) != null) {
                    hotCategory = mListHotShop.get(0);
                    entryGoodsCategory(hotCategory);
                }
                break;
            case R.id.iv_2_hot_shop:
                if (mListHotShop.size() >= 2 && mListHotShop.get(1) != null) {
                    hotCategory = mListHotShop.get(1);
                    entryGoodsCategory(hotCategory);
                }
                break;
            case R.id.iv_3_hot_shop:
                if (mListHotShop.size() >= 3 && mListHotShop.get(2) != null) {
                    hotCategory = mListHotShop.get(2);
                    entryGoodsCategory(hotCategory);
                }
                break;
            case R.id.iv_4_hot_shop:
                if (mListHotShop.size() >= 4 && mListHotShop.get(3) != null) {
                    hotCategory = mListHotShop.get(3);
                    entryGoodsCategory(hotCategory);
                }
                break;
            case R.id.iv_5_hot_shop:
                if (mListHotShop.size() >= 5 && mListHotShop.get(4) != null) {
                    hotCategory = mListHotShop.get(4);
                    entryGoodsCategory(hotCategory);
                }
                break;
            case R.id.iv_6_hot_shop:
                if (mListHotShop.size() >= 6 && mListHotShop.get(5) != null) {
                    hotCategory = mListHotShop.get(5);
                    entryGoodsCategory(hotCategory);
                }
                break;
            // Tapping a product image opens its detail page with no login check.
            case R.id.iv_1_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(0);
                entryOrderDetail(goods);
                break;
            // hasLogin returns true when the user is not logged in and starts the login flow
            // itself, so only a logged-in tap goes on to confirmation or detail; a logged-out tap
            // does nothing more here.
            case R.id.tv_1_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(0);
                if (!hasLogin())
                    entryOrderDetailOrConfirmation(goods);
                break;
            case R.id.iv_2_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(1);
                entryOrderDetail(goods);
                break;
            case R.id.tv_2_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(1);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_3_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(2);
                entryOrderDetail(goods);
                break;
            case R.id.tv_3_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(2);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_4_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(3);
                entryOrderDetail(goods);
                break;
            case R.id.tv_4_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(3);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_5_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(4);
                entryOrderDetail(goods);
                break;
            case R.id.tv_5_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(4);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_6_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(5);
                entryOrderDetail(goods);
                break;
            case R.id.tv_6_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(5);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_7_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(6);
                entryOrderDetail(goods);
                break;
            case R.id.tv_7_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(6);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_8_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(7);
                entryOrderDetail(goods);
                break;
            case R.id.tv_8_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(7);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_9_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(8);
                entryOrderDetail(goods);
                break;
            case R.id.tv_9_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(8);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            case R.id.iv_10_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(9);
                entryOrderDetail(goods);
                break;
            case R.id.tv_10_buy_now_single_product_recommendation:
                goods = mListSingleProductRecommendation.get(9);
                if (!hasLogin()) {
                    entryOrderDetailOrConfirmation(goods);
                }
                break;
            default:
                break;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.view_pager)
        @Optional
        AutoScrollViewPager viewPager;
        @InjectView(R.id.ll_container_dot_indulgence)
        @Optional
        LinearLayout llContainerDotIndulgence;
        @InjectView(R.id.view_pager_every_day_discount)
        @Optional
        AutoScrollViewPager viewPagerEveryDayDiscount;
        @InjectView(R.id.iv_1_every_day_discount)
        @Optional
        ImageView iv1EveryDayDiscount;
        @InjectView(R.id.tv_1_every_day_discount)
        @Optional
        TextView tv1EveryDayDiscount;
        @InjectView(R.id.iv_2_every_day_discount)
        @Optional
        ImageView iv2EveryDayDiscount;
        @InjectView(R.id.tv_2_every_day_discount)
        @Optional
        TextView tv2EveryDayDiscount;
        @InjectView(R.id.iv_3_every_day_discount)
        @Optional
        ImageView iv3EveryDayDiscount;
        @InjectView(R.id.tv_3_every_day_discount)
        @Optional
        TextView tv3EveryDayDiscount;
        @InjectView(R.id.iv_4_every_day_discount)
        @Optional
        ImageView iv4EveryDayDiscount;
        @InjectView(R.id.tv_4_every_day_discount)
        @Optional
        TextView tv4EveryDayDiscount;
        /**
         * Hot-shop and product images are SimpleDraweeView and load through setImageURI, while the
         * daily-offer and brand tiles are plain ImageViews filled through BitmapUtils.
         */
        @InjectView(R.id.iv_1_hot_shop)
        @Optional
        SimpleDraweeView iv1HotShop;
        @InjectView(R.id.tv_1_hot_shop)
        @Optional
        TextView tv1HotShop;
        @InjectView(R.id.tv_sub_1_hot_shop)
        @Optional
        TextView tvSub1HotShop;
        @InjectView(R.id.iv_2_hot_shop)
        @Optional
        SimpleDraweeView iv2HotShop;
        @InjectView(R.id.tv_2_hot_shop)
        @Optional
        TextView tv2HotShop;
        @InjectView(R.id.tv_sub_2_hot_shop)
        @Optional
        TextView tvSub2HotShop;
        @InjectView(R.id.iv_3_hot_shop)
        @Optional
        SimpleDraweeView iv3HotShop;
        @InjectView(R.id.tv_3_hot_shop)
        @Optional
        TextView tv3HotShop;
        @InjectView(R.id.tv_sub_3_hot_shop)
        @Optional
        TextView tvSub3HotShop;
        @InjectView(R.id.iv_4_hot_shop)
        @Optional
        SimpleDraweeView iv4HotShop;
        @InjectView(R.id.tv_4_hot_shop)
        @Optional
        TextView tv4HotShop;
        @InjectView(R.id.tv_sub_4_hot_shop)
        @Optional
        TextView tvSub4HotShop;
        @InjectView(R.id.iv_5_hot_shop)
        @Optional
        SimpleDraweeView iv5HotShop;
        @InjectView(R.id.tv_5_hot_shop)
        @Optional
        TextView tv5HotShop;
        @InjectView(R.id.tv_sub_5_hot_shop)
        @Optional
        TextView tvSub5HotShop;
        @InjectView(R.id.iv_6_hot_shop)
        @Optional
        SimpleDraweeView iv6HotShop;
        @InjectView(R.id.tv_6_hot_shop)
        @Optional
        TextView tv6HotShop;
        @InjectView(R.id.tv_sub_6_hot_shop)
        @Optional
        TextView tvSub6HotShop;
        @InjectView(R.id.tv_more_hot_shop)
        @Optional
        TextView tvMoreHotShop;

        @InjectView(R.id.iv_1_brand_direct)
        @Optional
        ImageView iv1BrandDirect;
        @InjectView(R.id.iv_2_brand_direct)
        @Optional
        ImageView iv2BrandDirect;
        @InjectView(R.id.iv_3_brand_direct)
        @Optional
        ImageView iv3BrandDirect;
        @InjectView(R.id.iv_4_brand_direct)
        @Optional
        ImageView iv4BrandDirect;
        @InjectView(R.id.iv_5_brand_direct)
        @Optional
        ImageView iv5BrandDirect;
        @InjectView(R.id.iv_6_brand_direct)
        @Optional
        ImageView iv6BrandDirect;
        @InjectView(R.id.iv_7_brand_direct)
        @Optional
        ImageView iv7BrandDirect;
        @InjectView(R.id.iv_8_brand_direct)
        @Optional
        ImageView iv8BrandDirect;
        @InjectView(R.id.iv_9_brand_direct)
        @Optional
        ImageView iv9BrandDirect;
        @InjectView(R.id.iv_10_brand_direct)
        @Optional
        ImageView iv10BrandDirect;
        @InjectView(R.id.iv_11_brand_direct)
        @Optional
        ImageView iv11BrandDirect;
        @InjectView(R.id.iv_12_brand_direct)
        @Optional
        ImageView iv12BrandDirect;
        @InjectView(R.id.iv_1_single_product_recommendation)
        @Optional
        SimpleDraweeView iv1SingleProductRecommendation;
        @InjectView(R.id.tv_1_name_single_product_recommendation)
        @Optional
        TextView tv1NameSingleProductRecommendation;
        @InjectView(R.id.tv_1_new_price_single_product_recommendation)
        @Optional
        TextView tv1NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_1_old_price_single_product_recommendation)
        @Optional
        TextView tv1OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_1_buy_now_single_product_recommendation)
        @Optional
        TextView tv1BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_2_single_product_recommendation)
        @Optional
        SimpleDraweeView iv2SingleProductRecommendation;
        @InjectView(R.id.tv_2_name_single_product_recommendation)
        @Optional
        TextView tv2NameSingleProductRecommendation;
        @InjectView(R.id.tv_2_new_price_single_product_recommendation)
        @Optional
        TextView tv2NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_2_old_price_single_product_recommendation)
        @Optional
        TextView tv2OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_2_buy_now_single_product_recommendation)
        @Optional
        TextView tv2BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_3_single_product_recommendation)
        @Optional
        SimpleDraweeView iv3SingleProductRecommendation;
        @InjectView(R.id.tv_3_name_single_product_recommendation)
        @Optional
        TextView tv3NameSingleProductRecommendation;
        @InjectView(R.id.tv_3_new_price_single_product_recommendation)
        @Optional
        TextView tv3NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_3_old_price_single_product_recommendation)
        @Optional
        TextView tv3OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_3_buy_now_single_product_recommendation)
        @Optional
        TextView tv3BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_4_single_product_recommendation)
        @Optional
        SimpleDraweeView iv4SingleProductRecommendation;
        @InjectView(R.id.tv_4_name_single_product_recommendation)
        @Optional
        TextView tv4NameSingleProductRecommendation;
        @InjectView(R.id.tv_4_new_price_single_product_recommendation)
        @Optional
        TextView tv4NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_4_old_price_single_product_recommendation)
        @Optional
        TextView tv4OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_4_buy_now_single_product_recommendation)
        @Optional
        TextView tv4BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_5_single_product_recommendation)
        @Optional
        SimpleDraweeView iv5SingleProductRecommendation;
        @InjectView(R.id.tv_5_name_single_product_recommendation)
        @Optional
        TextView tv5NameSingleProductRecommendation;
        @InjectView(R.id.tv_5_new_price_single_product_recommendation)
        @Optional
        TextView tv5NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_5_old_price_single_product_recommendation)
        @Optional
        TextView tv5OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_5_buy_now_single_product_recommendation)
        @Optional
        TextView tv5BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_6_single_product_recommendation)
        @Optional
        SimpleDraweeView iv6SingleProductRecommendation;
        @InjectView(R.id.tv_6_name_single_product_recommendation)
        @Optional
        TextView tv6NameSingleProductRecommendation;
        @InjectView(R.id.tv_6_new_price_single_product_recommendation)
        @Optional
        TextView tv6NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_6_old_price_single_product_recommendation)
        @Optional
        TextView tv6OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_6_buy_now_single_product_recommendation)
        @Optional
        TextView tv6BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_7_single_product_recommendation)
        @Optional
        SimpleDraweeView iv7SingleProductRecommendation;
        @InjectView(R.id.tv_7_name_single_product_recommendation)
        @Optional
        TextView tv7NameSingleProductRecommendation;
        @InjectView(R.id.tv_7_new_price_single_product_recommendation)
        @Optional
        TextView tv7NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_7_old_price_single_product_recommendation)
        @Optional
        TextView tv7OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_7_buy_now_single_product_recommendation)
        @Optional
        TextView tv7BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_8_single_product_recommendation)
        @Optional
        SimpleDraweeView iv8SingleProductRecommendation;
        @InjectView(R.id.tv_8_name_single_product_recommendation)
        @Optional
        TextView tv8NameSingleProductRecommendation;
        @InjectView(R.id.tv_8_new_price_single_product_recommendation)
        @Optional
        TextView tv8NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_8_old_price_single_product_recommendation)
        @Optional
        TextView tv8OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_8_buy_now_single_product_recommendation)
        @Optional
        TextView tv8BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_9_single_product_recommendation)
        @Optional
        SimpleDraweeView iv9SingleProductRecommendation;
        @InjectView(R.id.tv_9_name_single_product_recommendation)
        @Optional
        TextView tv9NameSingleProductRecommendation;
        @InjectView(R.id.tv_9_new_price_single_product_recommendation)
        @Optional
        TextView tv9NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_9_old_price_single_product_recommendation)
        @Optional
        TextView tv9OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_9_buy_now_single_product_recommendation)
        @Optional
        TextView tv9BuyNowSingleProductRecommendation;
        @InjectView(R.id.iv_10_single_product_recommendation)
        @Optional
        SimpleDraweeView iv10SingleProductRecommendation;
        @InjectView(R.id.tv_10_name_single_product_recommendation)
        @Optional
        TextView tv10NameSingleProductRecommendation;
        @InjectView(R.id.tv_10_new_price_single_product_recommendation)
        @Optional
        TextView tv10NewPriceSingleProductRecommendation;
        @InjectView(R.id.tv_10_old_price_single_product_recommendation)
        @Optional
        TextView tv10OldPriceSingleProductRecommendation;
        @InjectView(R.id.tv_10_buy_now_single_product_recommendation)
        @Optional
        TextView tv10BuyNowSingleProductRecommendation;

        public ViewHolder(View itemView) {
            super(itemView);
            // Injection has to run here, before any bind method or the auto-scroll controls read
            // the fields.
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * 判断是否登录 true：未登录
     *
     * @return
     */
    private boolean hasLogin() {
        // When the user is not logged in, starts login from the fragment with REQUEST_PAY and
        // returns true; otherwise returns false with no side effect.
        boolean isHasNoLogin = false;
        if (!CommonUtils.isLogin()) {
            CommonUtils.loginIn(fragment, null, REQUEST_PAY);
            isHasNoLogin = true;
        }
        return isHasNoLogin;

    }

    /**
     * 进入商品详情页-->每日优惠
     *
     * @param bannersVP
     */
    private void entryGoodsDetailEveryDayDiscount(BannersVP bannersVP) {
        // The product id is turned into its string form by concatenation, e.g. 42 becomes "42".
        GoodsDetailFragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, "" + bannersVP.getProduct_id());
    }

    /**
     * -->点击-->商铺-->类目
     *
     * @param hotCategory
     */
    private void entryGoodsCategory(HotCategory hotCategory) {
        // Opens search results keyed by the shop's name and cid, using the two-value form of
        // jumpIn rather than the brand form.
        SearchGoodsResult2Fragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, hotCategory.getName(), hotCategory.getCid());
    }

    /**
     * 进入商品详情页
     *
     * @param goods
     */
    private void entryOrderDetail(Goods goods) {
        // Opens the product detail page for the given product's id.
        GoodsDetailFragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goods.getProduct_id());
    }

    /**
     * 进入商品详情或订单确认
     * 判断sku_attr是否为""，直接进入订单确认，否则进入商品详情页
     *
     * @param goods
     */
    private void entryOrderDetailOrConfirmation(Goods goods) {
        // An empty sku_attr sends the product straight to order confirmation with the literal "1"
        // as third argument; any other value opens the detail page. getSku_attr must return
        // non-null, since equals is called on its result.
        if (goods.getSku_attr().equals("")) {
            OrderConfirmationFragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goods.getProduct_id(), "1");
        } else {
            GoodsDetailFragment.jumpIn(((IndulgenceHome) fragment).mMainActivity, goods.getProduct_id());
        }
    }


    /**
     * Inner (non-static) so onPageSelected can reach the adapter's setImageBackground; it keeps
     * the banner list only for its size.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private List<String> mList;
        private List<ImageView> tips;

        public MyOnPageChangeListener(List<String> mList, List<ImageView> tips) {
            this.mList = mList;
            this.tips = tips;
        }

        /**
         * Scroll state and scroll progress are ignored; only a page selection changes the dots.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions are reduced modulo the banner count, e.g. 5 banners and position 12
            // highlight dot 2; the list must be non-empty, which bindViewpager ensures before
            // attaching this listener.
            setImageBackground(position % mList.size(), tips);
        }
    }


    /**
     * Row-level callback set through setOnItemClickListener; pos is the position captured when the
     * row was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, int pos);
    }

}
