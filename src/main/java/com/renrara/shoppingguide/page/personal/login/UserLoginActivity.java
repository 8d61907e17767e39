package com.renrara.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The login page.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("登录");
        setContentView(title);
    }
}
