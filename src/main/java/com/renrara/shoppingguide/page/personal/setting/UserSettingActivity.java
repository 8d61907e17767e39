package com.renrara.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.util.common.LoginUtil;

/**
 * The settings page: its log-out ends the login and closes the page (shown while logged in).
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        View logout = findViewById(R.id.tv_setting_logout);
        logout.setVisibility(LoginUtil.isLoggedIn(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> {
            LoginUtil.logout(this);
            finish();
        });
    }
}
