/*
 * Builds a device description once, at construction, and adds it to every request as a deviceInfo
 * header. The constructor gathers the app version, OS release, brand, model and screen size. It
 * serializes them to JSON with Moshi and Base64-encodes the result without line breaks, so
 * intercept only copies the cached string onto each request.
 */
package ru.ralvodex.dallavik.data.network.interceptors

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Base64
import android.view.WindowInsets
import android.view.WindowManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.Response
import ru.ralvodex.base.core.annotations.ApplicationContext
import javax.inject.Inject

class DeviceInfoInterceptor @Inject constructor(
  @ApplicationContext context: Context
) : Interceptor {

  val adapter: JsonAdapter<HeaderDeviceInfo>
  private val encodedDeviceInfo: String

  init {
    adapter = Moshi.Builder()
      .add(KotlinJsonAdapterFactory())
      .build()
      .adapter(HeaderDeviceInfo::class.java)
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val appVersion: String = packageInfo.versionName.orEmpty()
    val wm= context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screeenResolution =  when {
      // On API 30 and above, the size is the window bounds minus the left, right and bottom
      // system-bar insets, and the top inset is kept. Example: bounds of 1080x2400 with a 144
      // bottom bar and no side bars give 1080:2256.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
        val windowMetrics = wm.currentWindowMetrics
        val systemBars = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        val w = windowMetrics.bounds.width() - systemBars.left - systemBars.right
        val h = windowMetrics.bounds.height() - systemBars.bottom
        "$w:$h"
      }
      else -> {
        val size = Point()
        // If defaultDisplay is null, the size stays 0:0.
        wm.defaultDisplay?.getSize(size)
        "${size.x}:${size.y}"
      }
    }
    val headerDeviceInfo = HeaderDeviceInfo(
      appVersion = appVersion,
      osVersion = Build.VERSION.RELEASE,
      platforma = "android",
      brandName = Build.BRAND,
      model = Build.MODEL,
      screenResolution = screeenResolution
    )
    val json = adapter.toJson(headerDeviceInfo)
    val encodedBytes = Base64.encode(json.toByteArray(), Base64.NO_WRAP)
    encodedDeviceInfo = String(encodedBytes)
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val requestWithDeviceInfo = chain.request().newBuilder().addHeader("deviceInfo", encodedDeviceInfo).build()
    return chain.proceed(requestWithDeviceInfo)
  }
}
