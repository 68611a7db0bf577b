package com.brironia.shoppingguide.network;

import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.model.RushBuyRoundBean;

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
    /** r=ddq/rounds: the day's rush-buy rounds, the current one marked. */
    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap Map<String, String> params);

    /** r=ddq/goods: the goods of the round given as "round". */
    @GET("/")
    Observable<ApiResponse<List<NormGoodsBean>>> getDdqGoods(@QueryMap Map<String, String> params);
}
