/*
 * Contracts for an MVI card info screen. View is an MviView of ViewState and exposes each user
 * gesture as an Observable stream. Renderer has one method for each ViewState field. ViewState
 * holds the loading and error flags and an optional ListState, which nests CardInfo and two
 * BonusesHistoryInfo records.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.CardInfoModelView

interface CardInfoScreen {

    interface Renderer {

        /**
         * Receives null when ViewState carries no list, which is ViewState's default.
         */
        fun renderList(listState: ListState?)

        fun renderLoading(isLoading: Boolean)

        fun renderError(errorVisible: Boolean)
    }

    interface View : MviView<ViewState> {

        /**
         * Every stream emits Unit, so the emission itself is the only information each event
         * carries.
         */
        fun onExpandedClicked(): Observable<Unit>

        fun onProfileClick(): Observable<Unit>

        fun onHideFillProfile(): Observable<Unit>

        fun onGotoHistory(): Observable<Unit>

        fun onGotoMore(): Observable<Unit>

        fun onRefresh(): Observable<Unit>
    }

    data class Params(
        val cardStatusCode: Profile.CardStatusCode
    )

    /**
     * The defaults give a starting state with no list, no loading and no error; copy() can change
     * one field at a time.
     */
    data class ViewState(
        val listState: ListState? = null,
        val isLoading: Boolean = false,
        val errorVisible: Boolean = false
    )

    data class ListState(
        val cardInfo: CardInfo,
        val fillProfileBannerVisible: Boolean,
        val vipStatus: Boolean,
        val isKdPremium: Boolean,
        val friendshipHistoryButtonTitle: String,
        val monthBonusesHistory: BonusesHistoryInfo,
        val allBonusesHistory: BonusesHistoryInfo,
        val advantage: Advantage?,
        val isExpanded: Boolean
    )

    /**
     * All values are strings ready for display, with no numbers left to format.
     */
    data class BonusesHistoryInfo(
        val title: String,
        val discount: String,
        val bonuses: String,
        val economy: String
    )

    /**
     * details is a CharSequence, so unlike the String fields it can hold styled text.
     */
    data class CardInfo(
        val statusTitle: String,
        val month: String,
        val status: CardInfoModelView.Status,
        val details: CharSequence,
        val amountUntilNext: String,
        val nextStatusTitle: String,
        val progres: Int,
        val cardEnabled: Boolean
    )
}
