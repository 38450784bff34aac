/*
 * Started service that runs one version check per start request, posting to the server and turning
 * a usable reply into a broadcast limited to this app. Every path through the callback stops the
 * service for that start id.
 */
package com.ixvilix.meu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.utils.log.LogUtils;
import com.ixvilix.meu.common_server.bean.CheckVersionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查新版本：向服务器查询最新版本，以广播 com.ixvilix.meu.update 发出结果
 */
public class CheckVersionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_system", "Android");
        HttpClient.getInstance().post("app/check_version", params, new HttpCallback<CheckVersionBean>() {
            @Override
            public void onSuccess(CheckVersionBean bean) {
                // Only code 1 with non-null data counts as an update reply; any other reply just
                // logs the server message.
                if (bean.getCode() == 1 && bean.getData() != null) {
                    Intent update = new Intent("com.ixvilix.meu.update");
                    // Limits delivery to receivers inside this app.
                    update.setPackage(getPackageName());
                    update.putExtra("param_check_update", bean.getData());
                    sendBroadcast(update);
                } else {
                    LogUtils.getInstance().e("CheckVersionService - " + bean.getMessage());
                }
                // stopSelf with the start id stops the service only if no newer start has arrived
                // since.
                stopSelf(startId);
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.getInstance().e("CheckVersionService - " + errorMsg);
                stopSelf(startId);
            }
        });
        // If the service is killed mid-request it is not restarted, so the check is simply
        // dropped.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
