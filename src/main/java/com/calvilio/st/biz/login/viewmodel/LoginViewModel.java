/*
 * Runs the two login network calls and reports their results through LiveData. getAuthCode
 * requests a code for a phone number and publishes a Boolean; login sends the phone number and
 * that code and publishes a LoginResult. Results arrive in HttpCallback methods and are published
 * with postValue, which may be called from any thread. The mutable fields stay private, so only
 * these callbacks write them.
 */
package com.calvilio.st.biz.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.st.biz.login.api.AuthApi;
import com.calvilio.st.biz.login.api.dto.AuthDTO;
import com.calvilio.st.biz.login.param.AuthParam;
import com.calvilio.st.biz.login.param.LoginParam;

import java.io.IOException;

import okhttp3.Call;

public class LoginViewModel extends ViewModel {
    private final MutableLiveData<Boolean> authCodeRespResult = new MutableLiveData<>();
    private final MutableLiveData<LoginResult> loginRespResult = new MutableLiveData<>();

    public LiveData<Boolean> getAuthCodeRespResult() {
        return authCodeRespResult;
    }

    public LiveData<LoginResult> getLoginRespResult() {
        return loginRespResult;
    }

    /**
     * Posts true only when the response's error code equals ErrorCode.CODE_OK. A network failure
     * and any other code both post false, so observers cannot tell the two apart.
     */
    public void getAuthCode(String phone) {
        AuthApi.getAuthCode(phone, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                authCodeRespResult.postValue(false);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    authCodeRespResult.postValue(true);
                } else {
                    authCodeRespResult.postValue(false);
                }
            }
        });
    }

    public void login(LoginParam loginParam) {


        // The phone number is sent as the username and the authentication code as the password.
        AuthParam authParam = new AuthParam();
        authParam.setUsername(loginParam.getPhone());
        authParam.setPassword(loginParam.getAuthenticationCode());

        // Each call makes a new result that starts as CODE_UNKNOWN with its description. A network
        // failure posts it unchanged, and results posted by earlier calls are not touched.
        final LoginResult loginResult = new LoginResult();
        loginResult.setCode(ErrorCode.CODE_UNKNOWN);
        loginResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        AuthApi.loginWithAuthCode(authParam, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginRespResult.postValue(loginResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                if (response.getError().getCode().equals(ErrorCode.CODE_OK)) {
                    // If the data is null or not an AuthDTO, reading the token throws. The result
                    // is then set back to CODE_UNKNOWN instead of letting the exception escape the
                    // callback.
                    try {
                        loginResult.setIdToken(((AuthDTO) response.getData()).getIdToken());
                        loginResult.setCode(ErrorCode.CODE_OK);
                    } catch (Exception e) {
                        loginResult.setCode(ErrorCode.CODE_UNKNOWN);
                        loginResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // Any other code is copied as is, with the description ErrorCode gives for it.
                    loginResult.setCode(response.getError().getCode());
                    loginResult.setDescription(ErrorCode.getDescription(response.getError().getCode()));
                }
                loginRespResult.postValue(loginResult);
            }
        });
    }
}
