/*
 * Holds route paths for the product ranking activity and the fragments it can show: main ranking,
 * category collections, brand rankings, ranking lists and ranking types.
 */
package com.norberex.constant.shop.product;

/**
 * shop product path
 */
public interface ProductPath {
    /**
     * 评论榜单
     */
    String ACTIVITY_PRODUCT_RANK = "/shop/product/ProductRankActivity";
    /**
     * 主评论榜
     */
    String FRAGMENT_PRODUCT_MAIN = "/shop/product/ProductMainFragment";
    /**
     * 口碑品类收藏
     */
    String FRAGMENT_PRODUCT_PAGER = "/shop/product/ProductPagerFragment";
    /**
     * Bang阅榜
     */
    String FRAGMENT_PRODUCT_PAGER_BANG = "/shop/product/ProductBangPagerFragment";
    /**
     * 产品品牌榜
     */
    String FRAGMENT_PRODUCT_RANK_ID = "/shop/product/ProductRankIdFragment";
    /**
     * 产品排行榜列表
     */
    String FRAGMENT_PRODUCT_RANK_ID_LIST = "/shop/product/ProductRankIdListFragment";
    /**
     * Like every route here, this string must equal the path declared on its target class, or
     * navigation finds nothing.
     */
    String FRAGMENT_PRODUCT_RANK_TYPE = "/shop/product/ProductRankTypeFragment";
}
