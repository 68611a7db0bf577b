package com.brironia.shoppingguide.network;

import com.brironia.shoppingguide.page.favorite.bean.CollectGoodsBean;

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
    @GET("/") Observable<ApiResponse<List<CollectGoodsBean>>> getCollectList(@QueryMap Map<String, String> params);

    @GET("/") Observable<ApiResponse<Object>> deleteCollect(@QueryMap Map<String, String> params);
}
