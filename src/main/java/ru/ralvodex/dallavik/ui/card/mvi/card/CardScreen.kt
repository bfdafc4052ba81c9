/*
 * Declares the card screen's MVI contract in one interface: integer event codes, the immutable
 * ViewState with its nested state types, a Renderer with one method per drawn part, and a View
 * that exposes each user intent as an RxJava Observable. The View is an MviView typed on
 * ViewState, so one view both emits intents and receives whole ViewState values. Renderer methods
 * take ViewState fields one at a time, mostly with matching types, so a full state is drawn by
 * fanning its fields out.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Shared base for the event codes below; each code adds a different offset to it, so no two of
 * these constants are equal.
 */
const val EVENT_PREFIX = 572527

const val EVENT_CLEAR_SNACK = EVENT_PREFIX + 7
const val EVENT_OPEN_NON_FORMAL_RULES = EVENT_PREFIX + 3
const val EVENT_UPDATE_NOTIFICATIONS_COUNT = EVENT_PREFIX + 9
const val EVENT_NOTIFICATIONS_CLICKED = EVENT_PREFIX + 10
const val EVENT_E_RECEIPT_BACKDROP_POSITIVE_BUTTON = EVENT_PREFIX + 11
const val EVENT_E_RECEIPT_BACKDROP_DISMISS = EVENT_PREFIX + 12
const val EVENT_E_RECEIPT_BACKDROP_DO_NOT_SHOW_AGAIN = EVENT_PREFIX + 13
const val EVENT_ON_ATTACH = EVENT_PREFIX + 14
const val EVENT_RESTORE_PIN_DIALOG_BUTTON_CLICKED = EVENT_PREFIX + 16
const val EVENT_RESTORE_PIN_DIALOG_DISMISSED = EVENT_PREFIX + 17
const val EVENT_NEED_UPDATE_DIALOG_POSITIVE_BUTTON = EVENT_PREFIX + 18
const val EVENT_NEED_UPDATE_DIALOG_DISMISSED = EVENT_PREFIX + 19

interface CardScreen {

    /**
     * Whole screen state as one data class, so equality compares every field. Most fields match a
     * Renderer method by name and type, but cardState, profile, sharedAccountState,
     * isAccountReady, profileUpdateRequired and authorizedShouldNavigate have no Renderer
     * counterpart.
     */
    data class ViewState(
            val cardState: CardState?,
            val profile: Profile?,
            val listState: CardScreen.ListState,
            val sharedAccountState: SharedAccountState,
            val isAccountReady: Boolean,
            val unreadNotfications: Int,
            val snackErrorMessage: String?,
            val url: String?,
            val webViewLink: SingleEvent<String>,
            val externalLink: SingleEvent<String>,
            val shareData: SingleEvent<String>,
            val profileUpdateRequired: Boolean,
            val isEReceiptBackdropVisible: Boolean,
            val authorizedShouldNavigate: Boolean,
            val restorePinDialogState: RestorePinDialogState?,
            val needUpdateDialogState: NeedUpdateDialogState?,
            val toolbar: CharSequence
    )

    /**
     * Restore-PIN dialog content; nextRoute holds one of the two NextRoute values, QrCode or
     * Wallet.
     */
    data class RestorePinDialogState(
            val title: CharSequence,
            val description: CharSequence,
            val buttonTitle: CharSequence,
            val nextRoute: NextRoute
    ) {
        enum class NextRoute {
            QrCode, Wallet
        }
    }

    /**
     * Payload of onLoyaltyInfoClick: the button's action type paired with a free-form string
     * value.
     */
    data class LoyaltyProgressButtonAction(
            val actionType: LoyaltyProgressButton.ActionType,
            val actionValue: String
    )

    /**
     * Need-update dialog text; both button titles and the link are nullable, so a state can carry
     * none of them.
     */
    data class NeedUpdateDialogState(
            val title: String,
            val actualDescription: String,
            val currentDescription: String,
            val buttonTitleActive: String?,
            val buttonTitleSecond: String?,
            val link: String?
    )

    /**
     * Card block for the list with non-null String texts, unlike the all-nullable CardState; only
     * loyaltyLevel may be null here.
     */
    data class CardListState(
            val cardEnabled: Boolean,
            val cardBonusesHint: String,
            val cardNumber: String,
            val cardBalance: String,
            val clientStatus: String,
            val isKdPremium: Boolean,
            val loyaltyLevel: Profile.LoyaltyLevel?
    )

    /**
     * Wallet block as a closed set of four cases, so a when over it can be exhaustive; Loading is
     * a shared singleton with no data.
     */
    sealed class WalletListState {
        object Loading : WalletListState()
        data class Error(val title: CharSequence, val message: CharSequence) : WalletListState()
        data class BannerUi(
                val banner: Banner,
                val accountIsExists: Boolean
        ) : WalletListState()

        data class Exists(
                val title: CharSequence,
                val balance: CharSequence,
                val unreadSnacks: Boolean
        ) : WalletListState()
    }

