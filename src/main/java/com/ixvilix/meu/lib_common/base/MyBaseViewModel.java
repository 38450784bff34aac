/*
 * View model base that supplies request parameters and loading-state helpers. getCommonParams
 * fills one static map, shared by every instance, with device details on first use. It overwrites
 * the electricity, net_status and timestamp entries on each call, and presenters copy the map
 * before adding their own keys. postComplete and postError publish "complete" and "error"
 * StateResults, which BaseVmDialogFragment.handleEvent turns into hiding the loader and showing
 * the error.
 */
package com.ixvilix.meu.lib_common.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.DisplayUtils;
import com.example.fansonlib.utils.MetaDataUtils;
import com.example.fansonlib.utils.NetworkUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class MyBaseViewModel<R, B> extends BaseViewModel<R, B> {

    /**
     * 26 matches the full key count: 23 entries filled once (22 without imei) plus 3 refreshed per
     * call.
     */
    private static Map<String, Object> commonParams = new HashMap<>(26);

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    /**
     * 是否未授权
     */
    private static boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 获取运营商
     */
    private String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when the telephony service is unavailable.
        return tm == null ? "" : tm.getSimOperator();
    }

    protected void postError(int errorCode, String message) {
        // The message is posted as the error state's content and also shown as an error toast.
        postState(new StateResult("error", message));
        ToastUtils.getInstance().showError(message);
    }

    protected Map<String, Object> getCommonParams() {
        // The map is empty only before the first call, so this block runs once per process. A
        // permission granted later never adds imei, and values such as temperature, voltage and
        // battery status stay as first read.
        if (commonParams.size() == 0) {
            commonParams.put("device_id",           DeviceUtils.getDeviceId());
            if (!isPermissionDenied(Manifest.permission.READ_PHONE_STATE)) {
                // imei is added only when READ_PHONE_STATE is not denied, leaving 22 one-time
                // entries otherwise.
                commonParams.put("imei",            DeviceUtils.getImei(AppContext.getContext()));
            }
            commonParams.put("device_brand",        DeviceUtils.getBrand());
            commonParams.put("device_type",         DeviceUtils.getType());
            commonParams.put("device_system",       "Android");
            commonParams.put("system_version",      DeviceUtils.getSystemVersion());
            commonParams.put("operator",            getSimOperator());
            commonParams.put("device_height",       SpUtils.getInstance().get("height_pixel"));
            commonParams.put("device_width",        SpUtils.getInstance().get("width_pixel"));
            commonParams.put("device_pixel_ratio",  DisplayUtils.getPixelRatio(AppContext.getContext()));
            commonParams.put("version_code",        AppContext.getVersionCode(AppContext.getContext()));
            commonParams.put("popularize_id",       MetaDataUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"));
            commonParams.put("is_imitator",         DeviceUtils.isImitator(AppContext.getContext()) ? "1" : "0");
            commonParams.put("mac",                 DeviceUtils.getMac(AppContext.getContext()));
            commonParams.put("temperature",         String.valueOf(DeviceUtils.getTemperature(AppContext.getContext())));
            commonParams.put("voltage",             String.valueOf(DeviceUtils.getVoltage(AppContext.getContext())));
            commonParams.put("sim_card",            DeviceUtils.hasSimCard(AppContext.getContext()) ? "1" : "0");
            commonParams.put("battery_status",      String.valueOf(DeviceUtils.getBatteryStatus(AppContext.getContext())));
            commonParams.put("battery_health",      String.valueOf(DeviceUtils.getBatteryHealth(AppContext.getContext())));
            commonParams.put("cpu_max_freq",        String.valueOf(DeviceUtils.getCpuMaxFreq()));
            commonParams.put("cpu_num",             String.valueOf(DeviceUtils.getCpuNum()));
            commonParams.put("cpu_name",            DeviceUtils.getCpuName());
            commonParams.put("cpu_abi",             DeviceUtils.getCpuAbi());
        }

        // These three entries are overwritten on every call. For example, timestamp becomes the
        // current epoch milliseconds as a string.
        commonParams.put("electricity",             DeviceUtils.getElectricity(AppContext.getContext()));
        commonParams.put("net_status",              NetworkUtils.getNetStatus(AppContext.getContext()));
        commonParams.put("timestamp",               String.valueOf(System.currentTimeMillis()));

        // The static map itself is returned, so callers that add keys must copy it first, as both
        // presenters here do.
        return commonParams;
    }

    protected void postComplete() {
        postState(new StateResult("complete"));
    }
}
