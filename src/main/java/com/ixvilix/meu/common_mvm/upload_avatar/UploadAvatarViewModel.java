/*
 * Reads a local image file into memory, encodes it as Base64 without line breaks, and posts it
 * with the file name and user id to upload/picture. On code 1, the reply's DataBean goes to
 * liveData. A rejected code posts null after postError, and a failed request posts null after
 * postComplete and a toast, so each upload that reaches the server call ends with a liveData
 * value.
 */
package com.ixvilix.meu.common_mvm.upload_avatar;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传图片viewModel：图片以 base64 表单字段上传，结果为图片地址
 */
public class UploadAvatarViewModel extends MyBaseViewModel<Object, UploadPictureBean.DataBean> {

    public UploadAvatarViewModel(@NonNull Application application) {
        super(application);
    }

    public void uploadAvatar(String path) {
        File file = new File(path);
        // The array is sized from the file length at this moment. A missing file gives length 0,
        // and FileInputStream then throws an IOException, which is caught below.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // in.read can return fewer bytes than asked for, so the loop continues until the array
            // is full or the stream reports its end with -1.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            // A read error ends the request here with a toast, and liveData gets no value.
            postComplete();
            ToastUtils.getInstance().showToast(e.getMessage());
            return;
        }
        Map<String, Object> map = new HashMap<>(getCommonParams());
        map.put("user_id", UserInfoHelper.getUserId());
        map.put("file_name", file.getName());
        map.put("picture", Base64.encodeToString(bytes, Base64.NO_WRAP));
        HttpClient.getInstance().post("upload/picture", map, new HttpCallback<UploadPictureBean>() {
            @Override
            public void onSuccess(UploadPictureBean bean) {
                if (bean.getCode() == 1) {
                    postComplete();
                    liveData.post(bean.getData());
                } else {
                    postError(bean.getCode(), bean.getMessage());
                    liveData.post(null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                postComplete();
                ToastUtils.getInstance().showToast(errorMsg);
                liveData.post(null);
            }
        });
    }
}
