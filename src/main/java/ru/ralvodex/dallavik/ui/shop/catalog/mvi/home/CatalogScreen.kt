/*
 * Declares the catalog home screen's contract: the immutable ViewState the presenter builds, the
 * small value types nested in it, and a Renderer with one drawing method per part of that state.
 * The View exposes one Observable per user action, and the presenter maps each into a
 * ScreenAction. A companion helper maps a Calendar's hour to a TimePeriod.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import io.reactivex.Observable
import org.threeten.bp.LocalDate
import java.util.Calendar
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionUi

const val CATALOG_SCOPE_NAME = "catalogScope"

interface CatalogScreen {

    /**
     * isError with its optional message. EMPTY is the no-error value used at start and after
     * successful loads.
     */
    data class ErrorState(
        val isError: Boolean,
        val errorMessage: String?
    ) {
        companion object {
            val EMPTY = ErrorState(
                isError = false,
                errorMessage = null
            )
        }
    }

    /**
     * The ranges cover hours 0 through 23 without gaps, so hour 14 falls in AFTERNOON and hour 5
     * in NIGHT.
     */
    enum class TimePeriod(val range: IntRange) {
        NIGHT(0..5),
        MORNING(6..10),
        AFTERNOON(11..17),
        EVENING(18..23)
    }


    /**
     * totalPrice is text that is already formatted, "0" at start. showPlaceholder is true while
     * the cart or its items are loading.
     */
    data class ShoppingCartState(
        val totalPrice: String,
        val showPlaceholder: Boolean
    )

    /**
     * address is never null, because the presenter puts in a not-found text when the cart has
     * none.
     */
    data class ShippingMethodStateUi(
        val address: String,
        val typeName: String
    )

    data class CategoryState(
        val categoryList: List<MainCategory>,
        val categoryPromo: MainCategory
    )

    data class CategoryHeaderState(
        val isSwitcherVisible: Boolean,
        val title: String?
    )

    data class ReferralDialogState(
        val code: String,
        val link: String
    )

    data class CouponOperationSnabckbarState(
        val isSuccess: Boolean,
        val message: String
    )

    /**
     * Each reducer step builds a new value with copy. Oneshot and SingleEvent fields carry
     * one-time effects such as errors, permission prompts, URLs, clipboard and share data, and
     * they stay in the state until overwritten. ageValidationState is the only field with a
     * default, Minor.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isBannerLoading: Boolean,
        val banners: List<BannerUi>?,
        val isPromotionShow: Boolean,
        val isCategoryShow: Boolean,
        val isGridCategoryListView: Boolean,
        val categoryHeaderState: CategoryHeaderState,
        val error: ErrorState,
        val newsError: Oneshot<String>?,
        val shoppingCartState: ShoppingCartState,
        val shippingMethodState: ShippingMethodStateUi?,
        val promotionList: List<MainPromotionUi>,
        val categoryState: CategoryState?,
        val isPromotionExpanded: Boolean,
        val promotionTitle: String?,
        val alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState,
        val ageValidationState: UserAgeValidationState = UserAgeValidationState.Minor,
        val isAgeDatePickerDialogVisible: Boolean,
        val isPermissionDialogVisible: SingleEvent<Boolean>?,
        val isCameraPermissionSettingsDialogVisible: Boolean,
        val externalUrl: SingleEvent<String>?,
        val adsState: AdsBottomSheetDialog.AdsState,
        val lastAdsRequestId: Long?,
        val errorOnlineStore: ErrorState,
        val referralDialogState: ReferralDialogState?,
        val mainButtonsIsEnabled: Boolean,
        val copyToClipboardData: SingleEvent<String>?,
        val shareData: SingleEvent<String>?,
        val couponOperationSnackbarState: SingleEvent<CouponOperationSnabckbarState>?,
        val welcomeLoader: WelcomeLoader
    )

    /**
     * Each method draws one part of ViewState. The promotion section also takes the loading flags
     * and the main-button state.
     */
    interface Renderer {
        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
        fun renderCategoryHeaderState(categoryHeaderState: CategoryHeaderState)
        fun renderShippingMethodState(shippingMethodState: ShippingMethodStateUi?)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderLoading(isLoading: Boolean)
        fun renderError(error: ErrorState)
        fun renderContent(
            isPromotionShow: Boolean,
            isCategoryShow: Boolean,
            isGridCategoryListView: Boolean
        )
        fun renderPromotionSectionState(
            isLoading: Boolean,
            isBannerLoading: Boolean,
            banners: List<BannerUi>?,
            isPromotionShow: Boolean,
            promotionTitle: String?,
            isPromotionExpanded: Boolean,
            promotionList: List<MainPromotionUi>,
            mainButtonsIsEnabled: Boolean
        )

        fun renderCategoryList(categoryState: CategoryState?)

        fun renderShoppingCartState(
            shoppingCartState: ShoppingCartState
        )

        fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState)
        fun renderAgeDatePickerDialogVisible(visible: Boolean)
        fun renderIsCameraPermissionSettingsDialogVisible(visible: Boolean)
        fun renderExternalUrl(state: SingleEvent<String>?)
        fun renderAdsState(adsState: AdsBottomSheetDialog.AdsState)
        fun renderErrorTextOnlineStore(errorOnlineStore: ErrorState)
        fun renderReferralDialogState(referralDialogState: ReferralDialogState?)
        fun renderCouponSnackbarState(snabckbarState: SingleEvent<CouponOperationSnabckbarState>?)
        fun renderMainButtonsIsEnabled(isEnabled: Boolean)
        fun renderCopyToClipboardData(copyToClipboardData: SingleEvent<String>?)
        fun renderShareData(shareData: SingleEvent<String>?)
        // Takes the main loading flag together with the welcome loader whose title the presenter
        // personalises.
        fun renderWelcomeLoader(isLoading: Boolean, welcomeLoader: WelcomeLoader)
    }

    /**
     * Each Observable feeds exactly one intent in CatalogPresenter.createIntents. Payloads include
     * the picked birthday, tapped categories, products, a banner id and referral strings.
     */
    interface View : MviView<ViewState> {
        fun onCategoryViewTypeClicked(): Observable<Unit>
        fun onUserAgeDialogConfirmed(): Observable<LocalDate>
        fun onAgeVerificationPositiveButtonClicked(): Observable<Unit>
        fun onAgeVerificationNegativeButtonClicked(): Observable<Unit>
        fun onSearchClick(): Observable<Unit>
        fun onOrdersHistoryClicked(): Observable<Unit>
        fun onQuestionClicked(): Observable<Unit>
        fun onFavoriteClicked(): Observable<Unit>
        fun onPromotionExpandedStateChanged(): Observable<Unit>
        fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit>
        fun onCategoryItemClicked(): Observable<MainCategory>
        fun onPromotionAllClicked(): Observable<SimpleCategory>
        fun onCategoryAllClicked(): Observable<Unit>
        fun onProductIncremented(): Observable<ProductItem>
        fun onProductDecremented(): Observable<ProductItem>
        fun onShoppingCartClicked(): Observable<Unit>
        fun onRefreshContentClicked(): Observable<Unit>
        fun onNewsErrorShown(): Observable<Unit>
        fun onRefreshShippingCartClicked(): Observable<Unit>
        fun onDeliveryClicked(): Observable<Unit>
        /**
         * Emits the banner id, which the presenter matches against BannerUi.id in the current
         * state.
         */
        fun onBannerClicked(): Observable<Long>
        fun onProductClicked(): Observable<ProductItem>
        fun onCameraPermissionGranted(): Observable<Unit>
        fun onDialogsDismissed(): Observable<Unit>
        fun onCameraPermissionDenied(): Observable<Unit>
        fun onCameraPermissionDialogDismissed(): Observable<Unit>
        fun onBarcodeSearchClicked(): Observable<Unit>
        fun onAdsDialogDismissed(): Observable<Unit>
        fun onAdsDialogRetryClicked(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        fun onReferralCodeClicked(): Observable<String>
        fun onReferralShareClicked(): Observable<String>
        fun onReferralDialogDismissed(): Observable<Unit>
    }

    companion object {

        /**
         * Reads HOUR_OF_DAY (0–23) and returns the first range that contains it: 6 gives MORNING
         * and 23 gives EVENING. The else branch covers any hour outside those ranges.
         */
        fun Calendar.getTimePeriod(): TimePeriod {
            return when (get(Calendar.HOUR_OF_DAY)) {
                in TimePeriod.NIGHT.range -> TimePeriod.NIGHT
                in TimePeriod.MORNING.range -> TimePeriod.MORNING
                in TimePeriod.AFTERNOON.range -> TimePeriod.AFTERNOON
                in TimePeriod.EVENING.range -> TimePeriod.EVENING
                else -> TimePeriod.NIGHT
            }
        }
    }
}
