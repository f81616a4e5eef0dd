/*
 * Drives the login screen, which offers two forms switched by the two role entries: phone,
 * password and image captcha, or phone plus SMS code. One click listener dispatches by view id,
 * and the login button picks the form by whether nhLayout is visible. loadCaptcha saves the
 * server's captcha uuid in preferences, and loginWithPassword later sends it with the typed
 * answer, so a captcha must have loaded before a password login can pass. Both logins post the
 * same token request, copy the returned user and department fields into PreferenceUtils, then call
 * viewModel.refreshToken and open a different main screen once it reports.
 */
package xa.telecom.revitalizationt.ui.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Callback;
import retrofit2.Response;

import app.ui.base.BaseActivity;
import app.databinding.LoginBaseBinding;
import app.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import pub.devrel.easypermissions.h.FarmerMainActivity;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;
import xa.telecom.revitalizationt.utils.AesUtils;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.VerifyCodeTimer;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * description 登陆界面
 */

public class LoginActivity extends BaseActivity<AuthViewModel, LoginBaseBinding> {
    /**
     * Loading dialog of the latest request; each send path replaces it before enqueuing, and the
     * callbacks dismiss whichever dialog is current.
     */
    private Dialog loadingDialog;
    /**
     * Privacy agreement flag held as "0" or "1" and flipped by the agreement row;
     * loginWithPassword sends nothing unless it is "1", while the SMS path does not read it.
     */
    private String agreementChecked = "0";

