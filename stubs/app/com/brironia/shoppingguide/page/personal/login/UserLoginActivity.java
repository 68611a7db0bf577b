/*
 * Stand-in for the maker's sign-in service: the entered user name is stored through LoginUtil and
 * serves as the user's token with the stand-in shop server. No password is checked.
 */
package com.brironia.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brironia.shoppingguide.util.common.LoginUtil;

public class UserLoginActivity extends AppCompatActivity {
    EditText userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        userName = new EditText(this);
        userName.setHint("用户名");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(userName.getText().toString().trim());
            }
        });
        layout.addView(userName);
        layout.addView(login);
        setContentView(layout);
    }

    void login(String name) {
        if (!TextUtils.isEmpty(name)) {
            LoginUtil.login(this, name);
            finish();
        }
    }
}
