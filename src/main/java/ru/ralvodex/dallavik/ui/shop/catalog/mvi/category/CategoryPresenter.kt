/*
 * Turns category, shopping-cart and profile streams plus view clicks into ScreenAction values, and
 * reduces each action against the previous CategoryScreen.ViewState. createIntents builds the
 * action sources. reduceViewState hands every action to an ActionsReducer that is built with this
 * presenter as its ActionReceiver, which leads to the process* overrides. Each of those returns
 * the next state together with an optional lambda, and that lambda performs routing, persistence
 * or model calls and returns null. The alcohol dialog state is shared: processOpenCategory stores
 * the pending category context and id in it, and processAgeVerificationDialogPositiveButton reads
 * them back to navigate once the user confirms.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.base.domain.core.util.mapError
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.catalog.category.CategoryModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer

/**
 * State changes are computed at reduce time, while side effects are deferred into the returned
 * lambdas. Route commands are usually obtained from the router before the lambda is built, and
 * only invoked inside it.
 */
class CategoryPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    private val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    private val permissionsPersistence: PermissionsPersistence,
    private val categoryModel: CategoryModel,
    private val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<CategoryScreen.View, CategoryScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Drops profile states whose content is null and unwraps the rest, so the `!!` in map runs
     * only after the filter has confirmed content is present.
     */
    val profileState: Observable<Profile> = profileModel.profileState
        .filter { it.content != null }
        .map { it.content!! }

    /**
     * Built with this presenter as receiver; reduceViewState delegates every action to it.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Model streams feed state actions, and each view callback maps to one action. The
     * camera-denial intent is paired through withLatestFrom with the latest
     * isCameraPermissionAsked value, so a denial that arrives before that flag stream has emitted
     * produces no action.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            // Profile, majority and verification flag are combined into the age validation state
            Observable.combineLatest(
                profileState,
                profileModel.userMajorityState,
                profileModel.userPassedAgeVerificationState
            ) { profile, userMajority, isAgeVerificationPassed ->
                userProfileAndMajorityToUiTransformer.transform(profile, userMajority, isAgeVerificationPassed)
            }
                .map { UserAgeValidationStateChanged(it) }
                .withBootstrap {
                    // combineLatest emits only after all three sources have emitted at least once,
                    // so the bootstrap asks the profile model for both the profile and the
                    // verification flag.
                    profileModel.refreshProfile()
                    profileModel.fetchUserPassedAgeVerificationState()
                },
            shoppingCartModel.myShoppingCartLive.map { ShoppingCartLiveUpdated(it) },
            categoryModel
                .categories
                .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { CategoryState(it) }
                .withBootstrap { categoryModel.refresh() },
            shoppingCartModel.myShoppingCart.map { ShoppingCartUpdated(it) },
            intent(CategoryScreen.View::onSearchClicked).map { SearchClicked },
            intent(CategoryScreen.View::onBarcodeSearchClicked).map { BarcodeSearchClicked },
            intent(CategoryScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
            intent(CategoryScreen.View::onCategoryItemClicked).map { OpenCategory(it) },
            intent(CategoryScreen.View::onSectionUnavailablePositiveButtonClicked).map { SectionUnavailablePositiveButton },
            intent(CategoryScreen.View::onAgeVerificationPositiveButtonClicked).map { AgeVerificationDialogPositiveButton },
            intent(CategoryScreen.View::onAgeVerificationNegativeButtonClicked).map { AgeVerificationDialogNegativeButton },
            intent(CategoryScreen.View::onDialogsDismissed).map { DialogsDismissed },
            intent(CategoryScreen.View::onRefreshContentClicked).map { Refresh },
            intent(CategoryScreen.View::onCategoryViewTypeClicked).map { CategoryViewTypeChange },
            intent(CategoryScreen.View::onNewsErrorShown).map { NewsErrorClear },
            intent(CategoryScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed },
            intent(CategoryScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted },
            intent(CategoryScreen.View::onCameraPermissionDenied)
                .withLatestFrom(permissionsPersistence.isCameraPermissionAsked()) { _, isCameraPermissionAsked ->
                    CameraPermissionDenied(isCameraPermissionAsked)
                },
            intent(CategoryScreen.View::onBackClicked).map { Back }
        )
    }

    override fun processAgeVerificationDialogNegativeButton(
        previousState: CategoryScreen.ViewState,
        action: AgeVerificationDialogNegativeButton
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The dialog is cleared in the new state right away, while the majority and verification
        // updates wait until the returned lambda is run.
        return previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to {
            // A declining user is stored as MINOR but still marked as having passed verification,
            // so the same question is not asked again as AgeVerificationRequired.
            profileModel.updateMajority(UserMajority.MINOR)
            profileModel.updateUserPassAgeVerification(true)
            null
        }
    }

    override fun processAgeVerificationDialogPositiveButton(
        previousState: CategoryScreen.ViewState,
        action: AgeVerificationDialogPositiveButton
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to {
            profileModel.updateMajority(UserMajority.ADULT)
            profileModel.updateUserPassAgeVerification(true)
            // The id comes from previousState because the new state has already reset the dialog
            // to EMPTY. The route follows the context the dialog stored.
            val dialogState = previousState.alcoholAgeRestrictionDialogState
            // Example: a stored PROMOTION context with id 42 pushes ShopProductList(42, true), and
            // PRODUCT pushes it with false. NONE and ADD_PRODUCT navigate nowhere. Unlike the
            // other handlers, the push command is created and invoked inside the lambda.
            when (dialogState.actionContext) {
                CatalogScreenContext.SUBCATEGORY -> router.push(SparRoute.ShopSubCategory(dialogState.actionId)).invoke()
                CatalogScreenContext.PROMOTION, CatalogScreenContext.PRODUCT -> router.push(
                    SparRoute.ShopProductList(
                        dialogState.actionId,
                        dialogState.actionContext == CatalogScreenContext.PROMOTION
                    )
                ).invoke()
                else -> Unit
            }
            null
        }
    }

    override fun processBack(
        previousState: CategoryScreen.ViewState,
        action: Back
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The pop command is taken at reduce time and runs only when the lambda is invoked; the
        // state is returned unchanged.
        val popCommand = router.pop()
        return previousState to {
            popCommand.invoke()
            null
        }
    }

    override fun processBarcodeSearchClicked(
        previousState: CategoryScreen.ViewState,
        action: BarcodeSearchClicked
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // No navigation happens here; the barcode search route is pushed only after
        // CameraPermissionGranted arrives.
        return previousState.copy(isPermissionDialogVisible = SingleEvent(true)) to null
    }

    override fun processCameraPermissionDenied(
        previousState: CategoryScreen.ViewState,
        action: CameraPermissionDenied
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The first denial only records that the permission has been asked and changes no state.
        // Later denials, once the stored flag is true, set isCameraPermissionSettingsDialogVisible.
        return if (!action.isCameraPermissionAsked) {
            previousState to {
                // This writes the flag that createIntents reads through withLatestFrom, so the
                // next denial reaches the else branch and shows the settings dialog.
                permissionsPersistence.setCameraPermissionAsked(true)
                null
            }
        } else {
            previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
        }
    }

    override fun processCameraPermissionDialogDismissed(
        previousState: CategoryScreen.ViewState,
        action: CameraPermissionDialogDismissed
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the camera settings dialog is hidden; the alcohol dialog state is left as it is.
        return previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null
    }

    override fun processCameraPermissionGranted(
        previousState: CategoryScreen.ViewState,
        action: CameraPermissionGranted
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The settings dialog is hidden as well, so it does not stay on screen after access has
        // been granted.
        val state = previousState.copy(isCameraPermissionSettingsDialogVisible = false)
        // Barcode search always opens with the online ShopId.
        val pushCommand = router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.online))
        return state to {
            pushCommand.invoke()
            null
        }
    }

    override fun processCategoryState(
        previousState: CategoryScreen.ViewState,
        action: CategoryState
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val uiState = action.state
        val content = uiState.content
        // Loading takes priority even if content is present. Content needs both isContent and
        // non-null content. Every other case becomes an error, for example isContent true with
        // null content.
        val newState = when {
            // Loading and error both clear categoryState, but they keep the previous header and
            // grid flag.
            uiState.isLoading -> previousState.copy(
                isLoading = true,
                isContent = false,
                error = CategoryScreen.ErrorState.EMPTY,
                categoryState = null
            )
            // Content overwrites the grid flag with content.isGridListView, which replaces any
            // manual toggle made through CategoryViewTypeChange.
            uiState.isContent && content != null -> previousState.copy(
                isLoading = false,
                isContent = true,
                error = CategoryScreen.ErrorState.EMPTY,
                isGridCategoryListView = content.isGridListView,
                categoryHeaderState = CategoryScreen.CategoryHeaderState(
                    isSwitcherVisible = content.isSwitcherVisible,
                    title = content.title
                ),
                categoryState = CategoryScreen.CategoryState(
                    categoryList = content.categories,
                    categoryPromo = content.promo
                )
            )
            else -> previousState.copy(
                isLoading = false,
                isContent = false,
                error = CategoryScreen.ErrorState(
                    isError = true,
                    errorMessage = uiState.error ?: resourceReader.getString(R.string.unknown_error)
                ),
                categoryState = null
            )
        }
        return newState to null
    }

    override fun processCategoryViewTypeChange(
        previousState: CategoryScreen.ViewState,
        action: CategoryViewTypeChange
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // A manual toggle lasts only until the next content emission, for example after Refresh,
        // because processCategoryState then sets the flag from content.
        return previousState.copy(isGridCategoryListView = !previousState.isGridCategoryListView) to null
    }

    override fun processDialogsDismissed(
        previousState: CategoryScreen.ViewState,
        action: DialogsDismissed
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Only visibility is turned off; type, texts, actionContext and actionId are kept. The
        // button handlers instead reset the dialog to EMPTY.
        return previousState.copy(
            alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState.copy(isVisible = false)
        ) to null
    }

    override fun processNewsErrorClear(
        previousState: CategoryScreen.ViewState,
        action: NewsErrorClear
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Clears the news error after the view reports that it has been shown.
        return previousState.copy(newsError = null) to null
    }

    override fun processOpenCategory(
        previousState: CategoryScreen.ViewState,
        action: OpenCategory
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val category = action.category
        // The navigation command is built for every click, even an alcohol one, so the Adult
        // branch below can reuse it. NONE and ADD_PRODUCT give null, so such a click changes
        // nothing.
        val openCategoryCommand: (() -> ScreenAction?)? = when (category.context) {
            CatalogScreenContext.SUBCATEGORY -> {
                val pushCommand = router.push(SparRoute.ShopSubCategory(category.id))
                val command: () -> ScreenAction? = {
                    pushCommand.invoke()
                    null
                }
                command
            }
            CatalogScreenContext.PROMOTION, CatalogScreenContext.PRODUCT -> {
                val isPromotion = category.context == CatalogScreenContext.PROMOTION
                // Example: a PROMOTION category with id 7 pushes ShopProductList(7, true), and a
                // PRODUCT category with id 7 pushes ShopProductList(7, false).
                val pushCommand = router.push(SparRoute.ShopProductList(category.id, isPromotion))
                val command: () -> ScreenAction? = {
                    pushCommand.invoke()
                    null
                }
                command
            }
            CatalogScreenContext.NONE, CatalogScreenContext.ADD_PRODUCT -> null
        }

        // Alcohol categories open only for users confirmed as adults, otherwise a dialog is shown
        return if (category.isAlcohol) {
            val dialogState = previousState.alcoholAgeRestrictionDialogState
            // The choice depends on the last ageValidationState stored by
            // processUserAgeValidationStateChanged; no profile lookup happens here.
            when (previousState.ageValidationState) {
                // The SectionUnavailable dialog stores no actionContext or actionId, so confirming
                // it, handled by processSectionUnavailablePositiveButton, never navigates.
                UserAgeValidationState.Minor -> previousState.copy(
                    alcoholAgeRestrictionDialogState = dialogState.copy(
                        isVisible = true,
                        type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
                        title = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_title),
                        description = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_description),
                        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
                    )
                ) to null
                // Both states ask for confirmation and store the category's context and id, so the
                // positive button can open the category that was clicked.
                UserAgeValidationState.AgeVerificationRequired,
                UserAgeValidationState.ProfileBirthdayUpdateRequired -> previousState.copy(
                    alcoholAgeRestrictionDialogState = dialogState.copy(
                        isVisible = true,
                        type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
                        title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
                        description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
                        positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
                        negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
                        actionContext = category.context,
                        actionId = category.id
                    )
                ) to null
                // Only a confirmed Adult gets the prepared navigation command for an alcohol
                // category.
                UserAgeValidationState.Adult -> previousState to openCategoryCommand
            }
        } else {
            previousState to openCategoryCommand
        }
    }

    override fun processOpenShoppingCart(
        previousState: CategoryScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The cart route is created at reduce time and pushed when the lambda runs.
        val pushCommand = router.push(SparRoute.ShoppingCart())
        return previousState to {
            pushCommand.invoke()
            null
        }
    }

    override fun processRefresh(
        previousState: CategoryScreen.ViewState,
        action: Refresh
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // The state is not changed here; loading and content arrive back through the
            // categories stream as CategoryState actions.
            categoryModel.refresh()
            null
        }
    }

    override fun processSearchClicked(
        previousState: CategoryScreen.ViewState,
        action: SearchClicked
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val searchRoute = SparRoute.Search()
        // If Search is already in the back stack, the router pops back to it instead of pushing a
        // second copy.
        val routeCommand = if (router.contains(searchRoute)) {
            router.popTo(SparRoute.Search())
        } else {
            router.push(SparRoute.Search())
        }
        return previousState to {
            routeCommand.invoke()
            null
        }
    }

    override fun processSectionUnavailablePositiveButton(
        previousState: CategoryScreen.ViewState,
        action: SectionUnavailablePositiveButton
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Closing the section-unavailable dialog resets it fully and opens nothing.
        return previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to null
    }

    override fun processShoppingCartLiveUpdated(
        previousState: CategoryScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Each live cart emission is passed back to shoppingCartModel as a side effect, and
            // the view state stays unchanged.
            shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
            null
        }
    }

    override fun processShoppingCartUpdated(
        previousState: CategoryScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        // A missing total or missing discount counts as zero, so an empty cart formats ZERO.
        val productPrice = shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
        val discount = shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        // Example: a total of 1250 with a discount of 200 formats 1050 through
        // moneyFormatterNoFraction. Only the totalPrice field of shoppingCartState is replaced.
        val totalPrice = moneyFormatterNoFraction.format(productPrice - discount)
        return previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(totalPrice = totalPrice)
        ) to null
    }

    override fun processUserAgeValidationStateChanged(
        previousState: CategoryScreen.ViewState,
        action: UserAgeValidationStateChanged
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Stored so that the next alcohol category click in processOpenCategory can decide whether
        // to open it or show a dialog.
        return previousState.copy(ageValidationState = action.userAgeValidationState) to null
    }

    override fun createInitialState(): CategoryScreen.ViewState {
        // The screen starts loading in grid view with a cart total of "0" and no dialogs. A null
        // isPermissionDialogVisible means no permission request has been raised yet.
        return CategoryScreen.ViewState(
            isLoading = true,
            isContent = false,
            error = CategoryScreen.ErrorState.EMPTY,
            newsError = null,
            shoppingCartState = CategoryScreen.ShoppingCartState(
                totalPrice = "0",
                showPlaceholder = false
            ),
            isGridCategoryListView = true,
            categoryHeaderState = CategoryScreen.CategoryHeaderState(
                isSwitcherVisible = false,
                title = null
            ),
            categoryState = null,
            alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
            isPermissionDialogVisible = null,
            isCameraPermissionSettingsDialogVisible = false
        )
    }

    override fun reduceViewState(
        previousState: CategoryScreen.ViewState,
        action: ScreenAction
    ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action, including model-driven ones, goes through the reducer; the result pairs
        // the new state with the optional side-effect lambda.
        return actionsReducer.reduce(previousState, action)
    }
}
