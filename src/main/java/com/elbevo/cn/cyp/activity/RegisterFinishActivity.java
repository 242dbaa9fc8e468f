/*
 * This screen completes registration. The user can pick and upload an avatar, and must submit a
 * nickname. onCreate binds the views, copies logom and nickname from the BaseActivity statics, and
 * shows the stored avatar. A tap on the avatar opens a one-photo picker; onActivityResult uploads
 * the chosen file to POST_HEAHER and stores the logo URL the server returns. The finish button
 * posts the nickname to COMPLETE_INFO. A positive code saves the nickname, sets isFinish and
 * closes the screen. Both requests are sent only while a network connection is reported; otherwise
 * the tap does nothing.
 */
package com.elbevo.cn.cyp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.CompletePersonInfo;
import com.elbevo.cn.cyp.bean.UpdateUserHeader;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class RegisterFinishActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG="RegisterFinishActivity";
    /**
     * These are paths, not full URLs. Before each send they pass through
     * UrlUtils.addUrlBodyParamsAfterLogin, and its return value is the URL that is requested.
     */
    public static final String POST_HEAHER="/member/upload-logo";
    public static final String COMPLETE_INFO="/member/complete";
    private CompletePersonInfo completePersonInfo;
    private UpdateUserHeader updateUserHeader;
    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.sdv_head_register_finish)
    SimpleDraweeView sdvHeadRegisterFinish;
    @InjectView(R.id.et_nicakname_register_finish)
    EditText etNicknameRegisterFinish;
    @InjectView(R.id.tv_register_finish)
    TextView tvRegisterFinish;
    /**
     * Public and non-final. onActivityResult compares against whatever value this field holds when
     * the result arrives.
     */
    public static int REQUEST_CODE=1;
    /**
     * Starts as BaseActivity.logom. It becomes a local file path after a photo is picked, and the
     * server's value after a successful upload.
     */
    private String logom="";
    private String nickname="";
    private String message="";
    private HttpUtils httpUtils;
    /**
     * Static, and set to true only after a successful nickname submit. Nothing in this class
     * resets it, so once true it stays true for the life of the process.
     */
    public static boolean isFinish=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_finish);
        // initView must run before bindUserData, because it injects the view fields that
        // bindUserData and onClick use.
        initView();
        httpUtils=new HttpUtils();
        logom= BaseActivity.logom;
       nickname=BaseActivity.nickname;
        bindUserData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume, not only once in onCreate.
        tvTitleActionbar.setText(getResources().getString(R.string.tv_register));
    }

    private void initView() {
        ButterKnife.inject(this);
        ivBackActionbar.setOnClickListener(this);
        sdvHeadRegisterFinish.setOnClickListener(this);
        tvRegisterFinish.setOnClickListener(this);
    }

    private void bindUserData() {
        // When logom is empty, the avatar view keeps the image the layout gives it.
        if(!TextUtils.isEmpty(logom)){
            sdvHeadRegisterFinish.setImageURI(Uri.parse(logom));
        }

    }

    private void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_actionbar:
                finish();
                break;
            case R.id.sdv_head_register_finish:
                PhotoPickerIntent intentPhoto =new PhotoPickerIntent(this);
                intentPhoto.setPhotoCount(1);
                intentPhoto.setShowCamera(true);
                // The picker allows one photo and offers the camera. Its result comes back through
                // onActivityResult with REQUEST_CODE.
                startActivityForResult(intentPhoto,REQUEST_CODE);
                break;
            case R.id.tv_register_finish:
                // The field is overwritten even if the submit later fails. The text is not
                // trimmed, and TextUtils.isEmpty rejects only a zero-length string.
                nickname= etNicknameRegisterFinish.getText().toString();
                if(TextUtils.isEmpty(nickname)){
                    ToastUtils.s(getApplicationContext(),"昵称不能为空!");
                    break;
                }
                String  baseUrlComplete=COMPLETE_INFO;
                RequestParams params=new RequestParams();
                params.addBodyParameter("nickname",nickname);
                // The nickname goes in the POST body, and the helper returns the URL that the
                // request is sent to.
                baseUrlComplete= UrlUtils.addUrlBodyParamsAfterLogin(baseUrlComplete, params);
                if(NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                    httpUtils.send(HttpRequest.HttpMethod.POST, baseUrlComplete, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            completePersonInfo= GsonUtils.jsonToBean(responseInfo.result,CompletePersonInfo.class);
                            if(completePersonInfo!=null){
                                // Nothing happens unless the server returns at least one message.
                                // With an empty messages list, even a positive code does not save
                                // the nickname or close the screen.
                                if(completePersonInfo.getMessages().size()>0){
                                    message=(completePersonInfo.getMessages().get(0)).toString().trim();
                                    LogUtils.d(TAG, message);
                                    ToastUtils.s(getApplicationContext(),message);
                                    // A positive code means success. The nickname is saved under
                                    // the key "nicename", copied to the BaseActivity static, and
                                    // isFinish is raised before the screen closes.
                                    if(completePersonInfo.getCode()>0){
                                        SharedPrefrecesUtils.saveStrToSharedPrefrences("nicename",nickname,getApplicationContext());
                                        BaseActivity.nickname=nickname;
                                        isFinish=true;
                                        finish();

                                    }
                                }

                            }

                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // This logs only the error text of an earlier response still held in
                            // completePersonInfo. On a first failed attempt that field is null, so
                            // nothing is logged or shown.
                            if(completePersonInfo!=null){
                                LogUtils.d(TAG,completePersonInfo.getError());
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or missing data leaves the avatar and logom
        // unchanged.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE&&data!=null){
            ArrayList<String> photoList=data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected path is used. If the list is empty, logom keeps its earlier
            // value, and that value is what the code below loads and uploads.
            if(photoList.size()>0){
                logom=photoList.get(0).toString();
            }
            if(NetWorkConntect.isNetWorkConnect(getApplicationContext())){
                File file =new File(logom);
                // The preview switches to the local file before the upload starts, and it stays
                // even if the upload fails.
                sdvHeadRegisterFinish.setImageURI(Uri.fromFile(file));
                String urlHeaderComplete=POST_HEAHER;
                RequestParams params=new RequestParams();
                // The picked image is sent as a file body part named member[logo].
                params.addBodyParameter("member[logo]",file);
                urlHeaderComplete= UrlUtils.addUrlBodyParamsAfterLogin(urlHeaderComplete, params);
                httpUtils.send(HttpRequest.HttpMethod.POST, urlHeaderComplete, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        updateUserHeader= GsonUtils.jsonToBean(responseInfo.result,UpdateUserHeader.class);
                        // On code > 0, the server's logo replaces the local path in shared
                        // preferences, in this field and in BaseActivity.logom. Any other result
                        // leaves the local path in logom.
                        if(updateUserHeader!=null&&updateUserHeader.getCode()>0){
                            LogUtils.d(TAG,"更新头像成功");
                            ToastUtils.s(getApplicationContext(),"更新头像成功");
                            SharedPrefrecesUtils.saveStrToSharedPrefrences("logom",updateUserHeader.getLogom(),getApplicationContext());
                            logom=updateUserHeader.getLogom();
                            BaseActivity.logom=logom;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.d(TAG,"头像更新失败");
                    }
                });
            }
        }
    }
}
