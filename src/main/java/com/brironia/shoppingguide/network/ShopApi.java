package com.brironia.shoppingguide.network;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.page.index.home.bean.HomeData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The shop API: every call is a GET of the server's root with the params map, whose "r" names
 * the route.
 */
public interface ShopApi {
    @GET("/") Observable<ApiResponse<HomeData.IndexConfig>> getIndexConfig(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<HomeData.UserState>> getUserState(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<List<HomeData.Tab>>> getHomeTabs(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearchWords(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<HomeData.Entry>> getHomeEntry(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<HomeData.GoodsPage>> getHomePickGoods(@QueryMap Map<String, String> params);
}
