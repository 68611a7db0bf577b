/*
 * Shows a screen made of a single text view holding the sign-in title string, built in code
 * without a layout file.
 */
package com.brironia.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1338188.R;

/**
 * The daily sign-in in its smallest form: the screen's title.
 */
public class SignInActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.home_sign);
        // The text view alone becomes the content view.
        setContentView(title);
    }
}
