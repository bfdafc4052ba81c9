/*
 * Shows a web page inside a screen-scoped MVI controller and turns WebView callbacks, button taps
 * and download requests into event streams for DocumentWalletPresenter. Every source pushes an
 * (id, payload) pair into the shared eventsRelay, and each View method filters that relay by one
 * id, so the ids sent and the ids read must match. State comes back through renderViewState, which
 * hands the new and previous state to StateDiffDispatcher so it can call the Renderer methods
 * here. Downloads first resolve storage permission, then either save through DownloadManager or
 * open the link in another app.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import lorreria.WalletDownloadListener
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.web.AndroidWebChromeClient
import ru.ralvodex.dallavik.ui.core.web.AndroidWebViewClient
import ru.ralvodex.friensclub.ui.document.mvi.R
import ru.ralvodex.friensclub.ui.document.mvi.databinding.ControllerWalletDocumentBinding
import toothpick.config.Module

class DocumentWalletController :
    ScopedMviController<DocumentWalletScreen.State, DocumentWalletScreen.View, DocumentWalletPresenter>(),
    DocumentWalletScreen.View,
    DocumentWalletScreen.Renderer {

    /**
     * The cast assumes viewBinding is the object returned by createViewBinding; if viewBinding is
     * null the cast throws, so read this only while the view exists.
     */
    val binding get() = viewBinding as ControllerWalletDocumentBinding

    /**
     * The dispatcher is built with this controller as its target, so its rendering calls land on
     * the render methods below.
     */
    val stateDiffDispatcher = StateDiffDispatcher.Builder().target(this).build()
    
    /**
     * Each progress value the page reports is passed straight to the loading indicator.
     */
    val chromeClient = AndroidWebChromeClient {
        binding.controllerLoad.setProgress(it)
    }

    // Events are pushed to eventsRelay as (event id, payload) pairs
    val viewClient = AndroidWebViewClient(
        { eventsRelay.accept(1 to it) },
        { eventsRelay.accept(2 to it) },
        { eventsRelay.accept(3 to Unit) },
        { eventsRelay.accept(4 to Unit) },
        { eventsRelay.accept(1 to it.toString()) },
        true
    )

    /**
     * The attachToParent argument is false, so the returned root is not yet added to container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return ControllerWalletDocumentBinding.inflate(inflater, container, false)
    }

    /**
     * The close and retry buttons push ids 6 and 5, which onCloseClicked and onRetry read back
     * from the same relay.
     */
    override fun initializeView(rootView: View) {
        binding.closeButton.setOnClickListener {
            eventsRelay.accept(6 to Unit)
        }

        binding.controllerError.button.setOnClickListener {
            eventsRelay.accept(5 to Unit)
        }

        binding.controllerContent.apply {
            webViewClient = viewClient
            webChromeClient = chromeClient
            // The listener sends the download as event 9, then the storage permission as event 8,
            // which lets handlePermission save or open the file.
            setDownloadListener(WalletDownloadListener(this@DocumentWalletController))
            // JavaScript and DOM storage are switched on so script-driven pages can run, and
            // LOAD_DEFAULT keeps the normal HTTP cache rules.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }
    }

    /**
     * Any page load still in progress is stopped before the base class tears the view down.
     */
    override fun onDestroyView(view: View) {
        binding.controllerContent.stopLoading()
        super.onDestroyView(view)
    }

    /**
     * These event ids must match the ones passed to eventsRelay.accept: 6 close, 5 retry, 1 page
     * started, 2 page finished, 3 error, 4 SSL error, 9 download, 8 permission (WalletDownloadListener).
     */
    override fun onCloseClicked(): Observable<Unit> = eventsRelay.filterDebounced(6)

    override fun onRetry(): Observable<Unit> = eventsRelay.filterDebounced(5)

    /**
     * This stream also receives the string from the fifth AndroidWebViewClient callback, because
     * that callback sends id 1 as well.
     */
    override fun onPageStarted(): Observable<String?> =
        eventsRelay.filterEvents(1)

    override fun onPageFinished(): Observable<String?> =
        eventsRelay.filterEvents(2)

    override fun onReceivedError(): Observable<Unit> =
        eventsRelay.filterEvents(3)

    override fun onReceivedSslError(): Observable<Unit> =
        eventsRelay.filterEvents(4)

    override fun onSetDownloadParameters(): Observable<DocumentWalletScreen.DownloadParameters> =
        eventsRelay.filterDebounced(9)

    override fun onCheckPermission(): Observable<DocumentWalletScreen.PermissionState> =
        eventsRelay.filterDebounced(8)

    /**
     * The agree button is read directly from its clicks rather than through eventsRelay.
     */
    override fun onAgreeClicked(): Observable<Unit> =
        binding.agreeButton.clicks().debounceEvents()

    /**
     * The permission state picks the download path. DENIED opens the URL with ACTION_VIEW so
     * another app handles it. GRANTED enqueues a DownloadManager request into the public Downloads
     * folder, with a notification that stays after the download completes. UNKNOWN does nothing.
     */
    fun handlePermission(
        permission: DocumentWalletScreen.PermissionState,
        downloadParameters: DocumentWalletScreen.DownloadParameters?
    ) {
        when(permission) {
            DocumentWalletScreen.PermissionState.DENIED -> {
                val urlWithName = downloadParameters?.urlDownload
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithName))
                startActivity(intent)
            }
            DocumentWalletScreen.PermissionState.GRANTED -> {
                val urlWithName = downloadParameters?.urlDownload
                val contentDisposition = downloadParameters?.contentDispositionDownload
                val mimetype = downloadParameters?.mimetypeDownload
                val request = DownloadManager.Request(Uri.parse(urlWithName))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // guessFileName prefers the Content-Disposition header, then falls back to the URL
                // path and MIME type. For example, a URL ending in report.pdf with no header and
                // type application/pdf gives report.pdf.
                val filename = URLUtil.guessFileName(urlWithName, contentDisposition, mimetype)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                val downloadManager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                downloadManager?.enqueue(request)
            }
            DocumentWalletScreen.PermissionState.UNKNOWN -> Unit
        }
    }

    /**
     * The presenter is taken from screenScope, where createScopedConfig has bound Params and the
     * settings module.
     */
    override fun createPresenter(): DocumentWalletPresenter =
        screenScope.getInstance(DocumentWalletPresenter::class.java)

    /**
     * Passing previousViewState as well lets the dispatcher compare the two states.
     */
    override fun renderViewState(viewState: DocumentWalletScreen.State) {
        stateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.controllerLoad.isVisible = isLoading
    }

    /**
     * The message text is set even when isError is false; the error view is only hidden.
     */
    override fun renderError(isError: Boolean, error: String) {
        with(binding.controllerError) {
            textView.text = error
            isVisible = isError
        }
    }

    override fun renderContent(isContent: Boolean) {
        binding.controllerContent.isVisible = isContent
    }

    /**
     * A null or blank URL, such as "  ", loads nothing and clears the WebView history; any other
     * value is loaded.
     */
    override fun renderStartUrl(url: String?) {
        val content = binding.controllerContent
        if (url.isNullOrBlank()) {
            content.clearHistory()
        } else {
            content.loadUrl(url)
        }
    }

    override fun renderAgreeButtonVisible(isAgreeButtonVisible: Boolean) {
        binding.agreeButton.isVisible = isAgreeButtonVisible
    }

    /**
     * getValue may return null, and then nothing is started. Phone uses ACTION_DIAL, which opens
     * the dialer with the number filled in but does not place the call.
     */
    override fun renderIntent(intent: SingleEvent<DocumentWalletScreen.SystemIntent>?) {
        intent?.getValue()?.let {
            when (it) {
                is DocumentWalletScreen.SystemIntent.Phone -> {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(it.url)))
                }
                is DocumentWalletScreen.SystemIntent.Email -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                }
            }
        }
    }

    /**
     * The download parameters come from previousViewState rather than the incoming state, so they
     * must already be there when the permission result is rendered.
     */
    override fun renderPermissionState(permissionState: DocumentWalletScreen.PermissionState) {
        handlePermission(permissionState, previousViewState?.downloadParameters)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val viewLayoutResource: Int = R.layout.controller_wallet_document
            override val presenterClass = DocumentWalletPresenter::class.java

            /**
             * Params is built from the navigation key's url and agreeButtonVisible, so the
             * presenter receives both by injection.
             */
            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        module.bind(DocumentWalletScreen.Params::class.java)
                            .toInstance(
                                DocumentWalletScreen.Params(
                                    key<DocumentWalletKey>().url,
                                    key<DocumentWalletKey>().agreeButtonVisible
                                )
                            )
                    }
                }
            }

            /**
             * DomainWalletSettingsModule is added to this screen's scope alongside the Params
             * binding above.
             */
            override fun screenModules(): List<Module> {
                return listOf(DomainWalletSettingsModule())
            }
        }
    }
}
