/*
 * Declares the help screen's contract: the View exposes three click streams as Unit observables,
 * and the state, list state, params and renderer all carry only the guest-mode flag.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView

interface HelpScreen {
    interface View : MviView<ViewState> {
        fun showAboutAppIntent(): Observable<Unit>

        fun writeMessageIntent(): Observable<Unit>

        fun callIntent(): Observable<Unit>
    }

    data class ViewState(val isGuestMode: Boolean)

    data class EpoxyListState(val isGuestMode: Boolean)

    interface Renderer {
        fun renderList(isGuestMode: Boolean)

        fun renderToolbar(isGuestMode: Boolean)
    }

    data class Params(val isGuestMode: Boolean)
}
