/*
 * Copies view references out of an inflated item view into the fields of
 * IndulgenceAdapter.ViewHolder, and clears them again later. inject asks the ButterKnife finder to
 * look up each resource id in the source object, casts the result to the type of the matching
 * field and stores it on the target holder. Every lookup is optional, so an id missing from the
 * layout leaves its field null instead of failing. reset writes null back into exactly the 92
 * fields that inject fills, in the same order. inject must run before any holder field is read.
 */
package com.elbevo.cn.cyp.adapter.indulgence;

import android.view.View;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/**
 * Implements ButterKnife.Injector for the holder type or any subclass of it. The class keeps no
 * fields of its own, so one instance can serve any number of holders and calls without any of them
 * affecting another.
 */
public class IndulgenceAdapter$ViewHolder$$ViewInjector<T extends IndulgenceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fills 92 fields using 92 lookup-and-cast pairs and returns nothing, so its only effect is on
   * target. Each pair calls findOptionalView with a null description, then castView with the field
   * name in quotes. For example, if source holds no view with R.id.view_pager, the lookup gives
   * null, the cast passes that null through, and viewPager ends up null. If the view exists but
   * cannot be cast to the field's type, castView throws and names field 'viewPager' in its
   * message. In that case the fields bound after it keep their earlier values.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each pair overwrites it before the cast reads it, so a
    // found view can never leak into the next field.
    View view;
    // The first pager is bound first. The order of the pairs carries no dependency, because no
    // pair reads a field that another pair has set.
    view = finder.findOptionalView(source, R.id.view_pager, null);
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // This container may end up null when the inflated layout lacks
    // R.id.ll_container_dot_indulgence, so code that uses it must check for that first.
    view = finder.findOptionalView(source, R.id.ll_container_dot_indulgence, null);
    target.llContainerDotIndulgence = finder.castView(view, R.id.ll_container_dot_indulgence, "field 'llContainerDotIndulgence'");
    // The every-day-discount section has four image slots, numbered 1 to 4 in both the id and the
    // field name. The field for slot n is tied only to the id for slot n. Renumbering a slot in
    // the layout therefore means changing the id in both places here.
    view = finder.findOptionalView(source, R.id.iv_1_every_day_discount, null);
    target.iv1EveryDayDiscount = finder.castView(view, R.id.iv_1_every_day_discount, "field 'iv1EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.iv_2_every_day_discount, null);
    target.iv2EveryDayDiscount = finder.castView(view, R.id.iv_2_every_day_discount, "field 'iv2EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.iv_3_every_day_discount, null);
    target.iv3EveryDayDiscount = finder.castView(view, R.id.iv_3_every_day_discount, "field 'iv3EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.iv_4_every_day_discount, null);
    target.iv4EveryDayDiscount = finder.castView(view, R.id.iv_4_every_day_discount, "field 'iv4EveryDayDiscount'");
    // The four text slots of the same section follow the four image slots. Nothing in this code
    // links iv1 to tv1 beyond the shared number in their names.
    view = finder.findOptionalView(source, R.id.tv_1_every_day_discount, null);
    target.tv1EveryDayDiscount = finder.castView(view, R.id.tv_1_every_day_discount, "field 'tv1EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.tv_2_every_day_discount, null);
    target.tv2EveryDayDiscount = finder.castView(view, R.id.tv_2_every_day_discount, "field 'tv2EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.tv_3_every_day_discount, null);
    target.tv3EveryDayDiscount = finder.castView(view, R.id.tv_3_every_day_discount, "field 'tv3EveryDayDiscount'");
    view = finder.findOptionalView(source, R.id.tv_4_every_day_discount, null);
    target.tv4EveryDayDiscount = finder.castView(view, R.id.tv_4_every_day_discount, "field 'tv4EveryDayDiscount'");
    // A second pager for the every-day-discount section. Its id differs from R.id.view_pager, so
    // both pagers can sit in one layout and each binds to its own field.
    view = finder.findOptionalView(source, R.id.view_pager_every_day_discount, null);
    target.viewPagerEveryDayDiscount = finder.castView(view, R.id.view_pager_every_day_discount, "field 'viewPagerEveryDayDiscount'");
    // This single unnumbered view comes before the six numbered hot shop slots. Like the others,
    // it is null if its id is absent.
    view = finder.findOptionalView(source, R.id.tv_more_hot_shop, null);
    target.tvMoreHotShop = finder.castView(view, R.id.tv_more_hot_shop, "field 'tvMoreHotShop'");
    // The hot shop section has six slots, and each slot has three fields. The iv fields come in
    // this run, the tv fields in the next run and the tvSub fields after that, making 18 pairs in
    // all.
    view = finder.findOptionalView(source, R.id.iv_1_hot_shop, null);
    target.iv1HotShop = finder.castView(view, R.id.iv_1_hot_shop, "field 'iv1HotShop'");
    view = finder.findOptionalView(source, R.id.iv_2_hot_shop, null);
    target.iv2HotShop = finder.castView(view, R.id.iv_2_hot_shop, "field 'iv2HotShop'");
    view = finder.findOptionalView(source, R.id.iv_3_hot_shop, null);
    target.iv3HotShop = finder.castView(view, R.id.iv_3_hot_shop, "field 'iv3HotShop'");
    view = finder.findOptionalView(source, R.id.iv_4_hot_shop, null);
    target.iv4HotShop = finder.castView(view, R.id.iv_4_hot_shop, "field 'iv4HotShop'");
    // Slots 5 and 6 follow the same pattern as slots 1 to 4. A layout that shows fewer hot shops
    // can omit these ids, and these fields then simply stay null.
    view = finder.findOptionalView(source, R.id.iv_5_hot_shop, null);
    target.iv5HotShop = finder.castView(view, R.id.iv_5_hot_shop, "field 'iv5HotShop'");
    view = finder.findOptionalView(source, R.id.iv_6_hot_shop, null);
    target.iv6HotShop = finder.castView(view, R.id.iv_6_hot_shop, "field 'iv6HotShop'");
    // Main text for the hot shop slots 1 to 6. Indexes match the image run above only by naming.
    view = finder.findOptionalView(source, R.id.tv_1_hot_shop, null);
    target.tv1HotShop = finder.castView(view, R.id.tv_1_hot_shop, "field 'tv1HotShop'");
    view = finder.findOptionalView(source, R.id.tv_2_hot_shop, null);
    target.tv2HotShop = finder.castView(view, R.id.tv_2_hot_shop, "field 'tv2HotShop'");
    view = finder.findOptionalView(source, R.id.tv_3_hot_shop, null);
    target.tv3HotShop = finder.castView(view, R.id.tv_3_hot_shop, "field 'tv3HotShop'");
    view = finder.findOptionalView(source, R.id.tv_4_hot_shop, null);
    target.tv4HotShop = finder.castView(view, R.id.tv_4_hot_shop, "field 'tv4HotShop'");
    view = finder.findOptionalView(source, R.id.tv_5_hot_shop, null);
    target.tv5HotShop = finder.castView(view, R.id.tv_5_hot_shop, "field 'tv5HotShop'");
    view = finder.findOptionalView(source, R.id.tv_6_hot_shop, null);
    target.tv6HotShop = finder.castView(view, R.id.tv_6_hot_shop, "field 'tv6HotShop'");
    // The second text line of each hot shop slot, using the tvSub prefix. Its ids are
    // tv_sub_n_hot_shop, not tv_n_sub, so they do not collide with the run above.
    view = finder.findOptionalView(source, R.id.tv_sub_1_hot_shop, null);
    target.tvSub1HotShop = finder.castView(view, R.id.tv_sub_1_hot_shop, "field 'tvSub1HotShop'");
    view = finder.findOptionalView(source, R.id.tv_sub_2_hot_shop, null);
    target.tvSub2HotShop = finder.castView(view, R.id.tv_sub_2_hot_shop, "field 'tvSub2HotShop'");
    view = finder.findOptionalView(source, R.id.tv_sub_3_hot_shop, null);
    target.tvSub3HotShop = finder.castView(view, R.id.tv_sub_3_hot_shop, "field 'tvSub3HotShop'");
    view = finder.findOptionalView(source, R.id.tv_sub_4_hot_shop, null);
    target.tvSub4HotShop = finder.castView(view, R.id.tv_sub_4_hot_shop, "field 'tvSub4HotShop'");
    view = finder.findOptionalView(source, R.id.tv_sub_5_hot_shop, null);
    target.tvSub5HotShop = finder.castView(view, R.id.tv_sub_5_hot_shop, "field 'tvSub5HotShop'");
    view = finder.findOptionalView(source, R.id.tv_sub_6_hot_shop, null);
    target.tvSub6HotShop = finder.castView(view, R.id.tv_sub_6_hot_shop, "field 'tvSub6HotShop'");
    // The brand-direct section has twelve image slots, from iv_1 to iv_12, with no text fields of
    // their own. These twelve pairs bring the running total to 42 bound fields.
    view = finder.findOptionalView(source, R.id.iv_1_brand_direct, null);
    target.iv1BrandDirect = finder.castView(view, R.id.iv_1_brand_direct, "field 'iv1BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_2_brand_direct, null);
    target.iv2BrandDirect = finder.castView(view, R.id.iv_2_brand_direct, "field 'iv2BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_3_brand_direct, null);
    target.iv3BrandDirect = finder.castView(view, R.id.iv_3_brand_direct, "field 'iv3BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_4_brand_direct, null);
    target.iv4BrandDirect = finder.castView(view, R.id.iv_4_brand_direct, "field 'iv4BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_5_brand_direct, null);
    target.iv5BrandDirect = finder.castView(view, R.id.iv_5_brand_direct, "field 'iv5BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_6_brand_direct, null);
    target.iv6BrandDirect = finder.castView(view, R.id.iv_6_brand_direct, "field 'iv6BrandDirect'");
    // Slots 7 to 9 continue the brand sequence without a gap. Each one is still looked up on its
    // own, so a missing id affects only its own field.
    view = finder.findOptionalView(source, R.id.iv_7_brand_direct, null);
    target.iv7BrandDirect = finder.castView(view, R.id.iv_7_brand_direct, "field 'iv7BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_8_brand_direct, null);
    target.iv8BrandDirect = finder.castView(view, R.id.iv_8_brand_direct, "field 'iv8BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_9_brand_direct, null);
    target.iv9BrandDirect = finder.castView(view, R.id.iv_9_brand_direct, "field 'iv9BrandDirect'");
    // Slots 10 to 12 use a two-digit index in the same position in the id. R.id.iv_10_brand_direct
    // is its own resource, separate from slot 1.
    view = finder.findOptionalView(source, R.id.iv_10_brand_direct, null);
    target.iv10BrandDirect = finder.castView(view, R.id.iv_10_brand_direct, "field 'iv10BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_11_brand_direct, null);
    target.iv11BrandDirect = finder.castView(view, R.id.iv_11_brand_direct, "field 'iv11BrandDirect'");
    view = finder.findOptionalView(source, R.id.iv_12_brand_direct, null);
    target.iv12BrandDirect = finder.castView(view, R.id.iv_12_brand_direct, "field 'iv12BrandDirect'");
    // There are ten single-product-recommendation slots, each bound as five pairs in a fixed
    // order. The order is the image, then the name, new price, old price and buy-now views, giving
    // 50 fields and the final total of 92.
    view = finder.findOptionalView(source, R.id.iv_1_single_product_recommendation, null);
    target.iv1SingleProductRecommendation = finder.castView(view, R.id.iv_1_single_product_recommendation, "field 'iv1SingleProductRecommendation'");
    // The name, new price, old price and buy-now fields of slot 1 all carry the index right after
    // the tv prefix. Later slots keep this same pattern.
    view = finder.findOptionalView(source, R.id.tv_1_name_single_product_recommendation, null);
    target.tv1NameSingleProductRecommendation = finder.castView(view, R.id.tv_1_name_single_product_recommendation, "field 'tv1NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_1_new_price_single_product_recommendation, null);
    target.tv1NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_1_new_price_single_product_recommendation, "field 'tv1NewPriceSingleProductRecommendation'");
    // Old and new price are separate ids and separate fields. Binding one never fills the other,
    // so the holder can set each price on its own.
    view = finder.findOptionalView(source, R.id.tv_1_old_price_single_product_recommendation, null);
    target.tv1OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_1_old_price_single_product_recommendation, "field 'tv1OldPriceSingleProductRecommendation'");
    // Buy-now closes slot 1. The next pair starts slot 2 with its image, so the five-pair group
    // repeats every ten lines of code.
    view = finder.findOptionalView(source, R.id.tv_1_buy_now_single_product_recommendation, null);
    target.tv1BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_1_buy_now_single_product_recommendation, "field 'tv1BuyNowSingleProductRecommendation'");
    // Slot 2 repeats the five-pair group with index 2 in every id and field name.
    view = finder.findOptionalView(source, R.id.iv_2_single_product_recommendation, null);
    target.iv2SingleProductRecommendation = finder.castView(view, R.id.iv_2_single_product_recommendation, "field 'iv2SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_2_name_single_product_recommendation, null);
    target.tv2NameSingleProductRecommendation = finder.castView(view, R.id.tv_2_name_single_product_recommendation, "field 'tv2NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_2_new_price_single_product_recommendation, null);
    target.tv2NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_2_new_price_single_product_recommendation, "field 'tv2NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_2_old_price_single_product_recommendation, null);
    target.tv2OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_2_old_price_single_product_recommendation, "field 'tv2OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_2_buy_now_single_product_recommendation, null);
    target.tv2BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_2_buy_now_single_product_recommendation, "field 'tv2BuyNowSingleProductRecommendation'");
    // Slot 3 uses the same five-pair group as slot 1.
    view = finder.findOptionalView(source, R.id.iv_3_single_product_recommendation, null);
    target.iv3SingleProductRecommendation = finder.castView(view, R.id.iv_3_single_product_recommendation, "field 'iv3SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_3_name_single_product_recommendation, null);
    target.tv3NameSingleProductRecommendation = finder.castView(view, R.id.tv_3_name_single_product_recommendation, "field 'tv3NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_3_new_price_single_product_recommendation, null);
    target.tv3NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_3_new_price_single_product_recommendation, "field 'tv3NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_3_old_price_single_product_recommendation, null);
    target.tv3OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_3_old_price_single_product_recommendation, "field 'tv3OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_3_buy_now_single_product_recommendation, null);
    target.tv3BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_3_buy_now_single_product_recommendation, "field 'tv3BuyNowSingleProductRecommendation'");
    // Slot 4 uses the same group. As everywhere in this method, any id that is missing leaves only
    // that one field null.
    view = finder.findOptionalView(source, R.id.iv_4_single_product_recommendation, null);
    target.iv4SingleProductRecommendation = finder.castView(view, R.id.iv_4_single_product_recommendation, "field 'iv4SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_4_name_single_product_recommendation, null);
    target.tv4NameSingleProductRecommendation = finder.castView(view, R.id.tv_4_name_single_product_recommendation, "field 'tv4NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_4_new_price_single_product_recommendation, null);
    target.tv4NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_4_new_price_single_product_recommendation, "field 'tv4NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_4_old_price_single_product_recommendation, null);
    target.tv4OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_4_old_price_single_product_recommendation, "field 'tv4OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_4_buy_now_single_product_recommendation, null);
    target.tv4BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_4_buy_now_single_product_recommendation, "field 'tv4BuyNowSingleProductRecommendation'");
    // Slot 5 begins here, halfway through the ten recommendation slots.
    view = finder.findOptionalView(source, R.id.iv_5_single_product_recommendation, null);
    target.iv5SingleProductRecommendation = finder.castView(view, R.id.iv_5_single_product_recommendation, "field 'iv5SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_5_name_single_product_recommendation, null);
    target.tv5NameSingleProductRecommendation = finder.castView(view, R.id.tv_5_name_single_product_recommendation, "field 'tv5NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_5_new_price_single_product_recommendation, null);
    target.tv5NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_5_new_price_single_product_recommendation, "field 'tv5NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_5_old_price_single_product_recommendation, null);
    target.tv5OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_5_old_price_single_product_recommendation, "field 'tv5OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_5_buy_now_single_product_recommendation, null);
    target.tv5BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_5_buy_now_single_product_recommendation, "field 'tv5BuyNowSingleProductRecommendation'");
    // Slot 6 uses the same group.
    view = finder.findOptionalView(source, R.id.iv_6_single_product_recommendation, null);
    target.iv6SingleProductRecommendation = finder.castView(view, R.id.iv_6_single_product_recommendation, "field 'iv6SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_6_name_single_product_recommendation, null);
    target.tv6NameSingleProductRecommendation = finder.castView(view, R.id.tv_6_name_single_product_recommendation, "field 'tv6NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_6_new_price_single_product_recommendation, null);
    target.tv6NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_6_new_price_single_product_recommendation, "field 'tv6NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_6_old_price_single_product_recommendation, null);
    target.tv6OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_6_old_price_single_product_recommendation, "field 'tv6OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_6_buy_now_single_product_recommendation, null);
    target.tv6BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_6_buy_now_single_product_recommendation, "field 'tv6BuyNowSingleProductRecommendation'");
    // Slot 7 uses the same group.
    view = finder.findOptionalView(source, R.id.iv_7_single_product_recommendation, null);
    target.iv7SingleProductRecommendation = finder.castView(view, R.id.iv_7_single_product_recommendation, "field 'iv7SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_7_name_single_product_recommendation, null);
    target.tv7NameSingleProductRecommendation = finder.castView(view, R.id.tv_7_name_single_product_recommendation, "field 'tv7NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_7_new_price_single_product_recommendation, null);
    target.tv7NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_7_new_price_single_product_recommendation, "field 'tv7NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_7_old_price_single_product_recommendation, null);
    target.tv7OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_7_old_price_single_product_recommendation, "field 'tv7OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_7_buy_now_single_product_recommendation, null);
    target.tv7BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_7_buy_now_single_product_recommendation, "field 'tv7BuyNowSingleProductRecommendation'");
    // Slot 8 uses the same group.
    view = finder.findOptionalView(source, R.id.iv_8_single_product_recommendation, null);
    target.iv8SingleProductRecommendation = finder.castView(view, R.id.iv_8_single_product_recommendation, "field 'iv8SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_8_name_single_product_recommendation, null);
    target.tv8NameSingleProductRecommendation = finder.castView(view, R.id.tv_8_name_single_product_recommendation, "field 'tv8NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_8_new_price_single_product_recommendation, null);
    target.tv8NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_8_new_price_single_product_recommendation, "field 'tv8NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_8_old_price_single_product_recommendation, null);
    target.tv8OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_8_old_price_single_product_recommendation, "field 'tv8OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_8_buy_now_single_product_recommendation, null);
    target.tv8BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_8_buy_now_single_product_recommendation, "field 'tv8BuyNowSingleProductRecommendation'");
    // Slot 9 uses the same group.
    view = finder.findOptionalView(source, R.id.iv_9_single_product_recommendation, null);
    target.iv9SingleProductRecommendation = finder.castView(view, R.id.iv_9_single_product_recommendation, "field 'iv9SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_9_name_single_product_recommendation, null);
    target.tv9NameSingleProductRecommendation = finder.castView(view, R.id.tv_9_name_single_product_recommendation, "field 'tv9NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_9_new_price_single_product_recommendation, null);
    target.tv9NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_9_new_price_single_product_recommendation, "field 'tv9NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_9_old_price_single_product_recommendation, null);
    target.tv9OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_9_old_price_single_product_recommendation, "field 'tv9OldPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_9_buy_now_single_product_recommendation, null);
    target.tv9BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_9_buy_now_single_product_recommendation, "field 'tv9BuyNowSingleProductRecommendation'");
    // Slot 10 is the last recommendation slot. Its two-digit index sits in the same place as the
    // single digits, for example in R.id.tv_10_name_single_product_recommendation.
    view = finder.findOptionalView(source, R.id.iv_10_single_product_recommendation, null);
    target.iv10SingleProductRecommendation = finder.castView(view, R.id.iv_10_single_product_recommendation, "field 'iv10SingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_10_name_single_product_recommendation, null);
    target.tv10NameSingleProductRecommendation = finder.castView(view, R.id.tv_10_name_single_product_recommendation, "field 'tv10NameSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_10_new_price_single_product_recommendation, null);
    target.tv10NewPriceSingleProductRecommendation = finder.castView(view, R.id.tv_10_new_price_single_product_recommendation, "field 'tv10NewPriceSingleProductRecommendation'");
    view = finder.findOptionalView(source, R.id.tv_10_old_price_single_product_recommendation, null);
    target.tv10OldPriceSingleProductRecommendation = finder.castView(view, R.id.tv_10_old_price_single_product_recommendation, "field 'tv10OldPriceSingleProductRecommendation'");
    // The last pair of inject. Once it completes, all 92 fields hold either a cast view or null.
    view = finder.findOptionalView(source, R.id.tv_10_buy_now_single_product_recommendation, null);
    target.tv10BuyNowSingleProductRecommendation = finder.castView(view, R.id.tv_10_buy_now_single_product_recommendation, "field 'tv10BuyNowSingleProductRecommendation'");
  }

  /**
   * Undoes inject by setting the same 92 fields to null, in the same order. It never touches the
   * finder or any source, so it works even after the views themselves are gone. Any code that
   * reads a field after reset sees null, so inject must be called again before the holder is used.
   */
  @Override public void reset(T target) {
    // The two top-level fields are cleared first, matching the first two pairs in inject.
    target.viewPager = null;
    target.llContainerDotIndulgence = null;
    // The nine every-day-discount fields are cleared next: four image slots, four text slots, then
    // the section pager.
    target.iv1EveryDayDiscount = null;
    target.iv2EveryDayDiscount = null;
    target.iv3EveryDayDiscount = null;
    target.iv4EveryDayDiscount = null;
    target.tv1EveryDayDiscount = null;
    target.tv2EveryDayDiscount = null;
    target.tv3EveryDayDiscount = null;
    target.tv4EveryDayDiscount = null;
    target.viewPagerEveryDayDiscount = null;
    // The hot shop section is cleared from here: the unnumbered view, then six image fields, six
    // text fields and six tvSub fields, 19 lines in all.
    target.tvMoreHotShop = null;
    target.iv1HotShop = null;
    target.iv2HotShop = null;
    target.iv3HotShop = null;
    target.iv4HotShop = null;
    target.iv5HotShop = null;
    target.iv6HotShop = null;
    target.tv1HotShop = null;
    target.tv2HotShop = null;
    target.tv3HotShop = null;
    target.tv4HotShop = null;
    target.tv5HotShop = null;
    target.tv6HotShop = null;
    target.tvSub1HotShop = null;
    target.tvSub2HotShop = null;
    target.tvSub3HotShop = null;
    target.tvSub4HotShop = null;
    target.tvSub5HotShop = null;
    target.tvSub6HotShop = null;
    // The twelve brand-direct image fields are cleared next, keeping their slot order of 1 through
    // 12.
    target.iv1BrandDirect = null;
    target.iv2BrandDirect = null;
    target.iv3BrandDirect = null;
    target.iv4BrandDirect = null;
    target.iv5BrandDirect = null;
    target.iv6BrandDirect = null;
    target.iv7BrandDirect = null;
    target.iv8BrandDirect = null;
    target.iv9BrandDirect = null;
    target.iv10BrandDirect = null;
    target.iv11BrandDirect = null;
    target.iv12BrandDirect = null;
    // The recommendation fields are cleared last, five per slot in the same image, name, new
    // price, old price and buy-now order used by inject.
    target.iv1SingleProductRecommendation = null;
    target.tv1NameSingleProductRecommendation = null;
    target.tv1NewPriceSingleProductRecommendation = null;
    target.tv1OldPriceSingleProductRecommendation = null;
    target.tv1BuyNowSingleProductRecommendation = null;
    target.iv2SingleProductRecommendation = null;
    target.tv2NameSingleProductRecommendation = null;
    target.tv2NewPriceSingleProductRecommendation = null;
    target.tv2OldPriceSingleProductRecommendation = null;
    target.tv2BuyNowSingleProductRecommendation = null;
    target.iv3SingleProductRecommendation = null;
    target.tv3NameSingleProductRecommendation = null;
    target.tv3NewPriceSingleProductRecommendation = null;
    target.tv3OldPriceSingleProductRecommendation = null;
    target.tv3BuyNowSingleProductRecommendation = null;
    target.iv4SingleProductRecommendation = null;
    target.tv4NameSingleProductRecommendation = null;
    target.tv4NewPriceSingleProductRecommendation = null;
    target.tv4OldPriceSingleProductRecommendation = null;
    target.tv4BuyNowSingleProductRecommendation = null;
    target.iv5SingleProductRecommendation = null;
    target.tv5NameSingleProductRecommendation = null;
    target.tv5NewPriceSingleProductRecommendation = null;
    target.tv5OldPriceSingleProductRecommendation = null;
    target.tv5BuyNowSingleProductRecommendation = null;
    target.iv6SingleProductRecommendation = null;
    target.tv6NameSingleProductRecommendation = null;
    target.tv6NewPriceSingleProductRecommendation = null;
    target.tv6OldPriceSingleProductRecommendation = null;
    target.tv6BuyNowSingleProductRecommendation = null;
    target.iv7SingleProductRecommendation = null;
    target.tv7NameSingleProductRecommendation = null;
    target.tv7NewPriceSingleProductRecommendation = null;
    target.tv7OldPriceSingleProductRecommendation = null;
    target.tv7BuyNowSingleProductRecommendation = null;
    target.iv8SingleProductRecommendation = null;
    target.tv8NameSingleProductRecommendation = null;
    target.tv8NewPriceSingleProductRecommendation = null;
    target.tv8OldPriceSingleProductRecommendation = null;
    target.tv8BuyNowSingleProductRecommendation = null;
    target.iv9SingleProductRecommendation = null;
    target.tv9NameSingleProductRecommendation = null;
    target.tv9NewPriceSingleProductRecommendation = null;
    target.tv9OldPriceSingleProductRecommendation = null;
    target.tv9BuyNowSingleProductRecommendation = null;
    // Slot 10 is the final group. Any field added to inject must also be added here, or it keeps
    // its old view after reset.
    target.iv10SingleProductRecommendation = null;
    target.tv10NameSingleProductRecommendation = null;
    target.tv10NewPriceSingleProductRecommendation = null;
    target.tv10OldPriceSingleProductRecommendation = null;
    // The last field cleared. Once this line runs, none of the 92 fields still points to a view.
    target.tv10BuyNowSingleProductRecommendation = null;
  }
}
