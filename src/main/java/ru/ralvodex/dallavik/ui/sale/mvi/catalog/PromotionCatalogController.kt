/*
 * Shows the promotion catalog in a WebView screen driven by an MVI presenter. The presenter is
 * taken from a screen scope set up with DomainSaleModule. Each new view state goes, together with
 * the previous one, to a ViewStateDiffDispatcher whose target is this controller as renderer. The
 * close button pushes a back-pressed event into eventsRelay, and onBackPressed filters that event
 * out for the presenter. Addresses ending in the PDF suffix are opened through the Google Docs
 * viewer instead of being loaded directly.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogScreen.ErrorState
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogScreen.ViewState
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.PromotionCatalogControllerBinding
import toothpick.config.Module
import ru.ralvodex.dallavik.domain.sale.di.DomainSaleModule

@Suppress("TooManyFunctions")
internal class PromotionCatalogController :
    ScopedMviController<ViewState, PromotionCatalogScreen.View, PromotionCatalogPresenter>(
    ), PromotionCatalogScreen.View, PromotionCatalogScreen.Renderer {

    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return PromotionCatalogControllerBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeView(rootView: View) {
        // This only emits an event. What back press does is decided by whoever subscribes to
        // onBackPressed.
        binding.closeButton.setOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
        binding.content.apply {
            webViewClient = AndroidWebViewClient()
            webChromeClient = AndroidWebChromeClient { }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // LOAD_DEFAULT lets the WebView use its cache according to the usual HTTP cache rules.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    /**
     * The error text and the content are shown one at a time: a visible error hides the WebView,
     * and a hidden error shows it again.
     */
    override fun renderError(errorState: ErrorState) {
        binding.error.text = errorState.error
        binding.error.isVisible = errorState.isVisible
        binding.content.isGone = errorState.isVisible
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
    }

    /**
     * A null url loads nothing. For example, a url ending in ".pdf" is put into
     * GOOGLE_DOCS_VIEWER_URL in place of %s, and the viewer page is loaded. Any other url,
     * including one ending in ".PDF" because endsWith is case-sensitive here, is loaded as it is.
     */
    override fun renderUrl(url: String?) {
        url?.let {
            if (url.endsWith(PDF_EXTENSION))
                binding.content.loadUrl(GOOGLE_DOCS_VIEWER_URL.format(url)) else
                binding.content.loadUrl(url)
        }
    }

    override fun createPresenter(): PromotionCatalogPresenter {
        return screenScope.getInstance(PromotionCatalogPresenter::class.java)
    }

    override fun renderViewState(viewState: ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun onBackPressed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_BACK_PRESSED)
    }

    /**
     * Casts the base class's binding to the type inflated in createViewBinding.
     */
    private val binding get() = viewBinding as PromotionCatalogControllerBinding

    /**
     * Gives the screen scope the presenter class and DomainSaleModule, and createPresenter then
     * gets the presenter from that scope.
     */
    override fun createScopedConfig() = object : ScopedConfig {

        override val presenterClass: Class<*> = PromotionCatalogPresenter::class.java

        override fun screenModules(): List<Module> = listOf(DomainSaleModule())
    }

}
