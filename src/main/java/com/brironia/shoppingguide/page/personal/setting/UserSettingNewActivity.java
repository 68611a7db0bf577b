/*
 * Shows the user settings screen by inflating its layout; the activity adds no behaviour of its
 * own.
 */
package com.brironia.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1338188.R;

/**
 * The user settings screen, opened from the personal centre.
 */
public class UserSettingNewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting_new);
    }
}
