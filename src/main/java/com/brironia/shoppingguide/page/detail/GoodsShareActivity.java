/*
 * Shows share posters for one goods and prints the goods' share link on each. start passes the
 * goods id and the GoodsShareBean as intent extras. onCreate builds the four poster fragments from
 * that bean, keeps those whose template needs no more pictures than the goods has, and pages them.
 * After the pager's first layout, loadShareLink asks for the link, and showQrCode sends each kept
 * poster either the link or the error state. The Disposable is disposed in onDestroy.
 */
package com.brironia.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.network.ApiResponse;
import com.brironia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.brironia.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.brironia.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.brironia.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.brironia.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.brironia.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_net.params.RequestParamsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The share screen: the posters of a goods' share data whose pictures it has, in a pager, each with
 * the QR code of the goods' share link, or the error image when the link can't be had.
 */
public class GoodsShareActivity extends AppCompatActivity {
    /**
     * Intent key for the goods id. The share bean travels under BundleKeys.GOODS_SHARE.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";

    private String goodsId;
    private PosterOneFragment posterOne;
    private PosterThreeFragment posterThree;
    private PosterFourFragment posterFour;
    private PosterFiveFragment posterFive;
    private Disposable disposable;
    /**
     * The kept posters in page order. showQrCode checks membership here to skip the templates that
     * were not offered.
     */
    private final List<Fragment> posters = new ArrayList<>();

    /**
     * Both values are needed: onCreate reads the bean's pictures without a null check, and the id
     * goes into the link request.
     */
    public static void start(Activity activity, String goodsId, GoodsShareBean share) {
        Intent intent = new Intent(activity, GoodsShareActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(BundleKeys.GOODS_SHARE, share);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        GoodsShareBean share = (GoodsShareBean) getIntent().getSerializableExtra(BundleKeys.GOODS_SHARE);
        // May be null, and then no template is kept and the pager is empty.
        ArrayList<String> pics = share.getPics();
        posterOne = PosterOneFragment.newInstance(share, pics, true);
        posterThree = PosterThreeFragment.newInstance(share, pics, true);
        posterFour = PosterFourFragment.newInstance(share, pics, true);
        posterFive = PosterFiveFragment.newInstance(share, pics, true);
        // A template is offered only when the goods has as many pictures as it shows.
        List<Fragment> templates = Arrays.<Fragment>asList(posterOne, posterThree, posterFour, posterFive);
        // Worked example: with 4 pictures the limits 1, 3 and 4 pass and 5 fails, so posters holds
        // the one, three and four templates, in that order.
        int[] picsShown = {1, 3, 4, 5};
        for (int i = 0; i < templates.size(); i++) {
            if (pics != null && pics.size() >= picsShown[i]) {
                posters.add(templates.get(i));
            }
        }
        // With three kept posters the offscreen limit is 2, so all three pages stay created at
        // once. With none the limit is -1, which ViewPager raises to its minimum of 1.
        ViewPager pager = findViewById(R.id.pager_share_poster);
        // Every poster is kept, so each gets the QR code.
        pager.setOffscreenPageLimit(posters.size() - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return posters.get(position);
            }

            @Override
            public int getCount() {
                return posters.size();
            }
        });
        // The posters' views exist after the pager's first layout; the link is asked for then.
        pager.post(new Runnable() {
            @Override
            public void run() {
                loadShareLink();
            }
        });
    }

    /**
     * Called once, from the post in onCreate. The request runs on the io scheduler, and the answer
     * is handled on the main thread.
     */
    private void loadShareLink() {
        Map<String, String> maps = new HashMap<>();
        maps.put("r", "goods/share_link");
        maps.put("id", goodsId);
        disposable = ApiFactory.getApi(ApiFactory.BASE_URL)
                .getGoodsShareLink(RequestParamsUtil.buildParams(maps, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> response) {
                        // A reply whose data is null or empty still comes here, and showQrCode
                        // treats it as a failure.
                        showQrCode(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("GoodsShareActivity_call---HTTP_ERROR->" + throwable.toString());
                        showQrCode(null);
                    }
                });
    }

    /**
     * An empty or null link puts the error state on each kept poster; otherwise each draws the QR
     * code for the link. The four templates name their error method differently, so each is called
     * on its own. The contains checks skip fragments that were never paged, so their views were
     * never created.
     */
    private void showQrCode(String link) {
        boolean failed = TextUtils.isEmpty(link);
        if (posters.contains(posterOne)) {
            if (failed) {
                posterOne.showErrorQrCode();
            } else {
                posterOne.showQrCode(link, true);
            }
        }
        if (posters.contains(posterThree)) {
            if (failed) {
                posterThree.showErrorQrCode();
            } else {
                posterThree.showQrCode(link, true);
            }
        }
        if (posters.contains(posterFour)) {
            if (failed) {
                posterFour.showErrorQr();
            } else {
                posterFour.showQrCode(link, true);
            }
        }
        if (posters.contains(posterFive)) {
            if (failed) {
                posterFive.showQrError();
            } else {
                posterFive.showQrCode(link, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
