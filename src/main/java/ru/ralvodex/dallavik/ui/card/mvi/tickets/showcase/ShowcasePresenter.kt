/*
 * Drives the coupon showcase screen. It turns view intents and model streams (showcase pages,
 * showcase and purchase load states, card state) into ScreenAction values. reduceViewState passes
 * each action to an ActionsReducer built with this presenter as its receiver, and the reducer
 * dispatches it to the matching process* method here. Each process* method returns the next view
 * state and an optional side-effect lambda, which may return a follow-up action. ticketTypeRelay
 * is the shared switch for which ticket type is fetched, and the selected chip in the view state
 * mirrors it. The chips start on All, and createIntents bootstraps the relay with All.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import com.jakewharton.rxrelay2.PublishRelay
import androidx.paging.PagingData
import androidx.paging.map
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.toShowcaseUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState

class ShowcasePresenter @Inject constructor(
    schedulers: AppSchedulers,
    val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    private val modelTickets: ModelTickets,
    private val dynamicResourceReader: DynamicResourceReader,
    private val profileModel: ProfileModel,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<ShowcaseScreen.View, ShowcaseScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

  companion object {
    /**
     * Page number that marks a first-page load in processUpdateShowcaseState; load states for
     * other pages only touch the list-level flags.
     */
    const val START_PAGE = 1
  }

  /**
   * Built with this presenter as receiver so that reduceViewState can route each action back to
   * the process* overrides below.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  /**
   * Has no initial value, so no showcase is fetched until a type is accepted. The bootstrap in
   * createIntents, chip selection and refresh are the places that push a type.
   */
  private val ticketTypeRelay = PublishRelay.create<TicketType>()

  /**
   * Called to build the intent streams; the showcase-open analytics event is sent on each call.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    analyticsService.sendEvent(Event.EVENT_COUPON_SHOWCASE_OPEN)
    // Kept in a variable because it feeds two streams: the ShowcaseSelected action and the
    // withLatestFrom source for the result-dialog button.
    val showcaseSelectedIntent = intent(ShowcaseScreen.View::onShowcaseSelected)
    // switchMap drops the previous type's showcase stream whenever a new type arrives.
    // combineLatest emits only once both a page and a content card state exist, and each new card
    // content re-maps the current pages with it.
    return listOf(
      Observable.combineLatest(
        ticketTypeRelay.switchMap { type -> modelTickets.fetchShowcase(type) },
        profileModel.cardState.filter { it.isContent },
        BiFunction { showcase: PagingData<Showcase>, card: LceStateGeneric<Card, Throwable> ->
          showcase.map { it.toShowcaseUi(card.content, resourceReader) }
        }
      )
        .map { UpdateShowcase(it) }
        .withBootstrap { ticketTypeRelay.accept(TicketType.All) },
      modelTickets.showcaseState
        .map { UpdateShowcaseState(it.toLceStateUi(resourceReader)) },
      modelTickets.purchaseCouponState
        .map { PurchaseCouponState(it.toLceStateUi(resourceReader)) },
      profileModel.cardState
        .map { CardState(it.toLceStateUi(resourceReader)) }
        .withBootstrap { profileModel.getCard(false) },
      intent(ShowcaseScreen.View::onRefresh)
        .map { RefreshAction },
      intent(ShowcaseScreen.View::onRetry)
        .map { Retry },
      intent(ShowcaseScreen.View::onChipSelected)
        .map { ChipSelected(it) },
      intent(ShowcaseScreen.View::onPagingRetry)
        .map { PagingRetry },
      intent(ShowcaseScreen.View::onPurchaseTicketButtonClicked)
        .map { PurchaseTicketButtonClicked },
      showcaseSelectedIntent
        .map { ShowcaseSelected(it) },
      intent(ShowcaseScreen.View::onPurchaseTicketAlertDialogConfirmButton)
        .map { PurchaseTicketAlertDialogConfirmButton },
      intent(ShowcaseScreen.View::onPurchaseTicketAlertDialogDeclineButton)
        .map { PurchaseTicketAlertDialogDeclineButton },
      intent(ShowcaseScreen.View::onPurchaseTicketDialogDismissed)
        .map { PurchaseTicketDialogDismissed },
      intent(ShowcaseScreen.View::onPurchaseCouponResultDialogDismissed)
        .map { PurchaseCouponResultDialogDismissed },
      // The result dialog button refers to the most recently selected showcase ticket
      intent(ShowcaseScreen.View::onPurchaseCouponResultDialogButton)
        .withLatestFrom(showcaseSelectedIntent, BiFunction { _, showcase ->
          PurchaseCouponResultDialogButton(ticketId = showcase.id, notifyAction = showcase.notifyAction)
        }),
      intent(ShowcaseScreen.View::onBackPressed)
        .map { BackPressed }
    )
  }

  /**
   * router.pop() is called while reducing and returns the function that performs the navigation;
   * the side effect runs it and leaves the state unchanged.
   */
  override fun processBackPressed(previousState: ShowcaseScreen.ViewState, action: BackPressed): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val popFunction = router.pop()
    return previousState to { popFunction(); null }
  }

  override fun processCardState(previousState: ShowcaseScreen.ViewState, action: CardState): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val newState = when {
      action.state.isLoading -> previousState.copy(
        balanceLoading = true,
        balanceError = false
      )
      action.state.isError -> previousState.copy(
        balanceLoading = false,
        balanceError = true
      )
      // A content state whose content is null falls through to else and keeps the previous state.
      action.state.isContent && action.state.content != null -> {
        val card = action.state.asContent()

        // Parses the balance only to compare it with zero; an unparseable string counts as 0. For
        // example, "12.50" gives 12.5, so balance becomes "12,50" and the toolbar gets
        // showcase_balance formatted with "12,50". "0.00" or "abc" shows not_yet with no toolbar
        // balance.
        val balanceInt = try {
          card.personalBalance.toFloat()
        } catch (e: Exception) {
          0f
        }
        val balanceStr = card.personalBalance.replace('.', ',')

        previousState.copy(
          balance = if (balanceInt > 0) {
            balanceStr
          } else {
            resourceReader.getString(R.string.not_yet)
          },
          toolbarBalance = if (balanceInt > 0) {
            resourceReader.getString(R.string.showcase_balance, balanceStr)
          } else {
            null
          },
          balanceLoading = false
        )
      }
      else -> previousState
    }

    return newState to null
  }

  /**
   * Marks only the chip whose id matches the action as selected, so exactly one chip is selected
   * when the id is among the chips.
   */
  override fun processChipSelected(previousState: ShowcaseScreen.ViewState, action: ChipSelected): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val newChips = previousState.chips.map { chip ->
      chip.copy(selected = chip.id == action.chipId)
    }

    return previousState.copy(
      chips = newChips
    ) to {
      // Side effect, run after the state update: logs the chip id, then pushes the type into the
      // relay, which switchMaps to a new fetch for that type.
      analyticsService.sendEvent(Event.EVENT_CAMPAIGN_DETAILS_SWIPE, mapOf("source" to action.chipId.toString()))
      ticketTypeRelay.accept(action.chipId)
      null
    }
  }

  /**
   * Wrapped in SingleEvent so the view handles each paging retry once, even when this state is
   * rendered again.
   */
  override fun processPagingRetry(previousState: ShowcaseScreen.ViewState, action: PagingRetry): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val newState = previousState.copy(
      pagingRetry = SingleEvent(Unit)
    )

    return newState to null
  }

  /**
   * Success case: the button closes the flow. With notifyAction it navigates to the notification
   * center, otherwise it pops to the root, and it clears both dialog fields. Any other case,
   * whether failure or no result, treats the button as a retry for the ticket id taken from the
   * latest selected showcase.
   */
  override fun processPurchaseCouponResultDialogButton(previousState: ShowcaseScreen.ViewState, action: PurchaseCouponResultDialogButton): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return if (previousState.purchaseTicketResult?.isSuccess == true) {
      val notificationParams = if (action.notifyAction) {
        // The router call happens during reduce and only returns the navigation function; that
        // function is invoked in the side effect below.
        router.push(SparRoute.NotificationCenter)
      } else {
        router.popToRoot()
      }

      previousState.copy(
        buyTicket = null,
        purchaseTicketResult = null
      ) to { notificationParams(); null }
    } else {
      previousState.copy(purchaseTicketResult = null) to {
        modelTickets.purchaseCoupon(action.ticketId)
        null
      }
    }
  }

  /**
   * Dismissing the result dialog clears the pending purchase as well, so a later confirm has no
   * ticket to buy.
   */
  override fun processPurchaseCouponResultDialogDismissed(previousState: ShowcaseScreen.ViewState, action: PurchaseCouponResultDialogDismissed): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val newState = previousState.copy(
      buyTicket = null,
      purchaseTicketResult = null
    )

    return newState to null
  }

  override fun processPurchaseCouponState(previousState: ShowcaseScreen.ViewState, action: PurchaseCouponState): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val couponUpdateResult = action.state.content
    // Reads notifyAction from buyTicket, which the confirm step leaves in place for this purpose.
    // When buyTicket is null, the dynamic texts are used.
    val purchaseNotifyAction = previousState.buyTicket?.notifyAction == true
    val description =
      if (purchaseNotifyAction) resourceReader.getString(R.string.purchase_coupon_success_description_notification)
      else dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_DESCRIPTION).toString()
    // Despite its name, this value is only the button label of the success dialog.
    val errorDescription =
      if (purchaseNotifyAction) resourceReader.getString(R.string.to_notification_center)
      else dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_BUTTON).toString()

    return when {
      // Only content that is exactly true counts as success; content that is false or null lands
      // in the else branch and changes nothing.
      action.state.isContent && couponUpdateResult == true -> {
        previousState.copy(
          purchaseTicketResult = PurchaseTicketResultDialogState(
            isSuccess = true,
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_TITLE).toString(),
            description = description,
            button = errorDescription
          )
        ) to {
          // After a successful purchase, the side effect reloads the card balance and syncs active
          // tickets.
          profileModel.getCard(false)
          modelTickets.syncTickets(TicketType.Active)
          null
        }
      }
      action.state.isError -> {
        // A null error message falls back to the dynamic error description.
        val errorMessage = action.state.error
        previousState.copy(
          purchaseTicketResult = PurchaseTicketResultDialogState(
            isSuccess = false,
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_TITLE).toString(),
            description = errorMessage ?: dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_DESCRIPTION).toString(),
            button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_RETRY).toString()
          )
        ) to null
      }
      else -> previousState to null
    }
  }

  /**
   * Purchases the ticket stored in buyTicket and keeps the state unchanged. With no buyTicket the
   * action does nothing.
   */
  override fun processPurchaseTicketAlertDialogConfirmButton(previousState: ShowcaseScreen.ViewState, action: PurchaseTicketAlertDialogConfirmButton): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.buyTicket?.id?.let { ticketId ->
      previousState to { modelTickets.purchaseCoupon(ticketId); null }
    } ?: previousState to null
  }

  /**
   * Declining changes nothing; the dialogs are closed through the dismiss actions.
   */
  override fun processPurchaseTicketAlertDialogDeclineButton(previousState: ShowcaseScreen.ViewState, action: PurchaseTicketAlertDialogDeclineButton): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }

  /**
   * Moves the selected ticket into buyTicket (id and notifyAction only) and clears ticket. With no
   * selected ticket the click is ignored.
   */
  override fun processPurchaseTicketButtonClicked(previousState: ShowcaseScreen.ViewState, action: PurchaseTicketButtonClicked): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val showcase = previousState.ticket ?: return previousState to null
    return previousState.copy(
      ticket = null,
      buyTicket = ShowcaseScreen.BuyTicket(showcase.id, showcase.notifyAction)
    ) to null
  }

  override fun processPurchaseTicketDialogDismissed(previousState: ShowcaseScreen.ViewState, action: PurchaseTicketDialogDismissed): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      ticket = null
    ) to null
  }

  /**
   * Re-pushes the selected chip's type so switchMap restarts the fetch. If no chip is selected,
   * nothing is refetched.
   */
  override fun processRefreshAction(previousState: ShowcaseScreen.ViewState, action: RefreshAction): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to {
      previousState.chips.firstOrNull { it.selected }?.let {
        ticketTypeRelay.accept(it.id)
      }
      null
    }
  }

  /**
   * Reloads the card, then returns RefreshAction as a follow-up so the showcase is fetched again
   * too.
   */
  override fun processRetry(previousState: ShowcaseScreen.ViewState, action: Retry): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to {
      profileModel.getCard(false)
      RefreshAction
    }
  }

  /**
   * A button title equal to the free-buy string is replaced with showcase_get; any other title is
   * kept. Clearing buyTicket drops any purchase left over from an earlier selection.
   */
  override fun processShowcaseSelected(previousState: ShowcaseScreen.ViewState, action: ShowcaseSelected): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      ticket = action.showcase.copy(
        buttonTitle = if (action.showcase.buttonTitle == resourceReader.getString(R.string.showcase_buy_button_free)) {
          resourceReader.getString(R.string.showcase_get)
        } else {
          action.showcase.buttonTitle
        }
      ),
      buyTicket = null
    ) to null
  }

  override fun processUpdateShowcase(previousState: ShowcaseScreen.ViewState, action: UpdateShowcase): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      tickets = action.showcase
    ) to null
  }

  /**
   * Error and loading states for START_PAGE drive the full-screen placeholder and isLoading; those
   * for later pages drive listLoading and listError. An error with null content has a null page
   * number, so it is treated as a list error, not a placeholder.
   */
  override fun processUpdateShowcaseState(previousState: ShowcaseScreen.ViewState, action: UpdateShowcaseState): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    val newState = if (action.state.isError) {
      val currentPage = action.state.content
      if (currentPage?.pageNumber == START_PAGE) {
        previousState.copy(
          placeholderState = PlaceholderState.Error(
            title = resourceReader.getString(R.string.loading_error),
            description = action.state.error,
            buttonTitle = resourceReader.getString(R.string.retry)
          ),
          isLoading = false
        )
      } else {
        previousState.copy(listLoading = false, listError = true)
      }
    } else if (action.state.isLoading) {
      val currentPage = action.state.content
      if (currentPage?.pageNumber == START_PAGE) {
        previousState.copy(placeholderState = null, isLoading = true)
      } else {
        previousState.copy(listLoading = true, listError = false)
      }
    } else if (action.state.isContent) {
      val currentPage = action.state.content
      // Content reporting zero total elements shows the empty placeholder, which has no button.
      // Null content takes the else branch and only clears the loading flags.
      if (currentPage?.totalElements == 0) {
        previousState.copy(
          placeholderState = PlaceholderState.Empty(
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_TITLE).toString(),
            description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_DESCRIPTION).toString(),
            buttonTitle = null
          ),
          isLoading = false,
          listLoading = false
        )
      } else {
        previousState.copy(isLoading = false, listLoading = false)
      }
    } else {
      previousState
    }
    return newState to null
  }

  /**
   * The All chip starts selected to match the All type bootstrapped into the relay. balanceLoading
   * starts true until the first card state arrives.
   */
  override fun createInitialState(): ShowcaseScreen.ViewState {
    val chips = listOf(
      Chip(id = TicketType.All, title = resourceReader.getString(R.string.all_coupons), selected = true),
      Chip(id = TicketType.Spar, title = resourceReader.getString(R.string.dallavik_coupons), selected = false),
      Chip(id = TicketType.Partner, title = resourceReader.getString(R.string.partners_coupons), selected = false),
      Chip(id = TicketType.SparOnline, title = resourceReader.getString(R.string.spar_online_coupons), selected = false)
    )

    return ShowcaseScreen.ViewState(
      balance = "",
      toolbarBalance = null,
      balanceLoading = true,
      balanceError = false,
      tickets = null,
      placeholderState = null,
      isLoading = false,
      listLoading = false,
      listError = false,
      chips = chips,
      pagingRetry = null,
      ticket = null,
      buyTicket = null,
      purchaseTicketResult = null,
      bonusesTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_SHOWCASE_BONUS)
    )
  }

  override fun reduceViewState(previousState: ShowcaseScreen.ViewState, action: ScreenAction): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }
}
