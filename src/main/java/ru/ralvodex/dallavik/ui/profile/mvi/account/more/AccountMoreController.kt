/*
 * Conductor screen that shows the account rules page in a WebView, with a toolbar that goes back.
 * It has no state to render. Its presenter is taken from the screen scope, and the scoped config
 * names the same presenter class.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.Renderer
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.ViewState
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.AccountMoreControllerBinding

class AccountMoreController : ScopedMviController<ViewState, View, AccountMorePresenter>(),
        View,
        Renderer {
    /**
     * Left empty because ViewState carries no data.
     */
    override fun renderViewState(viewState: ViewState) {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return AccountMoreControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: android.view.View) {
        (viewBinding as AccountMoreControllerBinding).accountMoreControllerToolbar.setOnClickListener {
            router.handleBack()
        }

        (viewBinding as AccountMoreControllerBinding).accountMoreControllerWebview.apply {
            // JavaScript and DOM storage are enabled so the page's scripts can run. Caching is
            // off, so the page is fetched fresh on each load.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to an external app.
            setWebViewClient(WebViewClient())
            val accountMoreWebview = AccountMoreScreen.URL
            loadUrl(accountMoreWebview)
        }
    }

    override fun createPresenter(): AccountMorePresenter = screenScope.getInstance(AccountMorePresenter::class.java)

    override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = AccountMorePresenter::class.java
    }
}
