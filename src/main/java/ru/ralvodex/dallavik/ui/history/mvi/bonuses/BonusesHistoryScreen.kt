/*
 * Defines the contract of a paged bonuses history screen: one immutable ViewState, a View that
 * emits user intents as RxJava streams, and a Renderer whose two methods take the list fields and
 * the empty/error texts of that state separately.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData

interface BonusesHistoryScreen {

    /**
     * Every field except filter must be given, and bonusesHistoryList is nullable, so a state can
     * exist before any page data arrives.
     */
    data class ViewState(
        val filter: String = "",
        val bonusesHistoryList: PagingData<BonuseDivKitData>?,
        val listEmpty: Boolean,
        val listLoading: Boolean,
        val listError: Boolean,
        val lceState: LceStateGeneric<Unit, String>,

        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButton: CharSequence,
        val emptyTitle: CharSequence,
        val emptyDescription: CharSequence,
        val emptyButton: CharSequence
    )

    /**
     * Each intent emits Unit, so it carries no payload, only the fact that the event happened.
     */
    interface View : MviView<ViewState> {
        fun refreshBonusesHistoryIntent(): Observable<Unit>
        fun emptyButtonClicked(): Observable<Unit>
        fun errorButtonClicked(): Observable<Unit>
    }

    interface Renderer {
        fun renderBonusesHistoryList(
            bonusesHistoryList: PagingData<BonuseDivKitData>?,
            listEmpty: Boolean,
            listLoading: Boolean,
            listError: Boolean,
            lceState: LceStateGeneric<Unit, String>
        )

        fun renderTexts(
            errorTitle: CharSequence,
            errorDescription: CharSequence,
            errorButton: CharSequence,
            emptyTitle: CharSequence,
            emptyDescription: CharSequence,
            emptyButton: CharSequence
        )
    }
}
