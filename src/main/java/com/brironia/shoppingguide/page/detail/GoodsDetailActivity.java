package com.brironia.shoppingguide.page.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * The goods detail screen.
 */
public class GoodsDetailActivity extends AppCompatActivity {
}
