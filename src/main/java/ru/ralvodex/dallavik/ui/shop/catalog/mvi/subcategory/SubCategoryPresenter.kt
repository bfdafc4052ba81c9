/*
 * Drives the catalog subcategory screen as an MVI loop, where model streams and view callbacks
 * become ScreenAction values and a reducer folds each action into an immutable ViewState. The
 * presenter registers itself as the receiver of an ActionsReducer, which sends every action to the
 * matching process function below. Each process function returns the next state together with an
 * optional side effect. Navigation, model refreshes and persistence writes run inside those side
 * effects, except the deeplink clear, which runs during reduction. The latest age-validation state
 * decides whether an alcohol category opens directly or shows one of two dialogs.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.base.domain.core.util.mapError
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.withLatestFrom
import kotlin.NoWhenBranchMatchedException
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.SubCategoryModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen.ShoppingCartState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen.ViewState
import java.math.BigDecimal

/**
 * categoryId picks which subcategories are loaded and refreshed. The router builds every
 * navigation command, and the transformer merges profile, majority and verification flags into the
 * age-validation state that gates alcohol categories.
 */
class SubCategoryPresenter(
  private val categoryId: Int,
  schedulers: AppSchedulers,
  private val profileModel: ProfileModel,
  private val deeplinksModel: DeeplinksModel,
  private val shoppingCartModel: ShoppingCartCatalogModel,
  private val subCategoryModel: SubCategoryModel,
  private val permissionsPersistence: PermissionsPersistence,
  private val resourceReader: ResourceReader,
  val dynamicResourceReader: DynamicResourceReader,
  private val router: Router<SparRoute, RouteContext>,
  private val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer
) : BaseDispatchingMviPresenter<SubCategoryScreen.View, SubCategoryScreen.ViewState, ScreenAction>(schedulers),
  ActionReceiver {

  /**
   * Built with this presenter as its receiver, so every action passed to reduce ends in one of the
   * process functions of this class.
   */
  private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Each stream in the returned list is mapped to a ScreenAction. Model streams produce data
   * actions, and each view callback produces one user action.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {

    // Profile states without content are dropped and the rest are unwrapped, so the age
    // combination below emits nothing until a profile has loaded.
    val userProfileStateObservable = profileModel.profileState
      .filter { it.content != null }
      .map { it.content!! }

    // combineLatest emits only after all three sources have emitted once, then again on every
    // change to any of them. The camera-denied event is paired with the latest persisted asked
    // flag through withLatestFrom, so a denial that arrives before that flag has emitted produces
    // no action. Only Promo deeplinks pass the ofType filter.
    return listOf(
      Observable.combineLatest(
        userProfileStateObservable,
        profileModel.userMajorityState,
        profileModel.userPassedAgeVerificationState,
        Function3 { user, state, userPassAgeVerification ->
          userProfileAndMajorityToUiTransformer.transform(user, state, userPassAgeVerification)
        }
      )
        .map { UserAgeValidationStateChanged(it) }
        .withBootstrap {
          // Passed to withBootstrap together with the verification fetch below, in the same way
          // the subcategory stream passes a refresh for categoryId.
          profileModel.refreshProfile()
          profileModel.fetchUserPassedAgeVerificationState()
        },
      shoppingCartModel.myShoppingCartLive
        .map { ShoppingCartLiveUpdated(it) },
      subCategoryModel.getSubCategories()
        .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } }
        .map { SubCategoryListState(it) }
        .withBootstrap { subCategoryModel.refresh(categoryId) },
      shoppingCartModel.myShoppingCart
        .map { ShoppingCartUpdated(it) },
      deeplinksModel.lastDeeplink()
        .toObservable()
        .map { it.deeplink }
        .ofType(Deeplink.OnlineShop.Promo::class.java)
        .map { DeeplinkEvent(it) },
      intent(SubCategoryScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
      intent(SubCategoryScreen.View::onCategoryItemClicked).map { OpenCategory(it) },
      intent(SubCategoryScreen.View::onRefreshContentClicked).map { Refresh },
      intent(SubCategoryScreen.View::onNewsErrorShown).map { NewsErrorClear },
      intent(SubCategoryScreen.View::onSearchClicked).map { SearchClicked },
      intent(SubCategoryScreen.View::onBackClicked).map { Back },
      intent(SubCategoryScreen.View::onBarcodeSearchClicked).map { BarcodeSearchClicked },
      intent(SubCategoryScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted },
      intent(SubCategoryScreen.View::onCameraPermissionDenied)
        .withLatestFrom(
          permissionsPersistence.isCameraPermissionAsked()
        ) { _, isCameraPermissionAsked ->
          CameraPermissionDenied(isCameraPermissionAsked)
        },
      intent(SubCategoryScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed },
      intent(SubCategoryScreen.View::onAgeVerificationDialogDismissed).map { AgeVerificationDialogDismissed },
      intent(SubCategoryScreen.View::onAgeVerificationNegativeButtonClicked).map { AgeVerificationDialogNegativeButton },
      intent(SubCategoryScreen.View::onAgeVerificationPositiveButtonClicked).map { AgeVerificationDialogPositiveButton },
      intent(SubCategoryScreen.View::onSectionUnavailablePositiveButtonClicked).map { SectionUnavailablePositiveButton }
    )
  }

  /**
   * Starts in loading with no list, the dialog in its EMPTY state, a cart total of "0" and the age
   * state Minor until the first UserAgeValidationStateChanged arrives.
   */
  override fun createInitialState(): SubCategoryScreen.ViewState =
    SubCategoryScreen.ViewState(
      alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY,
      ageValidationState = UserAgeValidationState.Minor,
      isLoading = true,
      isContent = true,
      error = ErrorState.EMPTY,
      newsError = null,
      shoppingCartState = ShoppingCartState("0", false),
      subCategoryList = null,
      isPermissionDialogVisible = null,
      isCameraPermissionSettingsDialogVisible = false
    )

  /**
   * The second element of the pair is a side effect that runs after the state change. Its type
   * allows a follow-up action, but every lambda built in this class returns null.
   */
  override fun reduceViewState(
    previousState: SubCategoryScreen.ViewState,
    action: ScreenAction
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  //
  //
  // Reducer functions
  //
  //
  override fun processRefresh(
    previousState: SubCategoryScreen.ViewState,
    action: Refresh
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> =
    Pair(previousState, { subCategoryModel.refresh(categoryId); null })

  /**
   * Clears the news error after the view reports that it was shown; there is no side effect.
   */
  override fun processNewsErrorClear(
    previousState: SubCategoryScreen.ViewState,
    action: NewsErrorClear
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> =
    Pair(previousState.copy(newsError = null), null)

  override fun processSearchClicked(
    previousState: SubCategoryScreen.ViewState,
    action: SearchClicked
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    val route = SparRoute.Search()
    // If a Search route is already in the router's stack, the router pops back to it; otherwise it
    // pushes a new Search.
    val command = when {
      router.contains(route) -> router.popTo(SparRoute.Search())
      else -> router.push(SparRoute.Search())
    }
    // The router command is created during reduction but is invoked only inside the side effect.
    return previousState to { command(); null }
  }

  /**
   * Requests the permission dialog through a SingleEvent. Barcode navigation itself waits for
   * CameraPermissionGranted.
   */
  override fun processBarcodeSearchClicked(
    previousState: SubCategoryScreen.ViewState,
    action: BarcodeSearchClicked
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> =
    previousState.copy(isPermissionDialogVisible = SingleEvent(true)) to null

  override fun processCameraPermissionDenied(
    previousState: ViewState,
    action: CameraPermissionDenied
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return when {
      // On the first denial (flag false), only the asked flag is persisted and the state stays the
      // same. On any later denial the settings dialog is shown instead. For example, flag false
      // leads to writing true with no dialog, and the next denial sees true and shows the dialog.
      action.isCameraPermissionAsked.not() -> previousState to { permissionsPersistence.setCameraPermissionAsked(true); null }
      else -> previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
    }
  }

  override fun processCameraPermissionGranted(
    previousState: ViewState,
    action: CameraPermissionGranted
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Hides the settings dialog, which an earlier denial may have shown, and opens barcode search
    // with the online shop id.
    val newState = previousState.copy(isCameraPermissionSettingsDialogVisible = false)
    val command = router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.online))
    return newState to {
      command()
      null
    }
  }

  override fun processCameraPermissionDialogDismissed(
    previousState: ViewState,
    action: CameraPermissionDialogDismissed
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null

  override fun processBack(
    previousState: SubCategoryScreen.ViewState,
    action: Back
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    // The pop runs only when the side effect is invoked; the state is returned unchanged.
    val command = router.pop()
    return previousState to {
      command()
      null
    }
  }

  /**
   * For alcohol categories, the outcome depends on the stored ageValidationState. Other categories
   * go straight to getCommandByContext, which may return no command.
   */
  override fun processOpenCategory(
    previousState: SubCategoryScreen.ViewState,
    action: OpenCategory
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> =
    with(action) {
      if (category.isAlcohol) {
        // Branches follow the declaration order of UserAgeValidationState
        when (previousState.ageValidationState.ordinal) {
          // Ordinal 1 shows the SectionUnavailable dialog. It does not set negativeButtonText,
          // actionId or actionContext, so those keep whatever values the previous dialog state
          // held.
          1 -> {
            previousState.alcoholAgeRestrictionDialogState.copy(
              isVisible = true,
              type = AlcoholAgeRestrictionDialogState.Type.SectionUnavailable,
              title = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_title),
              description = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_description),
              positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_section_unavailable_positive_button_text)
            ).let { previousState.copy(alcoholAgeRestrictionDialogState = it) } to null
          }
          // Ordinals 2 and 3 show the AgeRestriction dialog and store the category id and context.
          // The positive-button handler later reads them to navigate.
          2, 3 -> {
            previousState.alcoholAgeRestrictionDialogState.copy(
              isVisible = true,
              type = AlcoholAgeRestrictionDialogState.Type.AgeRestriction,
              title = resourceReader.getString(R.string.dialog_alcohol_age_restriction_title),
              description = resourceReader.getString(R.string.dialog_alcohol_age_restriction_description),
              negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_negative_button_text),
              positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_age_restriction_positive_button_text),
              actionId = category.id,
              actionContext = category.context
            ).let { previousState.copy(alcoholAgeRestrictionDialogState = it) } to null
          }
          // Ordinal 0 navigates directly. Any ordinal above 3 throws NoWhenBranchMatchedException,
          // so adding a value to UserAgeValidationState requires a new branch here.
          0 ->
            previousState to
              getCommandByContext(category.id, category.context)
          else -> throw NoWhenBranchMatchedException()
        }
      } else
        previousState to
          getCommandByContext(category.id, category.context)
    }

  override fun processOpenShoppingCart(
    previousState: SubCategoryScreen.ViewState,
    action: OpenShoppingCart
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    // Pushes the shopping cart inside the side effect and leaves the state unchanged.
    val command = router.push(SparRoute.ShoppingCart())
    return previousState to
      { command(); null }
  }

  override fun processShoppingCartUpdated(
    previousState: SubCategoryScreen.ViewState,
    action: ShoppingCartUpdated
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    val cart = action.shoppingCart

    val totalPrice = cart.totalPrice?.amount ?: BigDecimal.ZERO
    val discountTotalPrice = cart.discountTotalPrice?.amount ?: BigDecimal.ZERO

    // The shown total is totalPrice minus discountTotalPrice, with a missing amount counting as
    // zero, formatted without a fraction. For example, 1500 and 200 give 1300, and a missing
    // discount leaves 1500.
    val totalPriceRendered = (totalPrice - discountTotalPrice).let { moneyFormatterNoFraction.format(it) }
    // Only totalPrice changes; the other field of the cart state keeps its value.
    val shoppingCartState = previousState.shoppingCartState.copy(totalPrice = totalPriceRendered)
    return previousState.copy(shoppingCartState = shoppingCartState) to null
  }

  /**
   * Passes the live cart back to shoppingCartModel in a side effect and leaves the view state
   * untouched.
   */
  override fun processShoppingCartLiveUpdated(
    previousState: SubCategoryScreen.ViewState,
    action: ShoppingCartLiveUpdated
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> =
    previousState to
      { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart); null }

  override fun processDeeplinkEvent(
    previousState: SubCategoryScreen.ViewState,
    action: DeeplinkEvent
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    // Runs during reduction itself, before the returned side effect is invoked.
    deeplinksModel.clear()
    // Main leaves the screen as it is. PromoCategory opens the product list for its category with
    // the promotion flag set. The when treats these two subtypes as exhaustive.
    return when (val it = action.deeplink) {
      is Deeplink.OnlineShop.Promo.Main -> previousState to null
      is Deeplink.OnlineShop.Promo.PromoCategory -> {
        val command = router.push(SparRoute.ShopProductList(it.categoryId, true))
        previousState to {
          command()
          null
        }
      }
    }
  }

  override fun processSubCategoryListState(
    previousState: SubCategoryScreen.ViewState,
    action: SubCategoryListState
  ): Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    val lceState = action.state
    val categoryList = lceState.content

    // Loading clears the error and the list. Content is shown only when the list is non-null, so
    // content with a null list falls to the error branch. The error text comes from the already
    // mapped error or, if that is null, from the unknown-error string.
    val newViewState = when {
      lceState.isLoading -> previousState.copy(
        isLoading = true,
        isContent = true,
        error = ErrorState.EMPTY,
        subCategoryList = null
      )

      lceState.isContent && categoryList != null -> previousState.copy(
        isLoading = false,
        isContent = true,
        error = ErrorState.EMPTY,
        subCategoryList = categoryList
      )

      else -> previousState.copy(
        isLoading = false,
        isContent = false,
        error = ErrorState(true, lceState.error ?: resourceReader.getString(R.string.unknown_error)),
        subCategoryList = null
      )
    }

    return newViewState to null
  }

  /**
   * Dismissal only sets isVisible to false, keeping the texts and the stored target.
   */
  override fun processAgeVerificationDialogDismissed(
    previousState: ViewState,
    action: AgeVerificationDialogDismissed
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(
      alcoholAgeRestrictionDialogState = previousState.alcoholAgeRestrictionDialogState.copy(
        isVisible = false
      )
    ) to null

  override fun processAgeVerificationDialogPositiveButton(
    previousState: ViewState,
    action: AgeVerificationDialogPositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to {
      // The new state resets the dialog to EMPTY, but this side effect reads previousState's
      // dialog. That way the actionId and actionContext of the dialog the user answered still
      // reach getCommandByContext.
      with(previousState.alcoholAgeRestrictionDialogState) {
        // Marks the user as adult and verified before navigating; a null command from
        // getCommandByContext means no navigation.
        profileModel.updateMajority(UserMajority.ADULT)
        profileModel.updateUserPassAgeVerification(true)
        getCommandByContext(actionId, actionContext)?.invoke()
      }; null
    }

  override fun processAgeVerificationDialogNegativeButton(
    previousState: ViewState,
    action: AgeVerificationDialogNegativeButton
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to {
      with(previousState.alcoholAgeRestrictionDialogState) {
        // Records MINOR while still marking verification as passed, and opens nothing.
        profileModel.updateMajority(UserMajority.MINOR)
        profileModel.updateUserPassAgeVerification(true)
      }; null
    }

  /**
   * Closes the section-unavailable dialog by resetting it to EMPTY, with no navigation.
   */
  override fun processSectionUnavailablePositiveButton(
    previousState: ViewState,
    action: SectionUnavailablePositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(alcoholAgeRestrictionDialogState = AlcoholAgeRestrictionDialogState.EMPTY) to null

  /**
   * Stores the latest age state, which processOpenCategory reads when an alcohol category is
   * tapped.
   */
  override fun processUserAgeValidationStateChanged(
    previousState: ViewState,
    action: UserAgeValidationStateChanged
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(ageValidationState = action.userAgeValidationState) to null

  /**
   * Maps a target context to a navigation side effect, and each router command is wrapped so it
   * returns null.
   */
  private fun getCommandByContext(
    actionId: Int,
    actionContext: CatalogScreenContext
  ): (() -> ScreenAction?)? =
    when (actionContext) {
      CatalogScreenContext.SUBCATEGORY ->
        router.push(SparRoute.ShopSubCategory(actionId))
          .let { command -> { command(); null } }
      // PRODUCT and PROMOTION both open the product list; the promotion flag is true only for
      // PROMOTION.
      CatalogScreenContext.PRODUCT, CatalogScreenContext.PROMOTION ->
        router.push(SparRoute.ShopProductList(actionId, actionContext == CatalogScreenContext.PROMOTION))
          .let { command -> { command(); null } }
      // These contexts yield null, so the caller gets no side effect and no navigation happens.
      CatalogScreenContext.NONE, CatalogScreenContext.ADD_PRODUCT -> null
    }
}