    /**
     * Shared by every clickable view attached in bindListeners, branching on the clicked view's
     * id.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch(v.getId()) {
                // Clears the phone field; the text watcher then hides this close icon because the
                // text is empty.
                case R.id.login_img_close:
                    binding.phoneInput.setText("");
                    break;
                case R.id.login_img_code:
                    loadCaptcha(binding.codeImage);
                    break;
                case R.id.login_btn:
                    // The visible layout decides the login type: nhLayout shown means the SMS form
                    // is active, otherwise the password form.
                    if(binding.nhLayout.getVisibility()==View.VISIBLE){
                        loginWithSmsCode();
                    }else{
                        loginWithPassword();
                    }
                    break;
                // Shows nhLayout, hides gzryLayout and swaps both icons and text colours so the
                // chosen entry stands out; the login_ll_gzry case below does the exact mirror.
                case R.id.login_ll_nonghu:
                    binding.nhLayout.setVisibility(View.VISIBLE);
                    binding.gzryLayout.setVisibility(View.GONE);
                    binding.nhImage.setImageResource(R.drawable.icon_peasant_xz);
                    binding.nhText.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorText));
                    binding.gzryImage.setImageResource(R.drawable.icon_functionary);
                    binding.gzryText.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorTextNorm));
                    break;
                case R.id.login_ll_gzry:
                    binding.nhLayout.setVisibility(View.GONE);
                    binding.gzryLayout.setVisibility(View.VISIBLE);
                    binding.nhImage.setImageResource(R.drawable.icon_peasant);
                    binding.nhText.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorTextNorm));
                    binding.gzryImage.setImageResource(R.drawable.icon_functionary_xz);
                    binding.gzryText.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorText));
                    break;
                case R.id.login_img_nh_close:
                    binding.nhPhoneInput.setText("");
                    break;
                case R.id.login_tv_nh_code:
                    sendSmsCode();
                    break;
                case R.id.login_ysxy_ll:
                    // Toggles between "0" and "1" and swaps the checkbox image in the same step,
                    // so the image always matches the flag.
                    if("0".equals(agreementChecked)){
                        binding.ysxyImage.setImageResource(R.drawable.dh_xz);
                        agreementChecked="1";
                    }else{
                        binding.ysxyImage.setImageResource(R.drawable.rb_wxz);
                        agreementChecked="0";
                    }
                    Log.e("ysxyTag","====="+agreementChecked);
                    break;
                // Opens the agreement page without changing agreementChecked.
                case R.id.login_tv_ysxy:
                    startActivity(new Intent(LoginActivity.this, YsxyWebView.class));
                    break;
            }
        }
    };
    /**
     * Checks the password form in a fixed order and reports only the first problem; for example,
     * phone and password filled but captcha empty gives "请输入验证码". Only when all three are filled
     * and the agreement is "1" does it send.
     */
    private void loginWithPassword() {
        String username = binding.phoneInput.getText().toString();
        String password = binding.passwordInput.getText().toString();
        String code = binding.codeInput.getText().toString();
        String msg = "";
        if(StringUtils.isEmptyOrNull(username)){
            msg = "请输入手机号";
        }
        else if(StringUtils.isEmptyOrNull(password)){
            msg = "请输入密码";
        }
        else if(StringUtils.isEmptyOrNull(code)){
            msg = "请输入验证码";
        }
        else if("1".equals(agreementChecked)){
            loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候");
            try {
                // The same key bytes encrypt the password here and the phone number in
                // sendSmsCode; getBytes with a named charset is why UnsupportedEncodingException
                // is caught.
                byte[] key = "YOUR_AES_KEY_16B".getBytes("utf-8");
                Map<String,String> map = new HashMap<>();
                // This is the uuid that loadCaptcha saved with the current captcha image, which
                // pairs the typed code with that image; it is "" if no captcha has loaded yet.
                map.put("uuid", PreferenceUtils.getString("uuid",""));
                map.put("username",username);
                // The password is sent as AES ciphertext turned into a hex string, not as typed.
                map.put("password", AesUtils.toHexString(AesUtils.encrypt(password, key)));
                map.put("code",code);
                // client_id, client_secret, grant_type and scope are fixed values shared with
                // loginWithSmsCode; only the credentials and auth_type differ between the two.
                map.put("client_id","app");
                map.put("client_secret","YOUR_CLIENT_SECRET");
                map.put("grant_type","password");
                map.put("scope","server");
                map.put("auth_type","");
                map.put("areaCode","");
                ApiClient.createApiService().requestOauthToken(map).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        Log.e("登陆返回","====="+response.isSuccessful());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                // A body without a "code" key is taken as the token payload; any
                                // body that carries "code" is an error reply with a "msg".
                                if(!jsonObject.has("code")){
                                    // Each getString throws JSONException on a missing key, which
                                    // lands in the catch below with "登录失败"; keys written before
                                    // the missing one stay stored.
                                    PreferenceUtils.putString("user_id", jsonObject.getString("user_id"));
                                    PreferenceUtils.putString("access_token", jsonObject.getString("access_token"));
                                    PreferenceUtils.putString("refresh_token", jsonObject.getString("refresh_token"));
                                    PreferenceUtils.putString("username", jsonObject.getString("username"));
                                    PreferenceUtils.putString("nickName", jsonObject.getString("nickName"));
                                    PreferenceUtils.putString("userCard", jsonObject.getString("cardId"));
                                    PreferenceUtils.putString("appidentity", jsonObject.getString("appidentity"));
                                    JSONObject userDeptObject=jsonObject.getJSONObject("userdept");
                                    PreferenceUtils.putString("region01", userDeptObject.getString("region01"));
                                    PreferenceUtils.putString("region02", userDeptObject.getString("region02"));
                                    PreferenceUtils.putString("region03", userDeptObject.getString("region03"));
                                    PreferenceUtils.putString("region04", userDeptObject.getString("region04"));
                                    PreferenceUtils.putString("region05", userDeptObject.getString("region05"));
                                    PreferenceUtils.putString("regionCode01", userDeptObject.getString("regionCode01"));
                                    PreferenceUtils.putString("regionCode02", userDeptObject.getString("regionCode02"));
                                    PreferenceUtils.putString("regionCode03", userDeptObject.getString("regionCode03"));
                                    PreferenceUtils.putString("regionCode04", userDeptObject.getString("regionCode04"));
                                    PreferenceUtils.putString("regionCode05", userDeptObject.getString("regionCode05"));
                                    PreferenceUtils.putString("deptId", userDeptObject.getString("deptId"));
                                    PreferenceUtils.putString("parentId", userDeptObject.getString("parentId"));
                                    PreferenceUtils.putString("deptName", userDeptObject.getString("deptName"));
                                    // Navigation waits for refreshToken to emit; whatever Boolean
                                    // it reports, the observer opens NewMainActivity and finishes
                                    // this screen.
                                    viewModel.refreshToken().observe(LoginActivity.this, new Observer<Boolean>() {
                                        @Override
                                        public void onChanged(Boolean result) {
                                            startActivity(new Intent(LoginActivity.this, NewMainActivity.class));
                                            LoginActivity.this.finish();
                                        }
                                    });
                                }else{
                                    // On a rejected login the captcha field is cleared and a new
                                    // captcha is fetched, which also stores a fresh uuid for the
                                    // next try.
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                    binding.codeInput.setText("");
                                    loadCaptcha(binding.codeImage);
                                }
                                // Runs right after the observer is registered, so the dialog
                                // closes before refreshToken has reported.
                                loadingDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                ToastUtils.showToast("登录失败");
                            }

                        }else{
                            // A non-2xx response only closes the dialog, with no toast.
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // A network failure likewise only closes the dialog.
                        loadingDialog.dismiss();
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // Exceptions from encryption or enqueueing are only printed; the return below
                // still skips the final toast.
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns so the closing toast, whose msg would still be "", is not shown for a sent
            // request.
            return;
        }else{
            msg = "请先阅读并同意隐私协议";
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Needs a non-empty phone of exactly 11 characters, so a 10-digit entry shows "手机号码格式不正确". A
     * valid number is AES-encrypted and hex-encoded before it goes to viewModel.fetchSmsCode.
     */
    private void sendSmsCode() {
        String phone=binding.nhPhoneInput.getText().toString();
        String msg=null;
        if(StringUtils.isEmptyOrNull(phone)){
            msg = "手机号码不能为空";
        }else if(phone.length()!=11){
            msg = "手机号码格式不正确";
        }else{
            loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候");
            try {
                byte[] key = "YOUR_AES_KEY_16B".getBytes("utf-8");
                try {
                    // The LiveData is observed with this activity as lifecycle owner, so the
                    // callback is delivered only while the activity is active.
                    viewModel.fetchSmsCode(AesUtils.toHexString(AesUtils.encrypt(phone, key))).observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String smsResult) {
                            loadingDialog.dismiss();
                            // A non-empty result starts a VerifyCodeTimer with 60000 and 1000 ms
                            // arguments on nhCodeText; an empty or null result only dismisses the
                            // dialog.
                            if (!StringUtils.isEmptyOrNull(smsResult)) {
                                // 发送验证码成功，启动定时器
                                new VerifyCodeTimer(60000, 1000, binding.nhCodeText).start();
                            }
                        }
                    });
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Returns after the request so the toast at the end only ever shows a validation
            // message.
            return;
        }
        ToastUtils.showToast(msg);
    }
    /**
     * Same 11-character phone check as sendSmsCode, then requires the SMS code. Here the phone
     * goes as plain text, with empty password and uuid, and auth_type "sms" marks the request as
     * an SMS login.
     */
    private void loginWithSmsCode() {
        String phone=binding.nhPhoneInput.getText().toString();
        String msg = "";
        if(StringUtils.isEmptyOrNull(phone)){
            msg = "手机号码不能为空";
        }else if(phone.length()!=11){
            msg = "手机号码格式不正确";
        }else{
            String code = binding.nhCodeInput.getText().toString();
            if(StringUtils.isEmptyOrNull(code)){
                msg = "请输入验证码";
            }else{
                loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候");
                try {
                    Map<String,String> map = new HashMap<>();
                    map.put("username",phone);
                    map.put("code",code);
                    map.put("password","");
                    map.put("uuid","");
                    map.put("client_id","app");
                    map.put("client_secret","YOUR_CLIENT_SECRET");
                    map.put("grant_type","password");
                    map.put("scope","server");
                    map.put("auth_type","sms");
                    map.put("areaCode","");
                    // Posts to the same token endpoint as the password login, and treats the reply
                    // by the same rule: no "code" key means success.
                    ApiClient.createApiService().requestOauthToken(map).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                            Log.e("农户登陆返回","====="+response.isSuccessful());
                            if (response.isSuccessful()) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body());
                                    // Stores fewer user fields than the password path, adding
                                    // phonenumber in place of nickName, cardId and deptId, and
                                    // opens FarmerMainActivity after refreshToken reports.
                                    if(!jsonObject.has("code")){
                                        PreferenceUtils.putString("user_id", jsonObject.getString("user_id"));
                                        PreferenceUtils.putString("access_token", jsonObject.getString("access_token"));
                                        PreferenceUtils.putString("refresh_token", jsonObject.getString("refresh_token"));
                                        PreferenceUtils.putString("username", jsonObject.getString("username"));
                                        PreferenceUtils.putString("appidentity", jsonObject.getString("appidentity"));
                                        PreferenceUtils.putString("phonenumber", jsonObject.getString("phonenumber"));
                                        JSONObject userDeptObject=jsonObject.getJSONObject("userdept");
                                        PreferenceUtils.putString("region01", userDeptObject.getString("region01"));
                                        PreferenceUtils.putString("region02", userDeptObject.getString("region02"));
                                        PreferenceUtils.putString("region03", userDeptObject.getString("region03"));
                                        PreferenceUtils.putString("region04", userDeptObject.getString("region04"));
                                        PreferenceUtils.putString("region05", userDeptObject.getString("region05"));
                                        PreferenceUtils.putString("regionCode01", userDeptObject.getString("regionCode01"));
                                        PreferenceUtils.putString("regionCode02", userDeptObject.getString("regionCode02"));
                                        PreferenceUtils.putString("regionCode03", userDeptObject.getString("regionCode03"));
                                        PreferenceUtils.putString("regionCode04", userDeptObject.getString("regionCode04"));
                                        PreferenceUtils.putString("regionCode05", userDeptObject.getString("regionCode05"));
                                        PreferenceUtils.putString("parentId", userDeptObject.getString("parentId"));
                                        PreferenceUtils.putString("deptName", userDeptObject.getString("deptName"));
                                        viewModel.refreshToken().observe(LoginActivity.this, new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean result) {
                                                startActivity(new Intent(LoginActivity.this, FarmerMainActivity.class));
                                                LoginActivity.this.finish();
                                            }
                                        });
                                    }else{
                                        // After the server's message the password form's captcha
                                        // image is refreshed, which renews the stored uuid; the
                                        // typed SMS code is left as it is.
                                        ToastUtils.showToast(jsonObject.getString("msg"));
                                        loadCaptcha(binding.codeImage);
                                    }
                                    loadingDialog.dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast("登录失败");
                                }

                            }else{
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<String> call, Throwable t) {
                            loadingDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Asks for six permissions at start; RxPermissions emits a single Boolean that is true only if
     * all are granted, and a refusal only shows a toast without blocking login.
     */
    private void requestPermissions() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (!granted) {
                            ToastUtils.showToast("请先获取应用权限");
                        }
                    }
                });
    }

    /**
     * Attaches the shared click listener to nine views and two watchers that show each form's
     * clear button only while its phone field has text.
     */
    private void bindListeners() {
        binding.codeImage.setOnClickListener(clickListener);
        binding.closeImage.setOnClickListener(clickListener);
        binding.loginButton.setOnClickListener(clickListener);
        binding.gzryEntry.setOnClickListener(clickListener);
        binding.nhEntry.setOnClickListener(clickListener);
        binding.nhCodeText.setOnClickListener(clickListener);
        binding.nhCloseImage.setOnClickListener(clickListener);
        binding.ysxyText.setOnClickListener(clickListener);
        binding.ysxyLayout.setOnClickListener(clickListener);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and any text shows it; the SMS form's watcher
                // below does the same for nhCloseImage.
                if (!StringUtils.isEmptyOrNull(s.toString())) {
                    binding.closeImage.setVisibility(View.VISIBLE);
                } else {
                    binding.closeImage.setVisibility(View.GONE);
                }
            }
        });
        binding.nhPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmptyOrNull(s.toString())) {
                    binding.nhCloseImage.setVisibility(View.VISIBLE);
                } else {
                    binding.nhCloseImage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches a new captcha: on code "200" it shows the decoded image and saves its uuid under
     * "uuid" for loginWithPassword, otherwise it toasts the server's msg. Network failures and bad
     * JSON are silent, which leaves the previous image and uuid in place.
     */
    public void loadCaptcha(ImageView imageView) {
        ApiClient.createApiService().fetchCaptcha().enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    try {
                        JSONObject jsonObject=new JSONObject(response.body());
                        // Compared as text; Android's JSONObject.getString also turns a numeric
                        // 200 into "200".
                        if("200".equals(jsonObject.getString("code"))){
                            imageView.setImageBitmap(decodeBase64Bitmap(jsonObject.getString("img")));
                            PreferenceUtils.putString("uuid", jsonObject.getString("uuid"));
                        }else{
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Decodes a Base64 image string into a Bitmap. It returns null if the text is not valid Base64
     * or the bytes are not a decodable image, and setImageBitmap with null leaves the view empty.
     */
    public Bitmap decodeBase64Bitmap(String result){
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(result, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Once the layout is set, binds listeners, loads the first captcha so a uuid exists for
     * password login, and asks for permissions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        WindowUtils.setWindowBackground(this, null);
        WindowUtils.setLightStatusBar(this);
        showContent();
        hideToolbar();
        bindListeners();
        loadCaptcha(binding.codeImage);
        requestPermissions();
    }

    //记录用户首次点击返回键的时间
        private long lastBackPressedTime = 0;
        /**
         * Back must be pressed twice within 2000 ms to close. For example, a press at 10000 ms
         * toasts and records 10000; a second press at 11500 sees 1500, which is not over 2000, and
         * finishes; one at 12500 sees 2500 and only toasts again. The starting value of 0 makes
         * the first press always toast.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - lastBackPressedTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                    lastBackPressedTime = System.currentTimeMillis();
                    return true;
                } else {
                    finish();
                    return true;
                }

            }
            // Any other key keeps the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
