/*
 * Hosts a game in a WebView whose URL, exit URL and orientation come from GameArgs carried in the
 * launching Intent. onCreate reads the arguments, fixes the orientation, installs a client that
 * intercepts navigation and a progress-bar client, then loads the game. onNewIntent swaps the
 * arguments and reloads, and the intercepting client reads the current gameArgs on each
 * navigation, so the exit URL follows the newest Intent.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import java.net.URLDecoder
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.gaming.mvi.databinding.ActivityGamingLandscapeBinding
import timber.log.Timber

class GamingActivity : AppCompatActivity() {

  private lateinit var binding: ActivityGamingLandscapeBinding

  /**
   * Null when the Intent has no data_game bundle; then nothing is loaded and no exit URL is
   * matched.
   */
  private var gameArgs: GameArgs? = null

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.i("onCreate() isRecreated = ${savedInstanceState != null}")
    binding = ActivityGamingLandscapeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    gameArgs = intent?.loadArgsByIntent()
    // Null arguments fall through to landscape.
    requestedOrientation = if (gameArgs?.orientation == PORTRAIT) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
    binding.webview.apply {
      webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest?
        ): Boolean {
          // A null request gives the string "null", which matches none of the checks below, so the
          // WebView loads normally.
          val currentUrl = request?.url.toString()
          gameArgs?.finishedGameUrl?.let {
            if (it.isNotBlank() && currentUrl.equals(it, ignoreCase = true)) {
              finish()
              return true
            }
          }
          // Any URL containing .pdf anywhere, even in a query, goes to an external viewer instead
          // of the WebView.
          if (currentUrl.contains(PDF_EXTENSION)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)))
            return true
          }
          if (currentUrl.startsWith(WORDLEKDSHARE)) {
            val uri = URLDecoder.decode(currentUrl, "UTF-8")
            // Parse the query parameters of the decoded URL and take the "text" value
            val result = try {
              // For ...?text=hi%20there this yields "hi there"; a pair without '=' throws an index
              // exception that is caught below.
              uri.split('?')[1].split('&').map {
                it.split('=')
              }.associate {
                it[0] to it[1]
              }["text"]
            } catch (e: Exception) {
              null
            }

            // With no text found, returning false lets the WebView load the share URL itself.
            return result?.let {
              val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it)
                type = "text/plain"
              }

              val shareIntent = Intent.createChooser(sendIntent, getString(R.string.action_share))
              startActivity(shareIntent)
              true
            } ?: false
          }
          return false
        }
      }
      webChromeClient = AndroidWebChromeClient { progress ->
        with(binding.progress) {
          // Hidden for negative or finished (100 or more) progress.
          visibility = View.GONE.takeIf { progress < 0 || progress >= 100 }
            ?: View.VISIBLE
          setProgress(progress)
        }
      }
      with(settings) {
        cacheMode = WebSettings.LOAD_DEFAULT
        loadWithOverviewMode = true
        useWideViewPort = true
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        loadsImagesAutomatically = true
        blockNetworkLoads = false
        blockNetworkImage = false
        domStorageEnabled = true
        // This later assignment overrides LOAD_DEFAULT above, so pages load from the network
        // rather than the cache.
        cacheMode = WebSettings.LOAD_NO_CACHE
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Page debugging is enabled only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
          (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
      }
      setPadding(0, 0, 0, 0)
      @Suppress("DEPRECATION")
      setInitialScale(100)
    }
    gameArgs?.let {
      binding.webview.loadUrl(it.gameUrl)
    }
  }

  override fun onDestroy() {
    binding.webview.clearCache(true)
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    Timber.i("onNewIntent()")
    super.onNewIntent(intent)
    // An Intent without data_game sets gameArgs to null, which keeps the current page but turns
    // off the exit-URL check.
    gameArgs = intent?.loadArgsByIntent()
    gameArgs?.let {
      binding.webview.loadUrl(it.gameUrl)
    }
  }
}
