package ru.ralvodex.dallavik.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import ru.ralvodex.base.domain.core.util.device.DeviceInfo

class AndroidDeviceInfo(
    private val context: Context
) : DeviceInfo {
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String? {
        // Returns null instead of throwing if the secure setting cannot be read.
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
    }

    override fun getOs(): String {
        return "android"
    }

    override fun getModel(): String {
        return Build.MODEL
    }

    override fun getVendor(): String {
        return Build.MANUFACTURER
    }

    /**
     * Fixed value, whatever store actually installed the app.
     */
    override fun getStore(): String {
        return "google_play"
    }
}
