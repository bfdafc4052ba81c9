/*
 * Defines the filter screen's contract. The View exposes check, uncheck, refresh and save events
 * as Observables that the presenter maps to actions. ViewState carries the loading status, the
 * partner list, the mutable checked set and the screen texts. Renderer draws only the title and
 * button texts.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface ShopsFilterScreen {
    interface View : MviView<ViewState> {
        fun checkPartnerIntent(): Observable<Shop.Partner>
        fun uncheckPartnerIntent(): Observable<Shop.Partner>
        fun refreshListIntent(): Observable<Unit>
        fun saveFilterIntent(): Observable<Unit>
    }

    data class ViewState(
        val lceState: LceStateGeneric<Unit, String>,
        val partners: Set<Shop.Partner>? = null,
        val checkedPartners: MutableSet<Shop.Partner>? = null,
        val toolbarTitle: CharSequence,
        val filterPartner: CharSequence,
        val button: CharSequence
    )

    interface Renderer {
        fun renderTexts(toolbarTitle: CharSequence, button: CharSequence)
    }
}
