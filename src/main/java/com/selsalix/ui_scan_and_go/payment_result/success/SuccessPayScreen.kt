package com.selsalix.ui_scan_and_go.payment_result.success

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface SuccessPayScreen {

    /**
     * The screen shows fixed texts only, so its state carries nothing; every state is the same.
     */
    class ViewState {
        override fun equals(other: Any?): Boolean = other is ViewState
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "SuccessPayScreen.ViewState"
    }

    interface Renderer

    interface View : MviView<ViewState> {
        fun onBackClick(): Observable<Unit>
        fun onHistoryClick(): Observable<Unit>
        fun onMoreClick(): Observable<Unit>
    }
}
