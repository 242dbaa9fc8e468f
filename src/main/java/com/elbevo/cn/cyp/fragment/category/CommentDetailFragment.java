/*
 * Shows the ratings of one product in a pull-to-refresh list that loads them a page at a time. The
 * product id arrives in the arguments from newInstance or jumpIn. onCreateView injects the views,
 * resets paging, attaches the adapter and requests page 1. page and isFresh are the shared state:
 * the refresh handlers set them, and requestData's callbacks read them to decide between clearing
 * and appending and to undo a failed page advance.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.category.CommentDetailAdapter;
import com.elbevo.cn.cyp.bean.GoodsComment;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentDetailFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = "CommentDetailFragment";
    /**
     * Arguments key for the product id that onCreate reads back into goodsId. Without arguments
     * goodsId keeps its initial value.
     */
    public static final String ARG = "GoodsId";
    public static final String URL_PRODUCT_RATINGS = "/product/ratings";
    @InjectView(R.id.tv_goods_comment_number_comment_detail)
    TextView tvGoodsCommentNumberCommentDetail;
    @InjectView(R.id.tv_goods_comment_score_comment_detail)
    TextView tvGoodsCommentScoreCommentDetail;
    @InjectView(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;
    @InjectView(R.id.ll_comment)
    LinearLayout llComment;
    @InjectView(R.id.line)
    View line;

    private HttpUtils httpUtils;
    private List<GoodsComment> mListGoodsComment;
    private CommentDetailAdapter mCommentDetailAdapter;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private String goodsId = "";
    //常规请求
    public static final int ROWNUMBER = 1;
    //刷新
    private int  page = ROWNUMBER;
    /**
     * Sent with every request as psize.
     */
    private int psize = 10;

    /**
     * True when the next successful reply should replace the list instead of being appended to it.
     */
    private boolean isFresh = false;

    public CommentDetailFragment() {
        // Required empty public constructor
    }

    public static CommentDetailFragment newInstance(String goodsId) {
        CommentDetailFragment commentDetailFragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, goodsId);
        commentDetailFragment.setArguments(bundle);

        return commentDetailFragment;
    }

    public static void jumpIn(AppCompatActivity ac, String goodsId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goodsId);
        // The back stack entry lets the user return to the screen this one replaced.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            goodsId = (String) getArguments().get(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_comment_detail, container, false);
        //获取网络请求实例
        httpUtils = new HttpUtils();

        // initRcv needs the injected prrcv and the list from initData. requestData sends the page
        // 1 that initData has just set.
        initView(view);
        initData();
        initRcv();
        requestData();
        initEvent();

        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mListGoodsComment == null) {
            mListGoodsComment = new ArrayList<>();
        }
        // A new view loads from the first page again, and that reply replaces the kept list.
        isFresh = true;
        page = ROWNUMBER;
    }

    private void initRcv() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcv.getRefreshableView();
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        initAdapter(recyclerView);
    }

    /**
     * The adapter is created once per fragment instance and attached to each new RecyclerView, so
     * it keeps showing the same list across view rebuilds.
     */
    private void initAdapter(RecyclerView recyclerView) {
        if (mCommentDetailAdapter == null) {
            mCommentDetailAdapter = new CommentDetailAdapter(this, mListGoodsComment);
        }
        recyclerView.setAdapter(mCommentDetailAdapter);
    }

    private void requestData() {
        //重置状态
        prrcv.onRefreshComplete();


        //先拼接url
        String urlGoodsComment = URL_PRODUCT_RATINGS;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        params.put("page", ""+ page);
        params.put("psize", "" + psize);
        urlGoodsComment = UrlUtils.addUrlWithParamsAfterLogin(urlGoodsComment, params);
        //发送网络请求
        httpUtils.send(HttpRequest.HttpMethod.GET, urlGoodsComment, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //将接收到的数据转换成集合，赋值到集合中，更新Adapter
                List<GoodsComment> listGoodsComment = gson.fromJson(responseInfo.result, new TypeToken<List<GoodsComment>>() {
                }.getType());

                // A pull down or a new view's first load clears the list. Pull-ups append.
                if (isFresh) {
                    mListGoodsComment.clear();
                }

                mListGoodsComment.addAll(listGoodsComment);
                if (mCommentDetailAdapter != null) {
                    mCommentDetailAdapter.notifyDataSetChanged();
                }
                // ButterKnife.reset nulls llComment, so a reply arriving after onDestroyView must
                // skip it.
                if (llComment != null) {
                    llComment.setVisibility(View.GONE);
                }
            }

            // Example: a pull-up moved page from 1 to 2 and failed, so page goes back to 1 and the
            // next pull-up asks for 2 again. A failed pull-down leaves page at 1.
            @Override
            public void onFailure(HttpException e, String s) {
                // A failed pull-up asks for the same page again next time.
                if (!isFresh) page--;
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    private void initEvent() {
        prrcv.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the back stack.
        setTitle(getResources().getString(R.string.title_comment_detail));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isFresh = true;
        page = ROWNUMBER;
        requestData();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: after the first load page is 1. A pull-up sends page=2 with psize=10 and
        // appends the reply to the ratings already shown.
        isFresh = false;
        // page advances before the request is sent; onFailure takes it back.
        page = page + 1;
        requestData();
    }

}
