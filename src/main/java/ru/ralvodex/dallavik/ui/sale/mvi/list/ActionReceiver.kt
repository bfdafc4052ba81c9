/*
 * Declares the handler contract for the sale list screen's actions: one method per ScreenAction
 * type, each taking the state before the action and the action itself. ActionsReducer holds an
 * implementation and forwards every action to the matching method, so the screen's state
 * transitions are written in implementations of this interface. Each method must return a non-null
 * next ViewState, paired with an optional function that produces an optional follow-up
 * ScreenAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

/**
 * Adding a method here does not handle a new action by itself: ActionsReducer.reduce also needs a
 * branch that calls it, and every implementing class must override it.
 */
interface ActionReceiver {

  /**
   * Every method shares this signature shape; the second Pair element may be null, and when
   * present it is a function whose result may itself be null.
   */
  fun processUpdateCategories(
    previousState: SaleListScreen.ViewState,
    action: UpdateCategories
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Receives a PromotionItem through action.model; this is a separate action from
   * FavouriteClicked, which carries no data and is routed to processFavouriteClicked.
   */
  fun processFavoriteAction(
    previousState: SaleListScreen.ViewState,
    action: FavoriteAction
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnAttached(
    previousState: SaleListScreen.ViewState,
    action: OnAttached
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateCategory(
    previousState: SaleListScreen.ViewState,
    action: UpdateCategory
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The DeeplinkData to act on is read from action.data.
   */
  fun processDeeplinkPush(
    previousState: SaleListScreen.ViewState,
    action: DeeplinkPush
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdatePromoCollections(
    previousState: SaleListScreen.ViewState,
    action: UpdatePromoCollections
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowDetails(
    previousState: SaleListScreen.ViewState,
    action: ShowDetails
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefreshSales(
    previousState: SaleListScreen.ViewState,
    action: RefreshSales
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdatePromoItems(
    previousState: SaleListScreen.ViewState,
    action: UpdatePromoItems
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLceState(
    previousState: SaleListScreen.ViewState,
    action: UpdateLceState
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowCollection(
    previousState: SaleListScreen.ViewState,
    action: ShowCollection
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.id is the Int given when the CategoryChecked was created; CategoryClick,
   * CategorySelected and CategoryDialogDismiss carry no data and each has its own method.
   */
  fun processCategoryChecked(
    previousState: SaleListScreen.ViewState,
    action: CategoryChecked
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The chosen Filter arrives as action.filter.
   */
  fun processFilterAction(
    previousState: SaleListScreen.ViewState,
    action: FilterAction
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateIsLogged(
    previousState: SaleListScreen.ViewState,
    action: UpdateIsLogged
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategorySelected(
    previousState: SaleListScreen.ViewState,
    action: CategorySelected
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processFavouriteClicked(
    previousState: SaleListScreen.ViewState,
    action: FavouriteClicked
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryClick(
    previousState: SaleListScreen.ViewState,
    action: CategoryClick
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackPressed(
    previousState: SaleListScreen.ViewState,
    action: BackPressed
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdatePromotionFavoriteStatus(
    previousState: SaleListScreen.ViewState,
    action: UpdatePromotionFavoriteStatus
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryDialogDismiss(
    previousState: SaleListScreen.ViewState,
    action: CategoryDialogDismiss
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowCatalog(
    previousState: SaleListScreen.ViewState,
    action: ShowCatalog
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdatePromoCategories(
    previousState: SaleListScreen.ViewState,
    action: UpdatePromoCategories
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>

  fun processAnalyticsScroll(
    previousState: SaleListScreen.ViewState,
    action: AnalyticsScroll
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?>
}
