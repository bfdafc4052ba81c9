/*
 * Reports device identity for DeviceInfo: the Android ID, model and maker from Build, and fixed OS
 * and store labels.
 */
package ru.ralvodex.dallavik.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import ru.ralvodex.base.domain.core.util.device.DeviceInfo

class AndroidDeviceInfo(
    private val context: Context
) : DeviceInfo {
    @get:SuppressLint("HardwareIds")
    override val deviceId: String?
        get() {
            // Any exception while reading the secure setting yields null instead of failing the
            // caller.
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                null
            }
        }

    override val os: String
        get() {
            return "android"
        }

    override val model: String
        get() {
            return Build.MODEL
        }

    override val vendor: String
        get() {
            return Build.MANUFACTURER
        }

    /**
     * The value is a constant, not read from the installer.
     */
    override val store: String
        get() {
            return "google_play"
        }
}
