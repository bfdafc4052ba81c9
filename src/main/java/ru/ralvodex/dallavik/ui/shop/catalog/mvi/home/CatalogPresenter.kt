/*
 * Turns the catalog home screen's model streams and view callbacks into ScreenAction values, then
 * folds each action into an immutable CatalogScreen.ViewState. createIntents merges the profile,
 * cart, banner, category, ad and deeplink streams with one intent per View callback.
 * reduceViewState passes every action to an ActionsReducer that was given this presenter as its
 * ActionReceiver, and the overriding process methods each handle one action type. Each process
 * method returns the next state together with an optional command, which runs model calls or
 * routing and may hand back a follow-up action. refreshRelay is the shared trigger: firing it
 * makes the debounced age-validation and category/promo streams emit again.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.PromotionToUiTransformer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionListUi

/**
 * Debounce window in seconds for refreshRelay in createIntents. Several refresh triggers within 2
 * seconds collapse into a single tick, which arrives 2 seconds after the last trigger.
 */
const val TIMEOUT_RELAY = 2L

/**
 * Collaborators declared as public vals are also read by the Command classes in this package
 * through the presenter. For example, RefreshCommand calls catalogMainModel and shoppingCartModel
 * on it.
 */
class CatalogPresenter @Inject constructor(
        schedulers: AppSchedulers,
        val profileModel: ProfileModel,
        val deeplinksModel: DeeplinksModel,
        val catalogMainModel: CatalogMainModel,
        val shoppingCartModel: ShoppingCartCatalogModel,
        val resourceReader: ResourceReader,
        val dynamicResourceReader: DynamicResourceReader,
        private val analyticsService: AnalyticsService,
        val permissionsPersistence: PermissionsPersistence,
        val router: Router<SparRoute, RouteContext>,
        val promotionToUiTransformer: PromotionToUiTransformer,
        private val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer,
        val shopTabRouter: ShopTabRouter
) : BaseDispatchingMviPresenter<CatalogScreen.View, CatalogScreen.ViewState, ScreenAction>(schedulers),
        ActionReceiver {

    /**
     * Built once with this presenter as its receiver, and reduceViewState sends every action
     * through it.
     */
    private val actionsReducer = ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * PublishRelay keeps no value, so the two combineLatest streams that use it stay silent until
     * its first accept. It is fired from the category stream's bootstrap, by Refresh, when the
     * cart finishes loading, and when the shipping state changes.
     */
    private val refreshRelay = PublishRelay.create<Unit>()

    /**
     * Every returned stream yields ScreenActions for reduceViewState. The blocks passed to
     * withBootstrap start the initial loads: the age-verification flag, the profile, the cart, and
     * the first refreshRelay tick that the category and age streams wait for.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Loading and error profile states are dropped, and only unwrapped content passes. The
        // result feeds the age-validation stream, the welcome title and the birthday confirmation.
        val profileState = profileModel.profileState
                .filter { it.isContent }
                .map { it.asContent() }

        // The age state is recomputed from profile, majority and verification flags plus the
        // debounced refreshRelay, whose value is ignored; it waits for the first tick and emits
        // again on every later one. Category/promo state is paired with the current cart and gated
        // the same way. Cart emissions joined by withLatestFrom are dropped until the
        // delivery-request flag has emitted, and a change of that flag alone emits nothing.
        // Cart-item changes are debounced 1.5 s into a single SyncProducts, so five quick taps
        // give one sync. Only online-shop deeplinks pass. A confirmed birthday is dropped if no
        // profile content has arrived yet.
        return listOf<Observable<out ScreenAction>>(
                Observable.combineLatest(
                        profileState,
                        profileModel.userMajorityState,
                        profileModel.userPassedAgeVerificationState,
                        refreshRelay.debounce(TIMEOUT_RELAY, TimeUnit.SECONDS),
                        Function4 { profile, isMajority, isAgeVerificationPassed, _ ->
                            userProfileAndMajorityToUiTransformer.transform(profile, isMajority, isAgeVerificationPassed)
                        }
                )
                        .map { UserAgeValidationStateChanged(it) }
                        .withBootstrap { profileModel.fetchUserPassedAgeVerificationState() },
                profileState
                        .map { UpdateTitleWelcomeLoader(it.firstName) }
                        .withBootstrap { profileModel.refreshProfile() },
                profileModel.updateProfileState()
                        .map { UpdateProfileState(it.toLceStateUi(resourceReader)) },
                shoppingCartModel.myShoppingCartLive
                        .map { ShoppingCartLiveUpdated(it) }
                        .withBootstrap { shoppingCartModel.refreshMyShoppingCart() },
                catalogMainModel.banners
                        .map { BannersState(it.toLceStateUi(resourceReader)) },
                Observables
                        .combineLatest(
                                shoppingCartModel.myShoppingCart,
                                Observable.combineLatest(
                                        catalogMainModel.categoryAndPromo,
                                        refreshRelay.debounce(TIMEOUT_RELAY, TimeUnit.SECONDS),
                                        BiFunction { categoryAndPromo: LceStateGeneric<MainCategoryAndPromo, Throwable>, _: Unit -> categoryAndPromo }
                                )
                        )
                        .map { (cart, categoryAndPromo) -> CategoryAndPromoState(categoryAndPromo.toCategoryAndPromoUi(cart)) }
                        .withBootstrap { refreshRelay.accept(Unit) },
                shoppingCartModel.myShoppingCart
                        .withLatestFrom(catalogMainModel.isDeliveryRequestState())
                        .map { (cart, isDeliveryRequested) -> ShoppingCartUpdated(cart, isDeliveryRequested) },
                shoppingCartModel.shoppingCartLoadingState
                        .map { ShoppingCartLoadingState(it.toLceStateUi(resourceReader)) },
                shoppingCartModel.cartItemsUpdateState
                        .map { ShoppingCartItemsUpdateState(it.toLceStateUi(resourceReader)) },
                shoppingCartModel.couponAddState
                        .map { CouponAddState(it.toLceStateUi(resourceReader)) },
                shoppingCartModel.needUpdateCartItems
                        .debounce(1500, TimeUnit.MILLISECONDS)
                        .map { SyncProducts },
                deeplinksModel.deeplinkEvent()
                        .map { it.deeplink }
                        .ofType(Deeplink.OnlineShop::class.java)
                        .map { DeeplinkEvent(it) },
                intent(CatalogScreen.View::onRefreshContentClicked)
                        .map { Refresh },
                intent(CatalogScreen.View::onRefreshShippingCartClicked)
                        .map { RefreshShippingCart },
                intent(CatalogScreen.View::onCategoryItemClicked)
                        .map { OpenCategory(it.id, it.context, it.isAlcohol) },
                intent(CatalogScreen.View::onPromotionAllClicked)
                        .map { OpenPromo(it.id) },
                intent(CatalogScreen.View::onShoppingCartClicked)
                        .map { OpenShoppingCart },
                intent(CatalogScreen.View::onSearchClick)
                        .map { OpenSearch },
                intent(CatalogScreen.View::onDeliveryClicked)
                        .map { OpenDelivery },
                intent(CatalogScreen.View::onFavoriteClicked)
                        .map { OpenFavorite },
                intent(CatalogScreen.View::onOrdersHistoryClicked)
                        .map { OpenOrdersHistory },
                intent(CatalogScreen.View::onQuestionClicked)
                        .map { OpenQuestionAction },
                intent(CatalogScreen.View::onBackPressed)
                        .map { BackPressed },
                intent(CatalogScreen.View::onProductIncremented)
                        .map { ProductIncrementEvent(it) },
                intent(CatalogScreen.View::onProductDecremented)
                        .map { ProductDecrementEvent(it) },
                intent(CatalogScreen.View::onProductClicked)
                        .map { ProductItemSelectedEvent(it) },
                intent(CatalogScreen.View::onPromotionExpandedStateChanged)
                        .map { PromotionExpandedStateChanged },
                intent(CatalogScreen.View::onCategoryViewTypeClicked)
                        .map { CategoryViewTypeChange },
                intent(CatalogScreen.View::onCategoryAllClicked)
                        .map { CategoryAllOpen },
                intent(CatalogScreen.View::onNewsErrorShown)
                        .map { NewsErrorClear },
                intent(CatalogScreen.View::onBannerClicked)
                        .map { BannerClicked(it) },
                intent(CatalogScreen.View::onReferralCodeClicked)
                        .map { ReferralCodeClicked(it) },
                intent(CatalogScreen.View::onReferralShareClicked)
                        .map { ReferralShareClicked(it) },
                intent(CatalogScreen.View::onUserAgeDialogConfirmed)
                        .withLatestFrom(profileState, BiFunction { birthday, profile ->
                            UserAgeDialogConfirmed(profile, birthday)
                        }),
                intent(CatalogScreen.View::onReferralDialogDismissed)
                        .map { ReferralDialogDismissed },
                intent(CatalogScreen.View::onBarcodeSearchClicked)
                        .map { BarcodeSearchClicked },
                intent(CatalogScreen.View::onCameraPermissionDenied)
                        .withLatestFrom(permissionsPersistence.isCameraPermissionAsked()) { _, isCameraPermissionAsked ->
                            CameraPermissionDenied(isCameraPermissionAsked)
                        },
                intent(CatalogScreen.View::onCameraPermissionGranted)
                        .map { CameraPermissionGranted },
                intent(CatalogScreen.View::onCameraPermissionDialogDismissed)
                        .map { CameraPermissionDialogDismissed },
                catalogMainModel.adState
                        .map { AdState(it.toLceStateUi(resourceReader)) },
                intent(CatalogScreen.View::onAdsDialogRetryClicked)
                        .map { AdsDialogRetry },
                intent(CatalogScreen.View::onAdsDialogDismissed)
                        .map { AdsDialogDismissed },
                intent(CatalogScreen.View::onAgeVerificationPositiveButtonClicked)
                        .map { AgeVerificationDialogPositiveButton },
                intent(CatalogScreen.View::onAgeVerificationNegativeButtonClicked)
                        .map { AgeVerificationDialogNegativeButton },
                intent(CatalogScreen.View::onSectionUnavailablePositiveButtonClicked)
                        .map { SectionUnavailablePositiveButton },
                intent(CatalogScreen.View::onDialogsDismissed)
                        .map { DialogsDismissed }
        )
    }

    /**
     * Puts the cart's quantities into the promoted products; loading and error pass through, the
     * error as the text to show.
     */
    private fun LceStateGeneric<MainCategoryAndPromo, Throwable>.toCategoryAndPromoUi(
            cart: ShoppingCart
    ): LceStateGeneric<CategoryAndPromoUi, String> {
        // When content is null, ui stays null and only the loading flag and error carry over. The
        // category list passes through unchanged, while the promotions are rebuilt against the
        // cart items.
        val ui = content?.let { categoryAndPromo ->
            CategoryAndPromoUi(
                    categoryAndPromo.categoryList,
                    MainPromotionListUi(
                            categoryAndPromo.promotionList.isExpanded,
                            categoryAndPromo.promotionList.title,
                            promotionToUiTransformer(cart.items, categoryAndPromo.promotionList.promotions)
                    )
            )
        }
        // toLceStateUi with resourceReader turns the Throwable error into the String form that
        // CategoryAndPromoState needs.
        return LceStateGeneric(isLoading, ui, error).toLceStateUi(resourceReader)
    }

    override fun createInitialState(): CatalogScreen.ViewState {
        // The title starts without the user's name, and processUpdateTitleWelcomeLoader replaces
        // it once profile content arrives.
        val welcomeLoader = WelcomeLoader.getWelcomeLoader(resourceReader.getString(R.string.welcome_loader))

        // isLoading starts true and main buttons start disabled until cart and category results
        // arrive. The cart total starts as "0" with its placeholder on, and ageValidationState
        // keeps its Minor default.
        return CatalogScreen.ViewState(
                isLoading = true,
                isBannerLoading = false,
                banners = null,
                isCategoryShow = false,
                isPromotionShow = false,
                isGridCategoryListView = true,
                categoryHeaderState = CatalogScreen.CategoryHeaderState(false, null),
                error = CatalogScreen.ErrorState.EMPTY,
                newsError = null,
                shoppingCartState = CatalogScreen.ShoppingCartState("0", true),
                shippingMethodState = null,
                promotionList = emptyList(),
                categoryState = null,
                isPromotionExpanded = true,
                promotionTitle = null,
                alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
                isAgeDatePickerDialogVisible = false,
                isPermissionDialogVisible = null,
                isCameraPermissionSettingsDialogVisible = false,
                externalUrl = null,
                adsState = AdsBottomSheetDialog.AdsState.Empty,
                lastAdsRequestId = null,
                errorOnlineStore = CatalogScreen.ErrorState.EMPTY,
                referralDialogState = null,
                mainButtonsIsEnabled = false,
                copyToClipboardData = null,
                shareData = null,
                couponOperationSnackbarState = null,
                welcomeLoader = welcomeLoader
        )
    }

    /**
     * A null second value means the action needs no side effect. Otherwise the command runs after
     * the new state is taken.
     */
    override fun reduceViewState(
            previousState: CatalogScreen.ViewState,
            action: ScreenAction
    ): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * The state is unchanged. After the 2-second debounce, the relay tick makes the age and
     * category/promo streams emit their latest values again.
     */
    override fun processRefresh(previousState: CatalogScreen.ViewState, action: Refresh): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            refreshRelay.accept(Unit)
        }
    }

    /**
     * Clearing the state closes the referral dialog.
     */
    override fun processReferralDialogDismissed(previousState: CatalogScreen.ViewState, action: ReferralDialogDismissed): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(referralDialogState = null) to null
    }

    /**
     * Sharing closes the referral dialog and posts the link as a SingleEvent, so the view acts on
     * it once.
     */
    override fun processReferralShareClicked(previousState: CatalogScreen.ViewState, action: ReferralShareClicked): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val event = SingleEvent(action.link)
        return previousState.copy(referralDialogState = null, shareData = event) to null
    }

    /**
     * The code is posted once for copying, and the referral dialog stays open.
     */
    override fun processReferralCodeClicked(previousState: CatalogScreen.ViewState, action: ReferralCodeClicked): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val event = SingleEvent(action.code)
        return previousState.copy(copyToClipboardData = event) to null
    }

    /**
     * Every click stores a new SingleEvent(true), so each click asks the view again to show the
     * permission dialog.
     */
    override fun processBarcodeSearchClicked(previousState: CatalogScreen.ViewState, action: BarcodeSearchClicked): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isPermissionDialogVisible = SingleEvent(true)) to null
    }

    /**
     * isCameraPermissionAsked comes from the persistence stream through withLatestFrom. When it
     * reads false, the denial is only recorded and no dialog appears. Once it reads true, a later
     * denial opens the settings dialog instead.
     */
    override fun processCameraPermissionDenied(previousState: CatalogScreen.ViewState, action: CameraPermissionDenied): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return if (!action.isCameraPermissionAsked) {
            previousState to command {
                permissionsPersistence.setCameraPermissionAsked(true)
            }
        } else {
            previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
        }
    }

    override fun processCameraPermissionDialogDismissed(previousState: CatalogScreen.ViewState, action: CameraPermissionDialogDismissed): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null
    }

    /**
     * router.push only builds the route command here. The navigation happens when the command is
     * invoked, after the settings dialog has been hidden in the new state.
     */
    override fun processCameraPermissionGranted(previousState: CatalogScreen.ViewState, action: CameraPermissionGranted): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(isCameraPermissionSettingsDialogVisible = false)
        val routeCommand = router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.online))
        return newState to command { routeCommand() }
    }

    /**
     * Sent once the view reports the news error as shown, so the same Oneshot is not rendered
     * again.
     */
    override fun processNewsErrorClear(previousState: CatalogScreen.ViewState, action: NewsErrorClear): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(newsError = null) to null
    }

    /**
     * This arrives only after needUpdateCartItems has been quiet for 1.5 seconds.
     */
    override fun processSyncProducts(previousState: CatalogScreen.ViewState, action: SyncProducts): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { shoppingCartModel.syncProducts() }
    }

    /**
     * The main loader shows while the cart is fetched again. processShoppingCartLoadingState turns
     * it off only on error, and category content turns it off otherwise.
     */
    override fun processRefreshShippingCart(previousState: CatalogScreen.ViewState, action: RefreshShippingCart): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isLoading = true) to
                command {
                    shoppingCartModel.refreshMyShoppingCart()
                }
    }

    /**
     * Sent as the follow-up action after deeplink navigation, so the stored link is cleared once
     * it has been handled.
     */
    override fun processClearDeeplinks(previousState: CatalogScreen.ViewState, action: ClearDeeplinks): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { deeplinksModel.clear() }
    }

    /**
     * An error is shown once through newsError. A successful save refetches the profile, which
     * updates the age stream and the welcome title. Loading changes nothing.
     */
    override fun processUpdateProfileState(
            previousState: CatalogScreen.ViewState,
            action: UpdateProfileState
    ): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return if (action.saveState.isError) {
            previousState.copy(
                    newsError = Oneshot(action.saveState.error)
            ) to null
        } else if (action.saveState.isContent) {
            previousState to command {
                profileModel.refreshProfile()
            }
        } else {
            previousState to null
        }
    }

    /**
     * The dialog is cleared in the new state. The command receives previousState, taken before the
     * clearing, so it still holds the dialog's saved actionContext and actionId.
     */
    override fun processAgeVerificationDialogPositiveButton(previousState: CatalogScreen.ViewState, action: AgeVerificationDialogPositiveButton): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to command {
            ProcessAgeVerificationDialogPositiveButtonCommand(Unit, this, previousState)()
        }
    }

    /**
     * Declining stores MINOR and then marks age verification as passed. Both values feed the
     * age-validation stream in createIntents.
     */
    override fun processAgeVerificationDialogNegativeButton(previousState: CatalogScreen.ViewState, action: AgeVerificationDialogNegativeButton): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to command {
            profileModel.updateMajority(UserMajority.MINOR)
            profileModel.updateUserPassAgeVerification(true)
        }
    }

    /**
     * Only closes the section-unavailable dialog; no navigation follows.
     */
    override fun processSectionUnavailablePositiveButton(previousState: CatalogScreen.ViewState, action: SectionUnavailablePositiveButton): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY
        ) to null
    }

    /**
     * Only ProfileBirthdayUpdateRequired opens the birthday picker, and every other state closes
     * it. The state is stored either way for processOpenCategory to check.
     */
    override fun processUserAgeValidationStateChanged(previousState: CatalogScreen.ViewState, action: UserAgeValidationStateChanged): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = if (action.userAgeValidationState == UserAgeValidationState.ProfileBirthdayUpdateRequired) {
            previousState.copy(
                    ageValidationState = action.userAgeValidationState,
                    isAgeDatePickerDialogVisible = true
            )
        } else {
            previousState.copy(
                    ageValidationState = action.userAgeValidationState,
                    isAgeDatePickerDialogVisible = false
            )
        }
        return newState to null
    }

    /**
     * The picked date is copied into the profile and saved. If there is no profile, nothing is
     * saved and the picker stays open. A successful save then comes back as UpdateProfileState,
     * which refetches the profile.
     */
    override fun processUserAgeDialogConfirmed(
            previousState: CatalogScreen.ViewState,
            action: UserAgeDialogConfirmed
    ): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val updatedProfile = action.profile?.copy(birthday = action.birthday)
        return if (updatedProfile != null) {
            previousState.copy(isAgeDatePickerDialogVisible = false) to command {
                profileModel.updateProfile(updatedProfile)
            }
        } else {
            previousState to null
        }
    }

    /**
     * The route is built while reducing, and the product card opens only when the command runs.
     */
    override fun processProductItemSelectedEvent(previousState: CatalogScreen.ViewState, action: ProductItemSelectedEvent): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.push(SparRoute.ProductCard(action.product))
        return previousState to command { routeCommand() }
    }

    /**
     * The state is unchanged. New quantities come back through the cart streams.
     */
    override fun processProductIncrementEvent(previousState: CatalogScreen.ViewState, action: ProductIncrementEvent): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.incrementProductQuantity(action.product)
        }
    }

    /**
     * Back navigation switches the shop tab to MarketPlace through shopTabRouter instead of
     * popping the screen router.
     */
    override fun processBackPressed(previousState: CatalogScreen.ViewState, action: BackPressed): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { shopTabRouter.navigateTo(SparRoute.MarketPlace) }
    }

    /**
     * Reuses processOpenCategory by sending the promo as a non-alcoholic SUBCATEGORY, so no age
     * check applies.
     */
    override fun processOpenPromo(previousState: CatalogScreen.ViewState, action: OpenPromo): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to actionCommand(
                OpenCategory(action.promoId, CatalogScreenContext.SUBCATEGORY, false)
        )
    }

    override fun processOpenQuestionAction(previousState: CatalogScreen.ViewState, action: OpenQuestionAction): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.push(SparRoute.ShopHelp)
        return previousState to command { routeCommand() }
    }

    override fun processOpenSearch(previousState: CatalogScreen.ViewState, action: OpenSearch): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // Each route call below builds its own SparRoute.Search() instance, so contains and popTo
        // depend on route equality.
        val destination = SparRoute.Search()

        //Проверяем не существует ли такой экран в текущем backstack'e
        val routeCommand = if (router.contains(destination)) {
            //Если уже существует, то переводим пользователя на данный экран с помощью popTo
            router.popTo(SparRoute.Search())
        } else {
            router.push(SparRoute.Search())
        }

        // Whichever route command was chosen runs only when the command is invoked.
        return previousState to command { routeCommand() }
    }

    override fun processOpenOrdersHistory(previousState: CatalogScreen.ViewState, action: OpenOrdersHistory): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.push(SparRoute.ShopOrdersHistory)
        return previousState to command { routeCommand() }
    }

    override fun processOpenShoppingCart(previousState: CatalogScreen.ViewState, action: OpenShoppingCart): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.push(SparRoute.ShoppingCart())
        return previousState to command { routeCommand() }
    }

    /**
     * The navigation is built first and run later only if the age check allows it. SUBCATEGORY
     * opens the subcategory screen, and PROMOTION and PRODUCT open the product list with
     * isPromotion set. For an alcoholic category, Adult navigates, Minor gets the
     * section-unavailable dialog, and both verification-needed states get the age dialog.
     */
    override fun processOpenCategory(previousState: CatalogScreen.ViewState, action: OpenCategory): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val openCategoryCommand: (() -> ScreenAction)? = when (action.context) {
            CatalogScreenContext.SUBCATEGORY -> {
                val routeCommand = router.push(SparRoute.ShopSubCategory(action.id))
                command { routeCommand() }
            }
            CatalogScreenContext.PROMOTION, CatalogScreenContext.PRODUCT -> {
                val isPromotion = action.context == CatalogScreenContext.PROMOTION
                val routeCommand = router.push(SparRoute.ShopProductList(action.id, isPromotion))
                command { routeCommand() }
            }
            // These contexts open nothing, so even an Adult tap leaves the screen as it is.
            CatalogScreenContext.NONE, CatalogScreenContext.ADD_PRODUCT -> {
                null
            }
        }

        // Without age gating, a non-alcoholic category navigates at once.
        return if (action.isAlcohol) {
            val alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState
            when (previousState.ageValidationState) {
                // For Minor, the dialog has no negative button and stores no target, so the only
                // way out is closing it.
                UserAgeValidationState.Minor -> {
                    previousState.copy(
                            alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                                    isVisible = true,
                                    type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                                    title = resourceReader.getString(
                                            R.string.dialog_alcohol_section_unavailable_title
                                    ),
                                    description = resourceReader.getString(
                                            R.string.dialog_alcohol_section_unavailable_description
                                    ),
                                    positiveButtonText = resourceReader.getString(
                                            R.string.dialog_alcohol_section_unavailable_positive_button_text
                                    )
                            )
                    ) to null
                }

                // The target's context and id are saved in the dialog state, where the
                // positive-button handler's previousState can reach them.
                UserAgeValidationState.AgeVerificationRequired,
                UserAgeValidationState.ProfileBirthdayUpdateRequired -> {
                    previousState.copy(
                            alcoholAgeRestrictionDialogState = alcoholAgeRestrictionDialogState.copy(
                                    isVisible = true,
                                    type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                                    title = resourceReader.getString(
                                            R.string.dialog_alcohol_age_restriction_title
                                    ),
                                    description = resourceReader.getString(
                                            R.string.dialog_alcohol_age_restriction_description
                                    ),
                                    positiveButtonText = resourceReader.getString(
                                            R.string.dialog_alcohol_age_restriction_positive_button_text
                                    ),
                                    negativeButtonText = resourceReader.getString(
                                            R.string.dialog_alcohol_age_restriction_negative_button_text
                                    ),
                                    actionContext = action.context,
                                    actionId = action.id
                            )
                    ) to null
                }

                // An Adult user navigates directly. The command is null for NONE and ADD_PRODUCT.
                UserAgeValidationState.Adult -> {
                    previousState to openCategoryCommand
                }
            }
        } else {
            previousState to openCategoryCommand
        }
    }

    /**
     * pushOrPopTo either opens Delivery or returns to it if it is already in the back stack.
     */
    override fun processOpenDelivery(previousState: CatalogScreen.ViewState, action: OpenDelivery): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.pushOrPopTo(SparRoute.Delivery)
        return previousState to command { routeCommand() }
    }

    override fun processOpenFavorite(previousState: CatalogScreen.ViewState, action: OpenFavorite): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val routeCommand = router.push(SparRoute.Favorite)
        return previousState to command { routeCommand() }
    }

    /**
     * On success, the content string fills catalog_coupon_success_text. An error shows the given
     * message, and loading changes nothing.
     */
    override fun processCouponAddState(previousState: CatalogScreen.ViewState, action: CouponAddState): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return if (action.state.isContent) {
            previousState.copy(
                    couponOperationSnackbarState = SingleEvent(
                            CatalogScreen.CouponOperationSnabckbarState(
                                    true,
                                    resourceReader.getString(
                                            R.string.catalog_coupon_success_text,
                                            action.state.asContent()
                                    )
                            )
                    )
            ) to null
        } else if (action.state.isError) {
            previousState.copy(
                    couponOperationSnackbarState = SingleEvent(
                            CatalogScreen.CouponOperationSnabckbarState(
                                    false,
                                    action.state.error ?: ""
                            )
                    )
            ) to null
        } else {
            previousState to null
        }
    }

    /**
     * The placeholder shows while items update. An error with a message hides the placeholder and
     * shows the message once. Content, or an error without a message, only hides the placeholder.
     */
    override fun processShoppingCartItemsUpdateState(previousState: CatalogScreen.ViewState, action: ShoppingCartItemsUpdateState): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val lceState = action.lce
        val result = if (lceState.isLoading) {
            previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(
                            showPlaceholder = true
                    )
            )
        } else if (lceState.isError && lceState.error.isNotNull()) {
            val shoppingCartState = previousState.shoppingCartState.copy(
                    showPlaceholder = false
            )
            previousState.copy(
                    newsError = Oneshot(lceState.error!!),
                    shoppingCartState = shoppingCartState
            )
        } else {
            previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(
                            showPlaceholder = false
                    )
            )
        }
        return result to null
    }

    /**
     * The placeholder follows isLoading. The online-store error is set only for an error with a
     * message, so an error with a null message gives ErrorState(false, null). isLoading is forced
     * to false only on error, and the main buttons are enabled only for content.
     */
    override fun processShoppingCartLoadingState(previousState: CatalogScreen.ViewState, action: ShoppingCartLoadingState): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val isLoading = action.lce.isLoading
        val errorMessage: String? = if (action.lce.isError) action.lce.error else null

        val errorState = CatalogScreen.ErrorState(errorMessage.isNotNull(), errorMessage)
        val shoppingCartState = previousState.shoppingCartState.copy(
                showPlaceholder = isLoading
        )
        val isContent = action.lce.isContent

        val newState = previousState.copy(
                isLoading = if (action.lce.isError) false else previousState.isLoading,
                shoppingCartState = shoppingCartState,
                errorOnlineStore = errorState,
                mainButtonsIsEnabled = isContent
        )

        // A loaded cart loads the banners and the catalog (ShoppingCartLoadingStateCommand) and
        // re-triggers the debounced catalog and age streams.
        val command = if (action.lce.isContent) {
            command<ScreenAction> { ShoppingCartLoadingStateCommand(Unit, this)(); refreshRelay.accept(Unit) }
        } else null

        return newState to command
    }

    override fun processShoppingCartLiveUpdated(previousState: CatalogScreen.ViewState, action: ShoppingCartLiveUpdated): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
        }
    }

    /**
     * The displayed total is totalPrice minus discountTotalPrice, with a missing value treated as
     * zero. For example, 1250 and 250 give 1000 formatted without a fraction.
     */
    override fun processShoppingCartUpdated(previousState: CatalogScreen.ViewState, action: ShoppingCartUpdated): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        val productPrice = shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
        val discount = shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        val totalPrice = moneyFormatterNoFraction.format(productPrice - discount)
        val shoppingCartState = previousState.shoppingCartState.copy(totalPrice = totalPrice)

        val shippingMethodType = shoppingCart.shippingMethod?.type
        // EXPRESS and COURIER show the short delivery address, and SELF shows the pickup shop's
        // name. Any null result is replaced with the address-not-found text.
        val address = when (shippingMethodType) {
            ShippingMethodType.EXPRESS, ShippingMethodType.COURIER -> shoppingCart.shippingAddress?.shortAddress
            ShippingMethodType.SELF -> shoppingCart.deliveryShop?.name
            ShippingMethodType.NONE -> null
            null -> null
        }
        // A cart with no shipping method shows the catalog_shipping_method_none text.
        val shippingMethodName = shoppingCart.shippingMethod?.name
                ?: resourceReader.getString(R.string.catalog_shipping_method_none)
        val shippingMethodState = CatalogScreen.ShippingMethodStateUi(
                address ?: resourceReader.getString(R.string.catalog_address_not_found),
                shippingMethodName
        )
        val newState = previousState.copy(
                shoppingCartState = shoppingCartState,
                shippingMethodState = shippingMethodState
        )

        // Only COURIER counts as missing an address. An EXPRESS cart without an address shows the
        // not-found text but does not open delivery.
        val isAddressMissing = shippingMethodType == ShippingMethodType.COURIER && shoppingCart.shippingAddress == null
        val isShopMissing = shippingMethodType == ShippingMethodType.SELF && shoppingCart.deliveryShop == null
        // Compares the current route name with the AuthorizedTabs path.
        val isOnAuthorizedTabs = router.currentRouteName() == SparRoute.AuthorizedTabs.path

        // Without a delivery address or shop the delivery screen is opened once, only from the tabs screen
        return if (!action.isDeliveryRequested && (isAddressMissing || isShopMissing) && isOnAuthorizedTabs) {
            // setDeliveryAddressOpened runs, and OpenDelivery is passed to command as the
            // follow-up action.
            newState to command(OpenDelivery) {
                catalogMainModel.setDeliveryAddressOpened()
            }
        } else {
            // The comparison uses data-class equality on address and type name. On the first cart,
            // the previous shipping state is null and so always differs: the catalog reloads when
            // the address changed, and the relay ticks.
            newState to command {
                if (previousState.shippingMethodState != shippingMethodState) {
                    ShoppingCartUpdatedRefreshCommand(Unit, previousState, shippingMethodState, this)()
                    refreshRelay.accept(Unit)
                }
            }
        }
    }

    override fun processProductDecrementEvent(previousState: CatalogScreen.ViewState, action: ProductDecrementEvent): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command {
            shoppingCartModel.decrementProductQuantity(action.product)
        }
    }

    /**
     * The id is looked up in the banners held in state. An unknown id or a banner with no URL does
     * nothing. Internal URLs go to deeplinksModel, Referral banners open the referral dialog, and
     * any other type posts the URL once for the view to open.
     */
    override fun processBannerClicked(previousState: CatalogScreen.ViewState, action: BannerClicked): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val banner = previousState.banners?.firstOrNull { it.id == action.id } ?: return previousState to null
        val bannerUrl = banner.url ?: return previousState to null

        return when (banner.urlType) {
            WestpowerBanner.UrlType.Internal -> {
                previousState to command {
                    deeplinksModel.updateLink(bannerUrl)
                }
            }
            WestpowerBanner.UrlType.Referral -> {
                val referralCode = banner.code ?: ""

                val newState = CatalogScreen.ReferralDialogState(referralCode, banner.url)

                previousState.copy(referralDialogState = newState) to null
            }
            else -> {
                val newState = SingleEvent(bannerUrl)

                previousState.copy(externalUrl = newState) to null
            }
        }
    }

    /**
     * The new value comes from the state's flag and is also stored in catalogMainModel. Later
     * category content overwrites it with the model's value.
     */
    override fun processPromotionExpandedStateChanged(previousState: CatalogScreen.ViewState, action: PromotionExpandedStateChanged): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val isExpanded = !previousState.isPromotionExpanded

        return previousState.copy(isPromotionExpanded = isExpanded) to command {
            catalogMainModel.setPromotionsExpanded(isExpanded)
        }
    }

    /**
     * Only the local flag changes. Category content resets it from the category list's
     * isGridListView.
     */
    override fun processCategoryViewTypeChange(previousState: CatalogScreen.ViewState, action: CategoryViewTypeChange): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                isGridCategoryListView = previousState.isGridCategoryListView.not()
        ) to null
    }

    /**
     * The analytics event is sent during reduction, before the route command runs.
     */
    override fun processCategoryAllOpen(previousState: CatalogScreen.ViewState, action: CategoryAllOpen): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CATALOG)

        val routeCommand = router.push(SparRoute.ShopCategory)

        return previousState to command { routeCommand() }
    }

    /**
     * Hides the alcohol dialog but keeps its texts and target, and closes the birthday picker.
     */
    override fun processDialogsDismissed(previousState: CatalogScreen.ViewState, action: DialogsDismissed): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState.copy(
                        isVisible = false
                ),
                isAgeDatePickerDialogVisible = false
        ) to null
    }

    /**
     * Every link except Promo is cleared right away, during reduction. Links that navigate also
     * pass ClearDeeplinks to command, so they are cleared again after the route runs.
     */
    override fun processDeeplinkEvent(previousState: CatalogScreen.ViewState, action: DeeplinkEvent): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {

        if (action.deeplink !is Deeplink.OnlineShop.Promo) {
            deeplinksModel.clear()
        }

        return when (val deeplink = action.deeplink) {
            is Deeplink.OnlineShop.Product -> {
                val routeCommand = router.pushOrPopTo(SparRoute.ProductCard(null, deeplink.productId))
                previousState to command(ClearDeeplinks) { routeCommand() }
            }

            is Deeplink.OnlineShop.Coupon -> {
                previousState to command {
                    shoppingCartModel.addCoupon(deeplink.coupon)
                }
            }

            is Deeplink.OnlineShop.Category -> {
                val routeCommand = router.push(SparRoute.ShopProductList(deeplink.id, false))
                previousState to command(ClearDeeplinks) { routeCommand() }
            }

            is Deeplink.OnlineShop.Search -> {
                val routeCommand = router.push(SparRoute.Search(deeplink.query))
                previousState to command(ClearDeeplinks) { routeCommand() }
            }

            is Deeplink.OnlineShop.SharedCart -> {
                val routeCommand = router.pushOrPopTo(SparRoute.SharedCart(deeplink.id))
                previousState to command(ClearDeeplinks) { routeCommand() }
            }

            is Deeplink.OnlineShop.Ad -> {
                // The ad id is kept so that AdsDialogRetry can request the same ad again.
                previousState.copy(lastAdsRequestId = deeplink.id) to command {
                    catalogMainModel.requestAd(deeplink.id)
                }
            }

            // The catalog is this screen, so nothing changes.
            Deeplink.OnlineShop.Catalog -> {
                previousState to null
            }

            Deeplink.OnlineShop.Rating -> {
                val routeCommand = router.push(SparRoute.ShopProductList(6, false))
                previousState to command { routeCommand() }
            }

            // Cart, Promo and Orders.List links reuse the handlers of the matching user actions
            // through actionCommand.
            Deeplink.OnlineShop.Cart -> {
                previousState to actionCommand(OpenShoppingCart)
            }

            is Deeplink.OnlineShop.Promo -> {
                previousState to actionCommand(OpenPromo(deeplink.promoId))
            }

            Deeplink.OnlineShop.Orders.List -> {
                previousState to actionCommand(OpenOrdersHistory)
            }

            is Deeplink.OnlineShop.Orders.Pay -> {
                val routeCommand = router.push(SparRoute.PayOrderDetail(deeplink.id))
                previousState to command { routeCommand() }
            }
        }
    }

    /**
     * Loading sets only the banner loader. An error turns the loader off, shows any message once
     * and keeps the old banners. Content replaces the banners with BannerUi items, and any other
     * state changes nothing.
     */
    override fun processBannersState(
            previousState: CatalogScreen.ViewState,
            action: BannersState
    ): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return if (action.state.isLoading) {
            previousState.copy(isBannerLoading = true) to null
        } else if (action.state.isError) {
            val bannerError = action.state.error

            previousState.copy(
                    isBannerLoading = false,
                    newsError = bannerError?.let { Oneshot(it) }
            ) to null
        } else if (action.state.isContent) {
            val bannerInList = action.state.content?.map {
                BannerUi(it.id, it.name, it.imageUrl, it.urlType, it.url, it.code)
            }
            previousState.copy(isBannerLoading = false, banners = bannerInList) to null
        } else {
            previousState to null
        }
    }

    /**
     * Loading hides both sections and empties their data. Content with a value fills everything,
     * including the grid and expanded flags taken from the model. Any other case, such as an error
     * or content that is null, shows an error with the unknown_error text as fallback.
     */
    override fun processCategoryAndPromoState(
            previousState: CatalogScreen.ViewState,
            action: CategoryAndPromoState
    ): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val categoryAndPromo = state.content

        return when {
            state.isLoading -> {
                previousState.copy(
                        isLoading = true,
                        isCategoryShow = false,
                        isPromotionShow = false,
                        error = CatalogScreen.ErrorState.EMPTY,
                        promotionList = emptyList(),
                        categoryState = null
                ) to null
            }

            state.isContent && categoryAndPromo != null -> {
                previousState.copy(
                        isLoading = false,
                        isCategoryShow = true,
                        isPromotionShow = true,
                        isGridCategoryListView = categoryAndPromo.categoryList.isGridListView,
                        categoryHeaderState = CatalogScreen.CategoryHeaderState(
                                categoryAndPromo.categoryList.isSwitcherVisible,
                                categoryAndPromo.categoryList.title
                        ),
                        error = CatalogScreen.ErrorState.EMPTY,
                        promotionList = categoryAndPromo.promotionList.promotions,
                        categoryState = CatalogScreen.CategoryState(
                                categoryAndPromo.categoryList.categories,
                                categoryAndPromo.categoryList.promo
                        ),
                        isPromotionExpanded = categoryAndPromo.promotionList.isExpanded,
                        promotionTitle = categoryAndPromo.promotionList.title
                ) to null
            }

            else -> {
                previousState.copy(
                        isLoading = false,
                        isCategoryShow = false,
                        isPromotionShow = false,
                        error = CatalogScreen.ErrorState(
                                true,
                                state.error ?: resourceReader.getString(R.string.unknown_error)
                        ),
                        promotionList = emptyList(),
                        categoryState = null
                ) to null
            }
        }
    }

    /**
     * A null or blank first name gives the plain welcome text. Otherwise the name is formatted
     * into welcome_loader_with_name.
     */
    override fun processUpdateTitleWelcomeLoader(previousState: CatalogScreen.ViewState, action: UpdateTitleWelcomeLoader): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val welcomeString = if (action.name.isNullOrBlank()) {
            resourceReader.getString(R.string.welcome_loader)
        } else {
            resourceReader.getString(R.string.welcome_loader_with_name, action.name)
        }

        return previousState
                .copy(
                        welcomeLoader = previousState.welcomeLoader.copy(
                                title = welcomeString
                        )
                ) to null
    }

    /**
     * Branches are checked in order. Content that is null falls through to the loading and error
     * checks and ends up as Empty.
     */
    override fun processAdState(previousState: CatalogScreen.ViewState, action: AdState): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = when {
            action.state.isContent && action.state.content != null -> {
                val ad = action.state.asContent()
                previousState.copy(
                        adsState = AdsBottomSheetDialog.AdsState.Content(ad.id, ad.title ?: "", ad.description, ad.imageUrl)
                )
            }

            action.state.isLoading -> {
                previousState.copy(
                        adsState = AdsBottomSheetDialog.AdsState.Loading
                )
            }

            action.state.isError -> {
                previousState.copy(
                        adsState = AdsBottomSheetDialog.AdsState.Error(action.state.error)
                )
            }

            else -> {
                previousState.copy(
                        adsState = AdsBottomSheetDialog.AdsState.Empty
                )
            }
        }
        return newState to null
    }

    /**
     * lastAdsRequestId is set only by an Ad deeplink. Without one, retrying does nothing.
     */
    override fun processAdsDialogRetry(previousState: CatalogScreen.ViewState, action: AdsDialogRetry): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        val lastAdsRequestId = previousState.lastAdsRequestId
        if (lastAdsRequestId != null) {
            return previousState to command { catalogMainModel.requestAd(lastAdsRequestId) }
        }
        return previousState to null
    }

    /**
     * Only the dialog content is reset. lastAdsRequestId is kept, so a later retry still targets
     * the same ad.
     */
    override fun processAdsDialogDismissed(previousState: CatalogScreen.ViewState, action: AdsDialogDismissed): Pair<CatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(adsState = AdsBottomSheetDialog.AdsState.Empty) to null
    }
}
