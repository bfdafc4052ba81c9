/*
 * Contract between presenter and screen: the immutable state the presenter emits, the three user
 * events it subscribes to, and render hooks for the progress flag and the one-shot error text.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface SbpPaymentStatusScreen {

    data class ViewState(
        val isProgress: Boolean = false,
        val newsError: Oneshot<String>? = null
    )

    interface View : MviView<ViewState> {
        val onBackClicked: Observable<Unit>
        val onCheckStatusClicked: Observable<Unit>
        val onNewsErrorShown: Observable<Unit>
    }

    interface Renderer {
        fun renderProgress(isProgress: Boolean)
        fun renderError(newsError: Oneshot<String>?)
    }
}
