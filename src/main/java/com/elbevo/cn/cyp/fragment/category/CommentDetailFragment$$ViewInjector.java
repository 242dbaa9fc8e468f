/*
 * Copies five views of CommentDetailFragment's layout into its fields and later drops them. inject
 * finds each id in source through the Finder, which throws if any is absent. Four of the views are
 * cast to their field types, while line is kept as a plain View just as found. reset nulls the
 * same five fields, so the fragment releases them when onDestroyView calls ButterKnife.reset.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class CommentDetailFragment$$ViewInjector<T extends CommentDetailFragment> implements ButterKnife.Injector<T> {
@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = finder.findRequiredView(source, R.id.tv_goods_comment_number_comment_detail, "field 'tvGoodsCommentNumberCommentDetail'");
  target.tvGoodsCommentNumberCommentDetail = finder.castView(view, R.id.tv_goods_comment_number_comment_detail, "field 'tvGoodsCommentNumberCommentDetail'");
  view = finder.findRequiredView(source, R.id.tv_goods_comment_score_comment_detail, "field 'tvGoodsCommentScoreCommentDetail'");
  target.tvGoodsCommentScoreCommentDetail = finder.castView(view, R.id.tv_goods_comment_score_comment_detail, "field 'tvGoodsCommentScoreCommentDetail'");
  view = finder.findRequiredView(source, R.id.prrcv, "field 'prrcv'");
  target.prrcv = finder.castView(view, R.id.prrcv, "field 'prrcv'");
  view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
  target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
  view = finder.findRequiredView(source, R.id.line, "field 'line'");
  target.line = view;
}

@Override public void reset(T target) {
  target.tvGoodsCommentNumberCommentDetail = null;
  target.tvGoodsCommentScoreCommentDetail = null;
  target.prrcv = null;
  target.llComment = null;
  target.line = null;
}
}
