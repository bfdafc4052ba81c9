/*
 * Defines the marketplace screen's contract. View exposes refresh, back and service-selection
 * intents as RxJava Observables and renders a ViewState. Renderer splits that state into one
 * render call per part. ViewState holds a loading flag, a nullable service list, one-shot error
 * and snackbar texts wrapped in SingleEvent, and an ErrorItem.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface MarketPlaceScreen {

    interface View : MviView<ViewState> {

        fun onRefresh(): Observable<Unit>

        fun onBackPressed(): Observable<Unit>

        fun onServiceSelected(): Observable<Service>

    }

    interface Renderer {

        fun renderError(error: SingleEvent<String>?)
        fun renderSnackbarMessage(snackbarMessage: SingleEvent<String>?)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderServices(isLoading: Boolean, services: List<Service>?)
    }

    /**
     * error and snackbarMessage default to null, so a state built without them carries neither
     * message; errorItem has no default and must always be given.
     */
    data class ViewState(
        val isLoading: Boolean,
        val services: List<Service>?,
        val error: SingleEvent<String>? = null,
        val snackbarMessage: SingleEvent<String>? = null,
        val errorItem: ErrorItem
    )
    data class Service(
        val id: String,
        val title: String,
        val description: String,
        val logoUrl: String?,
        val bgUrl: String?,
        val deliveryTime: String?,
        val minPrice: String?,
        val deliveryPrice: String?
    )

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )
}
