/*
 * Reads device facts for common request parameters: identifiers from system settings and
 * telephony, build fields, the Wi-Fi MAC, battery extras, and CPU data from sysfs and /proc. Most
 * readers fall back to an empty string or 0 when a source is missing or unreadable. The
 * build-field getters return the raw field as it is.
 */
package com.example.fansonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.example.fansonlib.base.AppHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息（请求公共参数用）
 */
public class DeviceUtils {

    /**
     * 设备标识（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be absent; returning an empty string spares callers a null check.
        return id == null ? "" : id;
    }

    /**
     * IMEI，调用方需已获得 READ_PHONE_STATE；取不到时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // TelephonyManager.getImei exists from API 26.
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getType() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否运行在模拟器上
     */
    public static boolean isImitator(Context context) {
        // A single matching build field is enough: a generic fingerprint, an emulator model name,
        // goldfish or ranchu hardware, an sdk product, the robolectric fingerprint or a Genymotion
        // manufacturer each return true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk") || "robolectric".equals(Build.FINGERPRINT)
                || Build.MANUFACTURER.contains("Genymotion");
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        // Looks up the Wi-Fi service through the application context; with no service or no
        // connection info the result is an empty string.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * 电池温度（摄氏度）
     */
    public static float getTemperature(Context context) {
        // The extra is in tenths of a degree, so 365 becomes 36.5; a missing battery intent gives
        // 0.0.
        return battery(context, BatteryManager.EXTRA_TEMPERATURE) / 10f;
    }

    /**
     * 电池电压（毫伏）
     */
    public static int getVoltage(Context context) {
        return battery(context, BatteryManager.EXTRA_VOLTAGE);
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the READY state counts; an absent, locked or unknown SIM gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 充电状态（BatteryManager.BATTERY_STATUS_*）
     */
    public static int getBatteryStatus(Context context) {
        return battery(context, BatteryManager.EXTRA_STATUS);
    }

    /**
     * 电池健康（BatteryManager.BATTERY_HEALTH_*）
     */
    public static int getBatteryHealth(Context context) {
        return battery(context, BatteryManager.EXTRA_HEALTH);
    }

    /**
     * 剩余电量百分比
     */
    public static String getElectricity(Context context) {
        int level = battery(context, BatteryManager.EXTRA_LEVEL);
        int scale = battery(context, BatteryManager.EXTRA_SCALE);
        // Gives an integer percent, truncated: level 45 of scale 100 gives "45", and level 2 of
        // scale 3 gives "66". With no scale, the raw level is returned.
        return String.valueOf(scale > 0 ? level * 100 / scale : level);
    }

    /**
     * CPU 最高频率（kHz），读不到时为 0
     */
    public static long getCpuMaxFreq() {
        // Reads the first line of the file with no prefix filter, so "2016000" parses to 2016000
        // kHz; a missing file or non-numeric text gives 0.
        String freq = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", null);
        try {
            return freq == null ? 0 : Long.parseLong(freq.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getCpuNum() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * CPU 名称（/proc/cpuinfo 的 Hardware 或 model name），读不到时为硬件名
     */
    public static String getCpuName() {
        String name = readLine("/proc/cpuinfo", "Hardware");
        if (name == null) {
            name = readLine("/proc/cpuinfo", "model name");
        }
        // Keeps the text after the first colon, so "Hardware\t: Foo" gives "Foo". A line without a
        // colon is trimmed whole, because indexOf returns -1 and the substring starts at 0.
        return name == null ? Build.HARDWARE : name.substring(name.indexOf(':') + 1).trim();
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty array gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    private static int battery(Context context, String extra) {
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without keeping a registration; a missing intent or extra gives 0.
        Intent intent = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return intent == null ? 0 : intent.getIntExtra(extra, 0);
    }

    /**
     * 读文件中第一行（prefix 不为空时取以它开头的第一行）
     */
    private static String readLine(String path, String prefix) {
        // Try-with-resources closes the reader on every path, including the early return.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // startsWith is case-sensitive and matches only at the start of a line; the first
                // matching line wins.
                if (prefix == null || line.startsWith(prefix)) {
                    return line;
                }
            }
        } catch (IOException ignored) {
        }
        // A missing or unreadable file, including a FileNotFoundException, ends up here as null.
        return null;
    }
}
