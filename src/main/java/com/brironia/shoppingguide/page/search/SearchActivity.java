/*
 * Shows a single search box, prefilled with the name of the keyword object passed in the starting
 * intent.
 */
package com.brironia.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search screen in its smallest form: a search box holding the keyword it was opened with.
 */
public class SearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText searchBox = new EditText(this);
        // The extra must be a Goods_Search_Hot_New or absent, since any other type fails the cast.
        // Without it, or with a null name, the box starts empty.
        Goods_Search_Hot_New keyword = (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_keyword");
        if (keyword != null && keyword.getName() != null) {
            searchBox.setText(keyword.getName());
        }
        setContentView(searchBox);
    }
}
