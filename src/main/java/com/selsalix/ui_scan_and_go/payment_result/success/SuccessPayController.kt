/*
 * Conductor view of the payment-success screen. It inflates the layout and turns taps on close,
 * history and more, as well as system back, into numbered events on eventsRelay. It exposes those
 * events, debounced, as the Observables the presenter subscribes to. The presenter is built from
 * instances looked up in screenScope. Each new state goes to a diff dispatcher along with the
 * previous state, though Renderer declares no methods for it to call.
 */
package com.selsalix.ui_scan_and_go.payment_result.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selsalix.ui_scan_and_go.databinding.ScanGoSuccessPaymentControllerBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

// Event ids sent through the events relay
private const val EVENT_CLOSE = 1
/**
 * These ids must stay distinct, because filterDebounced picks events by id; two buttons sharing an
 * id would fire each other's navigation.
 */
private const val EVENT_HISTORY = 2
private const val EVENT_MORE = 3

class SuccessPayController :
    ScopedMviController<SuccessPayScreen.ViewState, SuccessPayScreen.View, SuccessPayPresenter>(),
    SuccessPayScreen.View,
    SuccessPayScreen.Renderer {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = ScanGoSuccessPaymentControllerBinding.inflate(inflater, container, false)

    /**
     * It targets this controller; renderViewState gives it each new state together with the
     * previous one.
     */
    private val stateDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    override fun initializeView(rootView: View) {
        (viewBinding as ScanGoSuccessPaymentControllerBinding).run {
            close.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
            history.setOnClickListener { eventsRelay.accept(EVENT_HISTORY to Unit) }
            more.setOnClickListener { eventsRelay.accept(EVENT_MORE to Unit) }
        }
    }

    override fun renderViewState(viewState: SuccessPayScreen.ViewState) {
        stateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The scope hands back a Router without type arguments, so the cast to Router<SparRoute,
     * RouteContext> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): SuccessPayPresenter {
        // Dependencies come from screenScope when the presenter is created, not when the
        // controller is constructed.
        return SuccessPayPresenter(
            schedulers = screenScope.getInstance(AppSchedulers::class.java),
            router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java)
        )
    }

    // Debounced so that rapid repeated taps navigate only once.
    override fun onBackClick(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_CLOSE)

    override fun onHistoryClick(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_HISTORY)

    override fun onMoreClick(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_MORE)

    /**
     * Tells the scoped base class which presenter this scope belongs to.
     */
    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = SuccessPayPresenter::class.java
    }

    /**
     * System back works like the close button; the presenter decides where to go.
     */
    override fun handleBack(): Boolean {
        // Back goes through the same relay and id as close, so it is debounced the same way.
        eventsRelay.accept(EVENT_CLOSE to Unit)
        // Returning true marks back as handled, so the router does not pop this screen; the
        // presenter's GoBack clears the stack instead.
        return true
    }
}
