/*
 * Defines the profile screen's contract: integer event codes, the ViewState snapshot, the View's
 * intent streams, a Renderer and small list-state wrappers. The View exposes one RxJava Observable
 * per user gesture and, as an MviView, is typed to ViewState. Renderer splits drawing into methods
 * that each take only the ViewState fields they need, such as the exit-dialog flag with its texts.
 * The EVENT_ codes fill the event field of ThumbsState and SettingsItemState, as ServicesProvider
 * shows.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel

/**
 * Codes are distinct Ints from 1000 up, with gaps between some of them. A new code must not reuse
 * a taken value, or two items would share one event.
 */
const val EVENT_BIND_CARD = 1000
const val EVENT_SHOW_PURCHASE_HISTORY = 1001
const val EVENT_CALL = 1002
const val EVENT_WRITE_EMAIL = 1003
const val EVENT_ABOUT_APP = 1004
const val EVENT_EXIT = 1005

/**
 * ServicesProvider uses EVENT_MOCK_GOTO_SHARED_ACCOUNT for the shared-account thumb, so this mock
 * code is in use.
 */
const val EVENT_MOCK_GOTO_INVITATION = 1010
const val EVENT_MOCK_GOTO_SHARED_ACCOUNT = 1011
const val EVENT_MOCK_SHOW_INVITATIONS = 1012

const val EVENT_GOTO_SHOPS = 1014
const val EVENT_GOTO_GAMES = 1015
const val EVENT_BANNER_CLICK = 1016
const val EVENT_GOTO_PURCHASE_LIST = 1017
const val EVENT_SHOW_CALSALIO = 1018
const val EVENT_GOTO_TRANSFER_BONUSES = 1019
const val EVENT_SHOW_PRODUCT_RATING = 1020
const val EVENT_GOTO_RALTALIX = 1021
const val EVENT_SHOW_CHECK_PRICE = 1022
const val EVENT_ADD_LOYALTY_CARD = 1023
const val EVENT_RATE_APP = 1024

interface ProfileScreen {



    /**
     * Fields without defaults must be supplied at every construction, and copy() is the way to
     * change one field. isCardBound defaults to null, which differs from false, while
     * isCardAttached is a separate flag that defaults to false. Both load states carry String
     * errors, and snackErrorMessage and url may each be null independently.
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
     * Each method returns a stream for one gesture. Unit streams signal only that the gesture
     * happened, while onBannerClick emits an Int with each click.
     */
    interface View : MviView<ViewState> {

        fun onGotoGames(): Observable<Unit>

        fun onGotoShops(): Observable<Unit>

        fun onGotoRaltalix(): Observable<Unit>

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

    /**
     * Four fixed labels for list entries; all are non-null, so each must be supplied.
     */
    data class EpoxyListTexts(
            val cardLink: String,
            val feedback: String,
            val about: String,
            val exit: String
    )

    /**
     * event uses the same event codes as SettingsItemState, so thumbs and settings items share one
     * id space.
     */
    data class ThumbsState(
            val event: Int,
            val iconTextVerticalModel: IconTextVerticalModel
    )

    /**
     * Equality covers event, text, iconId, eventArg and icon. An eventArg type without its own
     * equals makes otherwise identical items compare unequal. eventArg is Unit when no argument is
     * given. iconId must be a drawable resource id; icon is null unless a ready drawable is
     * supplied.
     */
    data class SettingsItemState(
            val event: Int,
            val text: CharSequence,
            @DrawableRes val iconId: Int,
            val eventArg:Any=Unit,
            val icon: Drawable? = null
    )

    /**
     * Texts for the exit dialog; any of the four may be null, and renderExitDialog receives them
     * together with the visibility flag.
     */
    data class TextOnScreen(
            val dialogTitle: CharSequence?,
            val dialogMessage: CharSequence?,
            val dialogPositive: CharSequence?,
            val dialogNegative: CharSequence?
    )
    /**
     * Each method receives a slice of ViewState rather than the whole object.
     */
    interface Renderer {
        fun renderExitDialog(isExitDialogVisible: Boolean, textOnScreen: TextOnScreen)

        /**
         * isCardAttached is non-null here, unlike the nullable flag in EpoxyListState.
         */
        fun renderSettingsItems(settingsItems: List<SettingsItemState>, isCardAttached: Boolean)

        fun renderThumbsList(thumbsList: List<ThumbsState>)

        /**
         * The error text arrives beside the shared-account state, not inside it.
         */
        fun renderSharedAccountStateChanges(sharedAccountState: SharedAccountState, errorMessage: CharSequence)

        fun renderToolbar(profileTitle: CharSequence)

        fun renderBannersList(banners: List<BannerModel>)

        fun renderUrlSnackbar(snackErrorMessage: String?, url: String?)

    }

    /**
     * Single-list wrapper; data-class equality compares the lists element by element, so two
     * wrappers with equal banners are equal.
     */
    data class BannersEpoxyListState(
            val banners: List<BannerModel>
    )

    data class ThumbsEpoxyListState(
            val thumbsList: List<ThumbsState>
    )

    /**
     * isCardAttached is nullable here, so it can be absent alongside the items.
     */
    data class EpoxyListState(
            val isCardAttached: Boolean?,
            val items: List<SettingsItemState>
    )
}
