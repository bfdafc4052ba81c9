/*
 * Declares the contract for a web-page screen built on the MVI pattern. The View exposes page
 * start, finish, error, SSL error and retry streams and renders State. State carries the url,
 * loading and error flags, an optional SystemIntent and the texts of the error view. Renderer has
 * a separate method for each of those parts.
 */
package go.web

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface ShopInfoScreen {
    interface View : MviView<State> {
        val onPageStarted: Observable<String>
        val onPageFinished: Observable<String>
        val onReceivedError: Observable<Unit>
        val onReceivedSslError: Observable<Unit>
        val onRetry: Observable<Unit>
    }

    /**
     * isLoading defaults to true, so a freshly built State counts as loading. errorItem has no
     * default and must always be supplied.
     */
    data class State(
        val url: String?,
        val isError: Boolean = false,
        val error: String = "",
        val isLoading: Boolean = true,
        val intent: SingleEvent<SystemIntent>? = null,
        val errorItem: ErrorItem
    )

    /**
     * The sealed hierarchy has exactly two subtypes, Phone and Email, so a when over it needs no
     * else branch.
     */
    sealed class SystemIntent {
        abstract val url: String

        data class Phone(override val url: String) : SystemIntent()

        data class Email(override val url: String) : SystemIntent()
    }

    /**
     * startUrl is non-null here, while State.url is nullable.
     */
    data class Params(
        val startUrl: String
    )

    interface Renderer {
        fun renderError(
            isError: Boolean,
            error: String
        )

        /**
         * Null is a valid argument, which matches the default value of State.intent.
         */
        fun renderSystemIntent(intent: SingleEvent<SystemIntent>?)

        fun renderStartUrl(url: String?)

        fun isLoading(isLoading: Boolean)

        fun renderErrorView(errorItem: ErrorItem)
    }

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )
}
