/*
 * Opens fixed loyalty-site pages in a Chrome Custom Tab tinted with the primary colour, passing a
 * WebViewFallback to CustomTabsHelper for use when a tab cannot be opened. The store link goes
 * through openWebViewExternally instead, as a plain ACTION_VIEW intent.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import ru.ralvodex.base.ui.core.util.getColorCompat
import ru.ralvodex.dallavik.ui.core.R
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

const val APP_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app"

fun Context.openAnniversary() = openWebView("https://loyalty.example/")

fun Context.openRateAppSite() = openWebViewExternally(APP_STORE_URL)

fun Context.openRulesSite() = openWebView("https://loyalty.example/rules?hide_banner=1")

fun Context.openNonFormalRules() = openWebView("https://loyalty.example/about/?hide_banner=1")

fun Context.openTermsSite() = openWebView("https://loyalty.example/politika-konfidenczialnosti?hide_banner=1")

fun Context.openWebView(uri: String) {
    val intent = CustomTabsIntent.Builder()
        .setToolbarColor(resources.getColorCompat(R.color.colorPrimary))
        .setShowTitle(true)
        .build()
    CustomTabsHelper.addKeepAliveExtra(this, intent.intent)
    CustomTabsHelper.openCustomTab(this, intent, Uri.parse(uri), WebViewFallback())
}

fun Context.openWebViewExternally(url: String?) {
    // A null or blank URL returns without building any intent.
    if (url.isNullOrBlank()) return
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NEW_TASK is required when the receiver Context is not an Activity, such as the Application.
    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivitySafe(browserIntent)
}
