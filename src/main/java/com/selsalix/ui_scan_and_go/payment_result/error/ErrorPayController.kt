/*
 * Android view for the failed-payment screen. It inflates its layout and turns the close button,
 * the back-to-bucket button and the system back press into tagged events on a shared relay. It
 * exposes those events to the presenter as two click streams. The presenter it creates takes its
 * schedulers and router from the screen scope. Each rendered state is handed, together with the
 * previous one, to a dispatcher that targets this controller.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selsalix.ui_scan_and_go.databinding.ScanGoErrorPaymentControllerBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.config.Module

class ErrorPayController :
    ScopedMviController<ErrorPayScreen.ViewState, ErrorPayScreen.View, ErrorPayPresenter>(),
    ErrorPayScreen.View,
    ErrorPayScreen.Renderer {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = ScanGoErrorPaymentControllerBinding.inflate(inflater, container, false)

    val stateDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    override fun initializeView(rootView: View) {
        (viewBinding as ScanGoErrorPaymentControllerBinding).run {
            close.setOnClickListener {
                // Tag 1 is the back event: onBackClick reads it, and handleBack sends it too.
                eventsRelay.accept(1 to Unit)
            }
            backToBucket.setOnClickListener {
                // Tag 2 is read only by onGoToBucketClick.
                eventsRelay.accept(2 to Unit)
            }
        }
    }

    override fun renderViewState(viewState: ErrorPayScreen.ViewState) {
        // Passes the new state together with the previously rendered one.
        stateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The router comes out of the scope without its type arguments, so it is cast to the route
     * types the presenter requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): ErrorPayPresenter {
        return ErrorPayPresenter(
            schedulers = screenScope.getInstance(AppSchedulers::class.java),
            router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            key = key()
        )
    }

    override fun onBackClick(): Observable<Unit> {
        return eventsRelay.filterDebounced(1)
    }

    override fun onGoToBucketClick(): Observable<Unit> {
        return eventsRelay.filterDebounced(2)
    }

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = ErrorPayPresenter::class.java
        override fun screenModules(): List<Module> {
            // Supplies the product bucket module as the only module of this screen.
            return listOf(ProductBucketScreenModule())
        }
    }

    override fun handleBack(): Boolean {
        // Returning true consumes the back press, so leaving the screen happens only through the
        // presenter's reaction to the tag-1 event.
        eventsRelay.accept(1 to Unit)
        return true
    }
}