    /**
     * Everything the list shows: stories preview, the loading flag and three texts are always
     * present, while the card, wallet, loyalty, Raltalix and banner blocks may be null.
     */
    data class ListState(
            val storiesPreviewUi: CardScreen.StoriesPreviewUi,
            val cardLoading: Boolean,
            val cardState: CardScreen.CardListState?,
            val walletState: CardScreen.WalletListState?,
            val loyaltyState: LoyaltyProgressItems?,
            val raltalixState: CardScreen.RaltalixState?,
            val bannersState: LceStateGeneric<List<BannerModel>, String>?,
            val scanTitle: CharSequence,
            val scanDescription: CharSequence,
            val purchaseHistory: CharSequence
    )

    sealed class RaltalixState {
        /**
         * Declared on the base, so the title can be read in both Loading and Content without
         * checking which case is held.
         */
        abstract val buttonTitle: String

        data class Loading(
                override val buttonTitle: String) : RaltalixState()

        data class Content(
                override val buttonTitle: String,
                val buttonAllContent: String,
                val items: List<Item>
        ) : RaltalixState() {
            /**
             * One news entry; only sourceImg and url may be null.
             */
            data class Item(
                    val id: Int,
                    val sourceImg: String?,
                    val source: String,
                    val time: String,
                    val content: String,
                    val url: String?
            )
        }
    }

    /**
     * The loading flag and preview list travel together, so a list can be present while isLoading
     * is true.
     */
    data class StoriesPreviewUi(val isLoading: Boolean, val storiesPreview: List<StoryPreview>)

    /**
     * Raw card data with every field nullable, including isVirtual as Boolean?, so a missing value
     * stays distinct from false.
     */
    data class CardState(
            val cardId: String?,
            val status: String?,
            val levelExternal: ProfileInfo.LevelExternal?,
            val discount: String?,
            val isVirtual: Boolean?,
            val cardStatusCode: Profile.CardStatusCode?,
            val shortCardNumber: String?,
            val fullCardNumber: String?,
            val balance: CharSequence?
    )

    /**
     * Draws the state one field at a time; renderList and both dialog renderers accept null.
     */
    interface Renderer {
        fun renderUrl(url: String?)
        fun renderWebView(webViewLink: SingleEvent<String>)
        fun renderExternalLink(externalLink: SingleEvent<String>)
        fun renderToolbar(toolbar: CharSequence)
        fun renderUnreadNotifications(unreadNotfications: Int)
        fun renderSnack(snackErrorMessage: String?)
        fun renderShareData(shareData: SingleEvent<String>)
        fun renderList(listState: CardScreen.ListState?)
        fun renderEReceiptBackdrop(isEReceiptBackdropVisible: Boolean)
        fun renderRestorePinDialog(restorePinDialogState: RestorePinDialogState?)
        fun renderNeedUpdateDialogState(needUpdateDialogState: NeedUpdateDialogState?)
    }

    /**
     * Most intents emit Unit, but some carry data: Boolean for do-not-show-again and price
     * checker, String for the need-update positive button, Int for story and banner clicks, a news
     * Item, and a LoyaltyProgressButtonAction.
     */
    interface View : MviView<CardScreen.ViewState> {

        fun onAttached(): Observable<Unit>
        fun onCardClick(): Observable<Unit>
        fun onClearSnackIntent(): Observable<Unit>
        fun onRefreshNotificationsCount(): Observable<Unit>
        fun onEChecksBackdropDismiss(): Observable<Unit>
        fun onEChecksBackdropConfirmButton(): Observable<Unit>
        /**
         * Emits a Boolean, the same type that EReceiptBackdropDoNotShowAgain carries.
         */
        fun onEChecksBackdropDoNotShowAgain(): Observable<Boolean>
        fun openNonFormalRulesIntent(): Observable<Unit>
        fun gotoWallet(): Observable<Unit>
        fun onNeedUpdateDismiss(): Observable<Unit>
        fun onNeedUpdatePositiveButton(): Observable<String>

        fun onRaltalixScrollAnalyticService(): Observable<Unit>
        fun onRaltalixClicked(): Observable<Unit>
        fun onRaltalixAllClicked(): Observable<Unit>
        fun onRaltalixNewsClicked(): Observable<CardScreen.RaltalixState.Content.Item>
        fun onStoryClicked(): Observable<Int>
        fun onBannerClick(): Observable<Int>

        fun onNotificationClick(): Observable<Unit>
        fun onLoyaltyInfoClick(): Observable<LoyaltyProgressButtonAction>
        fun onCardDetailsClick(): Observable<Unit>
        fun onPurchaseHistoryClick(): Observable<Unit>
        fun onWalletBannerClick(): Observable<Unit>
        fun onRestorePinButton(): Observable<Unit>
        fun onRestorePinDismissed(): Observable<Unit>
        fun onPriceCheckerClick(): Observable<Boolean>
        fun onOnlineStoreBannerClick(): Observable<Unit>
    }
}
