package com.brironia.shoppingguide.network;

import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineGoodsPageBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineNewListDataBean;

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
    @GET("/")
    Observable<ApiResponse<List<NineEntryBean>>> getNineEntries(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<NineNewListDataBean>>> getNineModules(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<NineGoodsPageBean>> getNineGatherGoods(@QueryMap Map<String, String> params);
}
