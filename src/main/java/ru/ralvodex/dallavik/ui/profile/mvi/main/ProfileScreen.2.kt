package ru.ralvodex.dallavik.ui.profile.mvi.main

import androidx.annotation.DrawableRes
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel

interface ProfileScreen {
    /**
     * Immutable snapshot handed to the view. As a data class, two states with equal fields compare
     * equal, so a slice that did not change can be detected by comparing its fields. isCardBound
     * stays null until set and is separate from isCardAttached, which defaults to false.
     */
    data class ViewState(
            val isCardBound: Boolean? = null,
            val profileState: LceStateGeneric<Unit, String>,
            val cardsState: LceStateGeneric<Unit, String>,
            val isExitDialogVisible: Boolean,
            val textOnScreen: TextOnScreen,
            val sharedAccountState: SharedAccountState = SharedAccountState.SINGLE,
            val banners: List<BannerModel> = emptyList(),
            val snackErrorMessage: String? = null,
            val url: String? = null,
            val fcmToken: String = "",
            val epoxyListTexts: EpoxyListTexts,
            val thumbsList: List<ThumbsState>,
            val profileTitle: CharSequence,
            val errorMessage: CharSequence,
            val settingsItems: List<SettingsItemState>,
            val isCardAttached: Boolean = false
    )

    /**
     * Each method exposes one kind of user intent as an Observable. Most emit Unit because only
     * the occurrence matters.
     */
    interface View : MviView<ViewState> {

        fun onGotoGames(): Observable<Unit>

        fun onGotoShops(): Observable<Unit>

        fun onGotoRaltalix(): Observable<Unit>

        /**
         * Only this intent carries a value, an Int, instead of Unit.
         */
        fun onBannerClick(): Observable<Int>

        fun onTransferBonusesClick(): Observable<Unit>

        fun gotoSharedAccount(): Observable<Unit>

        fun gotoSharedAccountMore(): Observable<Unit>

        fun onRefreshSharedAccount(): Observable<Unit>

        fun gotoInvitations(): Observable<Unit>

        fun onGotoPurchseList(): Observable<Unit>

        fun closeExitDialogIntent(): Observable<Unit>

        fun confirmExitIntent(): Observable<Unit>

        fun exitIntent(): Observable<Unit>

        fun attachCardIntent(): Observable<Unit>

        fun addLoyaltyCard(): Observable<Unit>

        fun showScanGoIntent(): Observable<Unit>

        fun showPurchaseHistoryIntent(): Observable<Unit>

        fun showWriteEmailIntent(): Observable<Unit>

        fun showCallIntent(): Observable<Unit>

        fun showCheckPriceIntent(): Observable<Unit>

        fun showProductRatingIntent(): Observable<Unit>

        fun showRateAppIntent(): Observable<Unit>

        fun showAboutApp(): Observable<Unit>

        fun showSettingsIntent(): Observable<Unit>

        fun refreshProfileIntent(): Observable<Unit>
    }

    data class EpoxyListTexts(
            val cardLink: String,
            val feedback: String,
            val about: String,
            val exit: String
    )

    data class ThumbsState(
            val event: Int,
            val iconTextVerticalModel: IconTextVerticalModel
    )

    /**
     * Equality covers event, text, iconId and eventArg. An eventArg type without its own equals
     * makes otherwise identical items compare unequal. eventArg is Unit when no argument is given.
     */
    data class SettingsItemState(
            val event: Int,
            val text: CharSequence,
            @DrawableRes val iconId: Int,
            val eventArg:Any=Unit
    )

    /**
     * Any dialog text may be null.
     */
    data class TextOnScreen(
            val dialogTitle: CharSequence?,
            val dialogMessage: CharSequence?,
            val dialogPositive: CharSequence?,
            val dialogNegative: CharSequence?
    )
    /**
     * Each call renders one slice of ViewState, taking the fields of the same name.
     */
    interface Renderer {
        fun renderExitDialog(isExitDialogVisible: Boolean, textOnScreen: TextOnScreen)

        fun renderSettingsItems(settingsItems: List<SettingsItemState>, isCardAttached: Boolean)

        fun renderThumbsList(thumbsList: List<ThumbsState>)

        fun renderSharedAccountStateChanges(sharedAccountState: SharedAccountState, errorMessage: CharSequence)

        fun renderToolbar(profileTitle: CharSequence)

        fun renderBannersList(banners: List<BannerModel>)

        fun renderUrlSnackbar(snackErrorMessage: String?, url: String?)

    }

    data class BannersEpoxyListState(
            val banners: List<BannerModel>
    )

    data class ThumbsEpoxyListState(
            val thumbsList: List<ThumbsState>
    )

    /**
     * isCardAttached is nullable here, while in ViewState it is never null.
     */
    data class EpoxyListState(
            val isCardAttached: Boolean?,
            val items: List<SettingsItemState>
    )
}
