/*
 * Device description: callers pass app version and screen resolution, while OS version and device
 * name default from android.os.Build on each construction.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

import android.os.Build

data class DeviceDetails(
    val AppVersion: String,
    val OSversion: String = Build.VERSION.SDK_INT.toString(), // отправляем API
    val DeviceName: String = "${Build.MANUFACTURER}, ${Build.DEVICE}, ${Build.BRAND}, " +
            "${Build.MODEL}, ${Build.PRODUCT}", // Информация о телефоне
    val ScreenResolution: String
)
