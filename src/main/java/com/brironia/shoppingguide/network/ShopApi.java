/*
 * Declares the shop API's calls as Retrofit methods that differ only in the type Gson converts the
 * answer into. Callers put the route in "r" and its arguments beside it, then pass the map through
 * RequestParamsUtil.buildParams, as the detail screens do. They subscribe on the io scheduler and
 * observe on the main thread. Each Observable sends its request only when it is subscribed.
 */
package com.brironia.shoppingguide.network;

import com.brironia.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.brironia.shoppingguide.page.index.personal.bean.PersonalModules;
import com.brironia.shoppingguide.page.index.personal.bean.PersonalUserInfo;
import com.brironia.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.brironia.shoppingguide.page.detail.bean.GoodsDetailBean;
import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.model.RushBuyRoundBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineGoodsPageBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.page.index.home.bean.HomeData;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * The shop API: every call is a GET of the server's root with the params map, whose "r" names
 * the route.
 */
public interface ShopApi {
    /**
     * Unlike the others, this route's answer is converted straight into ResponseCategoryProNew,
     * not wrapped in an ApiResponse envelope.
     */
    @GET("/")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<PersonalUserInfo>> personalUserInfo(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<PersonalModules>> personalModules(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<CollectGoodsBean>>> getCollectList(@QueryMap Map<String, String> params);

    /**
     * Typed as Object, so whatever data arrives is converted into Gson's generic maps, lists,
     * strings, numbers or booleans.
     */
    @GET("/")
    Observable<ApiResponse<Object>> deleteCollect(@QueryMap Map<String, String> params);

    /** r=goods/detail, id: the goods' detail pictures, comment summary, hot-sale and share data. */
    @GET("/")
    Observable<ApiResponse<GoodsDetailBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /** r=goods/share_link, id: the goods' share link. */
    @GET("/")
    Observable<ApiResponse<String>> getGoodsShareLink(@QueryMap Map<String, String> params);

    /** r=ddq/rounds: the day's rush-buy rounds, the current one marked. */
    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap Map<String, String> params);

    /** r=ddq/goods: the goods of the round given as "round". */
    @GET("/")
    Observable<ApiResponse<List<NormGoodsBean>>> getDdqGoods(@QueryMap Map<String, String> params);

    /**
     * The subscriber receives the whole envelope, so it must check getData for null itself, as
     * GoodsDetailActivity does.
     */
    @GET("/")
    Observable<ApiResponse<List<NineEntryBean>>> getNineEntries(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<NineNewListDataBean>>> getNineModules(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<NineGoodsPageBean>> getNineGatherGoods(@QueryMap Map<String, String> params);

    /**
     * The nested HomeData types split the home page into config, user state, tabs, entry and
     * picked goods, each loaded by its own request.
     */
    @GET("/")
    Observable<ApiResponse<HomeData.IndexConfig>> getIndexConfig(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<HomeData.UserState>> getUserState(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<HomeData.Tab>>> getHomeTabs(@QueryMap Map<String, String> params);

    /**
     * Hot words arrive as Goods_Search_Hot_New records, whose assign field marks the word for the
     * search boxes.
     */
    @GET("/")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearchWords(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<HomeData.Entry>> getHomeEntry(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<HomeData.GoodsPage>> getHomePickGoods(@QueryMap Map<String, String> params);
}
