/*
 * A login form with a name field, a message text and a button. Each tap sends the trimmed name,
 * signed, to user/login and handles the reply on the main thread. A status of 0 with data stores
 * uid and name through LoginUtil and finishes, so an opener that redraws from LoginUtil sees the
 * new login. Any other reply puts the server's message in the message text, and a network error
 * puts a retry text there too.
 */
package com.renrara.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.util.common.LoginUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The login page: signs in the user of the name entered (user/login), remembers it and closes;
 * a name the server refuses shows its message and the page stays.
 */
public class UserLoginActivity extends Activity {

    private EditText nameEdit;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        nameEdit = (EditText) findViewById(R.id.edit_login_name);
        messageText = (TextView) findViewById(R.id.tv_login_message);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getFields(ParamSigner.sign(ParamSigner.params("user/login", "name", nameEdit.getText().toString().trim()), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        // uid and name come from the reply's data map under those keys.
                        LoginUtil.login(this, response.getData().get("uid"), response.getData().get("name"));
                        finish();
                    } else {
                        messageText.setText(response.getMsg());
                    }
                }, e -> messageText.setText("网络异常，请重试"));
    }
}
