/*
 * Runs the coupons screen by turning model state streams and view callbacks into one stream of
 * ScreenAction values, then folding each action into a new ViewState. reduceViewState hands every
 * action to an ActionsReducer built with this presenter as its receiver. Each process method here
 * returns the next state plus an optional side-effect lambda; a lambda may return a further
 * action, as processReloadAction does. Side effects call the ticket and profile models, and their
 * state streams come back as UpdateTickets, CardState, PurchaseCouponState or ApplyTicketState.
 * Dialogs are nullable state fields that hand off in order: showcaseItem to buyTicket to
 * purchaseTicketResult, and partnerTicket to applyTicketId.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.utils.renderTicket
import ru.ralvodex.dallavik.ui.card.mvi.utils.toPartnerTicketUi
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.BuyTicket
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.NewTicketPromoDialogState
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.Params
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.View
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState

/**
 * Built per screen. params gives the scope name put into RouteContext for the showcase and
 * deeplink pushes; the other pushes here pass no context.
 */
class TicketPresenter @Inject constructor(
  schedulers: AppSchedulers,
  internal val resourceReader: ResourceReader,
  private val modelTickets: ModelTickets,
  private val profileModel: ProfileModel,
  private val barcodeRenderer: BarcodeRenderer,
  private val dynamicResourceReader: DynamicResourceReader,
  private val router: Router<Route, RouteContext>,
  private val deeplinksModel: DeeplinksModel,
  private val params: Params
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

  /**
   * Each stream in the returned list yields one kind of ScreenAction. The model streams carry
   * withBootstrap, which pairs each stream with the call that loads it: active tickets, the short
   * showcase, and the card via getCard(false).
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    // Read twice: once to render the showcase strip, and once as the lookup table for a clicked
    // showcase item.
    val showcaseShortState = modelTickets.showcaseShortState
    // Archive tickets are dropped here. The stream is later split into a Spar branch and a Partner
    // branch. A ticket of any other type, Active included, opens no dialog.
    val catalogIntent = intent(View::onOpenTicket)
      .filter { ticket -> ticket.type != TicketType.Archive }
    // Gates whether the result of a coupon purchase reaches the screen
    val notifyOptionToShowcase = BehaviorRelay.createDefault(true)
    // Maps a clicked showcase item id, when it is non-null, to its UI model. It uses the latest
    // showcase content and the latest card. withLatestFrom drops clicks that come before both of
    // those have emitted. first needs the id to be in the latest showcase list; otherwise it
    // throws NoSuchElementException and this stream ends with an error.
    val enabledNotificationsObservable =
      intent(View::onOpenShowcaseItem)
        .filter { it.id != null }
        .map { it.id!! }
        .withLatestFrom(
          showcaseShortState.contentOnly(),
          // The card (from the cached profile) can come while the streams below are still being
          // subscribed, and the model does not replay it, so the latest one is kept here.
          profileModel.cardState.filter { it.isContent }.map { it.asContent() }.replay(1).autoConnect(0),
          Function3 { itemId, showcase, card ->
            showcase.first { it.id == itemId }.toShowcaseUi(card, resourceReader)
          }
        )

    // Purchase results pass only while notifyOptionToShowcase holds true. The purchase-result
    // dialog button takes its ticket id and notifyAction from the most recently opened showcase
    // item. That button therefore emits nothing until an item has been opened, and a null
    // notifyAction counts as false.
    return listOf(
      modelTickets.ticketsState
        .map { state -> state.toLceStateUi(resourceReader) }
        .map { UpdateTickets(it) }
        .withBootstrap { modelTickets.syncTickets(TicketType.Active) },
      showcaseShortState
        .map { state -> state.toLceStateUi(resourceReader) }
        .map { state -> state.mapContent { items -> items.map { item -> item.toShowcaseShortItem(resourceReader) } } }
        .map { UpdateShowcase(it) }
        .withBootstrap { modelTickets.fetchShowcaseShort() },
      profileModel.cardState
        .map { state -> state.toLceStateUi(resourceReader) }
        .map { CardState(it) }
        .withBootstrap { profileModel.getCard(false) },
      modelTickets.purchaseCouponState
        .withLatestFrom(notifyOptionToShowcase, BiFunction { state, notify -> state to notify })
        .filter { (_, notify) -> notify }
        .map { (state, _) -> state }
        .map { state -> state.toLceStateUi(resourceReader) }
        .map(::PurchaseCouponState),
      modelTickets.ticketApplyState
        .map { state -> state.toLceStateUi(resourceReader) }
        .map(::ApplyTicketState),
      intent(View::onApplyTicketAlertDialogConfirmButton)
        .map { ApplyTicketAlertDialogConfirmButton },
      intent(View::onBuyTicketButtonClicked)
        .doOnNext { notifyOptionToShowcase.accept(true) }
        .map { BuyTicketButtonClicked },
      intent(View::onBuyTicketDialogDismissed)
        .map { BuyTicketDialogDismissed },
      intent(View::onBuyTicketAlertDialogConfirmButton)
        .map { BuyTicketAlertDialogConfirmButton },
      intent(View::onBuyTicketAlertDialogDeclineButton)
        .map { BuyTicketAlertDialogDeclineButton },
      intent(View::onApplyTicketAlertDialogDeclineButton)
        .map { ApplyTicketAlertDialogDeclineButton },
      intent(View::onChipSelected)
        .map(::ChipSelected),
      intent(View::onTicketDialogButton)
        .map(::TicketDialogButton),
      intent(View::onTicketDialogDismissed)
        .map { TickedDialogDismissed },
      intent(View::onTicketPromoDialogButton)
        .map { TicketPromoDialogButton },
      intent(View::onTicketPromoDialogDoNotShowAgain)
        .map(::TicketPromoDialogDoNotShowAgain),
      intent(View::onPlay)
        .map { PlayAction },
      intent(View::onGotoShowcase)
        .map { GotoShowcase },
      intent(View::onRefresh)
        .map { RefreshAction },
      intent(View::onRefreshShowcase)
        .map { RefreshShowcase },
      intent(View::onPurchaseCouponResultDialogButton)
        .withLatestFrom(
          enabledNotificationsObservable,
          BiFunction { _, item -> PurchaseCouponResultDialogButton(item.id, item.notifyAction == true) }
        ),
      intent(View::onPurchaseCouponResultDialogDismissed)
        .map { PurchaseCouponResultDialogDismissed },
      // On each attach the promo is shown unless the user asked never to see it again.
      intent(View::onAttached)
        .filter { attached -> attached }
        .switchMap {
          // take(1) reads one stored flag for each attach. switchMap drops a read still pending
          // when a new attach arrives, so one attach shows the promo at most once.
          modelTickets.ticketPromoNeverShowAgainState
            .take(1)
            .withBootstrap { modelTickets.fetchTicketPromoNeverShowAgainState() }
        }
        .filter { neverShowAgain -> !neverShowAgain }
        .map { TicketPromoDialogDoNotShowAgainState },
      enabledNotificationsObservable
        .map(::OpenShowcaseItem),
      deeplinksModel.deeplinkEvent()
        .map(::DeeplinkEvent),
      catalogIntent.filter { ticket -> ticket.type == TicketType.Spar }
        .flatMapSingle { ticket -> barcodeRenderer.renderTicket(ticket) }
        .map(::OpenSparTicket),
      catalogIntent.filter { ticket -> ticket.type == TicketType.Partner }
        .map { ticket -> ticket.toPartnerTicketUi(resourceReader) }
        .map(::OpenPartnerTicket),
      intent(View::onReload)
        .map { ReloadAction }
    )
  }

  /**
   * Built with this presenter as receiver, so reduce reaches the process overrides below. It is a
   * property, so it exists before any action is reduced.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * The initial state shows the Active chip as selected, matching the
   * syncTickets(TicketType.Active) load started in createIntents. Balance, showcase and tickets
   * all start as loading, and every dialog field starts as null.
   */
  override fun createInitialState(): TicketScreen.ViewState {
    val sparTickets = listOf<TicketModel>()
    val showcase = listOf<TicketScreen.ShowcaseShortItem>()
    // Four chips in fixed order. Their ids are the TicketType sent to syncTickets.
    // processChipSelected and processUpdateTickets later rewrite which one is selected.
    val chips = listOf(
      Chip(
        id = TicketType.Active,
        title = resourceReader.getString(R.string.all_coupons),
        selected = true
      ),
      Chip(
        id = TicketType.Spar,
        title = resourceReader.getString(R.string.dallavik_coupons),
        selected = false
      ),
      Chip(
        id = TicketType.Partner,
        title = resourceReader.getString(R.string.partners_coupons),
        selected = false
      ),
      Chip(
        id = TicketType.Archive,
        title = resourceReader.getString(R.string.archive_coupons),
        selected = false
      )
    )
    // Header texts are read from dynamicResourceReader by their default ids, once, when the
    // initial state is built.
    val headerTitle = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_TITLE
    )
    val headerShowcaseTitle = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE
    )
    val headerShowcaseAllButton = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_ALL
    )
    val headerMyCouponsTitle = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_MY_COUPONS
    )
    val headerErrorTitle = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_ERROR_TITLE
    )
    val headerErrorDescription = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_ERROR_DESCRIPTION
    )
    val headerErrorRetry = dynamicResourceReader.getTextById(
      defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_ERROR_RETRY
    )
    // Empty and error texts for the showcase strip. processUpdateTickets also reuses the two
    // showcase-empty ids for its empty placeholder.
    val headerEmptyItems = TicketScreen.EmptyErrorItem(
      emptyTitle = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_TITLE
      ),
      emptyDescription = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_DESCRIPTION
      ),
      errorTitle = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.COUPONS_SHOWCASE_ERROR_TITLE
      ),
      errorDescription = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.COUPONS_SHOWCASE_ERROR_DESCRIPTION
      )
    )
    // Whole-screen error texts. They come from the main-screen ids, not the coupon ids.
    val headerErrorItems = TicketScreen.ErrorItem(
      errorTitle = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE
      ),
      errorDescription = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION
      ),
      errorButtonText = dynamicResourceReader.getTextById(
        defaultTextId = DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON
      )
    )
    // balance stays empty and balanceLoading stays true until processCardState receives card
    // content.
    return TicketScreen.ViewState(
      balance = "",
      balanceLoading = true,
      showcase = showcase,
      showcaseLoading = true,
      showcaseError = false,
      tickets = sparTickets,
      isLoading = true,
      placeholderState = null,
      error = null,
      snackbarError = null,
      chips = chips,
      ticket = null,
      showcaseItem = null,
      buyTicket = null,
      applyTicketId = null,
      newTicketPromoDialogState = null,
      partnerTicket = null,
      purchaseTicketResult = null,
      title = headerTitle,
      showcaseText = headerShowcaseTitle,
      showcaseAllText = headerShowcaseAllButton,
      myCoupons = headerMyCouponsTitle,
      errorTitle = headerErrorTitle,
      errorMessage = headerErrorDescription,
      errorButtonText = headerErrorRetry,
      emptyErrorItem = headerEmptyItems,
      errorItem = headerErrorItems
    )
  }

  /**
   * Returns the new state and an optional side effect. A null second value means nothing is run
   * after the state is applied.
   */
  override fun reduceViewState(
    previousState: TicketScreen.ViewState,
    action: ScreenAction
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  /**
   * An error becomes a one-off snackbar message. Content means the ticket was applied: the side
   * effect opens the success screen and resyncs the tickets for the selected chip. Loading and any
   * other state leave the screen unchanged.
   */
  override fun processApplyTicketState(
    previousState: ViewState,
    action: ApplyTicketState
  ) = when {
    action.state.isError -> {
      previousState.copy(snackbarError = action.state.error?.let(::SingleEvent)) to null
    }
    action.state.isContent -> {
      // Inside this branch, action names this lambda, not the parameter. router.push returns a
      // navigation lambda, which is invoked at once here, inside the side effect.
      val action = {
        router.push(SparRoute.TicketSuccess).invoke()
        previousState.chips.find(Chip::selected)
          ?.id
          ?.let {
            modelTickets.syncTickets(it)
          }
        null
      }
      previousState to action
    }
    action.state.isLoading -> {
      previousState to null
    }
    else -> {
      previousState to null
    }
  }

  /**
   * Applies the id stored by processTicketDialogButton. applyTicketId is cleared in the new state
   * so the confirm dialog closes. A second confirm then finds null and does nothing.
   */
  override fun processApplyTicketAlertDialogConfirmButton(
    previousState: TicketScreen.ViewState,
    action: ApplyTicketAlertDialogConfirmButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val id = previousState.applyTicketId ?: return previousState to null
    val newState = previousState.copy(applyTicketId = null)
    val newAction = {
      modelTickets.applyTicket(id)
      null
    }
    return newState to newAction
  }

  /**
   * Declining only closes the confirm dialog; no request is made.
   */
  override fun processApplyTicketAlertDialogDeclineButton(
    previousState: TicketScreen.ViewState,
    action: ApplyTicketAlertDialogDeclineButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(applyTicketId = null) to null
  }

  /**
   * buyTicket is kept, not cleared, because processPurchaseCouponState reads
   * buyTicket.notifyAction to pick the result texts. It is cleared later by the result dialog's
   * button or its dismissal. Without a buyTicket, the confirm does nothing.
   */
  override fun processBuyTicketAlertDialogConfirmButton(
    previousState: TicketScreen.ViewState,
    action: BuyTicketAlertDialogConfirmButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val id = previousState.buyTicket?.id ?: return previousState to null
    val newAction = {
      modelTickets.purchaseCoupon(id)
      null
    }
    return previousState to newAction
  }

  /**
   * Declining drops the pending purchase; showcaseItem was already cleared when the buy button was
   * pressed.
   */
  override fun processBuyTicketAlertDialogDeclineButton(
    previousState: TicketScreen.ViewState,
    action: BuyTicketAlertDialogDeclineButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(buyTicket = null) to null
  }

  /**
   * Moves the open showcase item into buyTicket, keeping only its id and notifyAction. Clearing
   * showcaseItem closes the item sheet. A repeat click, with no item open, changes nothing.
   */
  override fun processBuyTicketButtonClicked(
    previousState: TicketScreen.ViewState,
    action: BuyTicketButtonClicked
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val itemUi = previousState.showcaseItem
      ?: return previousState to null

    val newState = previousState.copy(
      showcaseItem = null,
      buyTicket = BuyTicket(
        id = itemUi.id,
        notifyAction = itemUi.notifyAction
      )
    )
    return newState to null
  }

  /**
   * Only the item sheet closes; any buyTicket is left as it is.
   */
  override fun processBuyTicketDialogDismissed(
    previousState: TicketScreen.ViewState,
    action: BuyTicketDialogDismissed
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(showcaseItem = null) to null
  }

  /**
   * Loading also clears the screen error. An error only stops the balance spinner and keeps the
   * last balance text. Content whose value is null falls through to the else branch unchanged.
   */
  override fun processCardState(
    previousState: ViewState,
    action: CardState
  ) = when {
    action.state.isLoading -> {
      previousState.copy(
        balanceLoading = true,
        error = null
      ) to null
    }
    action.state.isError -> {
      previousState.copy(balanceLoading = false) to null
    }
    action.state.isContent && action.state.content != null -> {
      val card = action.state.asContent()
      // Formats personalBalance through the dynamic bonus text, then turns every dot into a comma,
      // so a text holding 12.5 is shown as 12,5.
      val balance = dynamicResourceReader
        .getTextById(
          DefaultDynamicTextIds.COUPONS_BASE_BONUS,
          "%s",
          card.personalBalance
        ).toString().replace('.', ',')
      previousState.copy(
        balance = balance,
        balanceLoading = false
      ) to null
    }
    else -> previousState to null
  }

  /**
   * Marks only the chip whose id matches as selected, then syncs tickets of that type. When the
   * tickets arrive, processUpdateTickets marks the chips again from the returned ticketType.
   */
  override fun processChipSelected(
    previousState: TicketScreen.ViewState,
    action: ChipSelected
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val newChips = previousState.chips.map { chip ->
      chip.copy(selected = chip.id == action.id)
    }
    val newAction = {
      modelTickets.syncTickets(action.id)
      null
    }
    return previousState.copy(chips = newChips) to newAction
  }

  override fun processDeeplinkEvent(
    previousState: TicketScreen.ViewState,
    action: DeeplinkEvent
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    // The deeplink is cleared on every path, so it is consumed even when this screen does not
    // navigate for it.
    val route = when (val deeplink = action.deeplinkData.deeplink) {
      is Deeplink.CardLink.Tickets.Showcase -> SparRoute.Showcase
      is Deeplink.CardLink.Tickets.CouponsById -> SparRoute.Coupon(deeplink.id)
      else -> null
    }
    deeplinksModel.clear()
    // router.push is called now, but its navigation lambda runs only in the side effect. Deeplinks
    // that are not a showcase or coupon link leave newAction null, so nothing happens beyond the
    // clear above.
    val newAction: (() -> ScreenAction?)? = route
      ?.let { router.push(it, RouteContext(params.screenScopeName)) }
      ?.let { navigateAction -> { navigateAction.invoke(); null } }
    return previousState to newAction
  }

  /**
   * Leaves the state unchanged and schedules nothing.
   */
  override fun processDoNothing(
    previousState: TicketScreen.ViewState,
    action: DoNothing
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }

  /**
   * The showcase route is pushed within this screen's scope. Navigation happens only when the side
   * effect runs, and the side effect returns no follow-up action.
   */
  override fun processGotoShowcase(
    previousState: TicketScreen.ViewState,
    action: GotoShowcase
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val routeScreenAction = router.push(
      SparRoute.Showcase,
      RouteContext(params.screenScopeName)
    )
    return previousState to {
      routeScreenAction.invoke()
      null
    }
  }

  /**
   * Same as processDoNothing: unchanged state and no side effect.
   */
  override fun processNoAction(
    previousState: TicketScreen.ViewState,
    action: NoAction
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }

  /**
   * Opens the partner ticket dialog. TicketDialogButton then moves its id to applyTicketId, and
   * TickedDialogDismissed closes it.
   */
  override fun processOpenPartnerTicket(
    previousState: TicketScreen.ViewState, action: OpenPartnerTicket
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      partnerTicket = action.ticket
    ) to null
  }

  /**
   * Opens the item sheet and clears any pending buyTicket. When the item's button text equals the
   * free-buy string, it is swapped for the get string; any other title is kept. For example, a
   * free item shows the get text, and a paid item keeps its own price title.
   */
  override fun processOpenShowcaseItem(
    previousState: TicketScreen.ViewState,
    action: OpenShowcaseItem
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      showcaseItem = action.showcaseItem.copy(
        buttonTitle = when {
            (action.showcaseItem.buttonTitle == resourceReader.getString(R.string.showcase_buy_button_free)) -> resourceReader.getString(R.string.showcase_get)
          else -> action.showcaseItem.buttonTitle
        }
      ),
      buyTicket = null
    ) to null
  }

  /**
   * Holds the rendered Spar ticket produced by barcodeRenderer.renderTicket in createIntents.
   */
  override fun processOpenSparTicket(
    previousState: TicketScreen.ViewState, action: OpenSparTicket
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(ticket = action.ticket) to null
  }

  /**
   * Opens the games screen with no RouteContext, unlike the showcase pushes.
   */
  override fun processPlayAction(
    previousState: TicketScreen.ViewState,
    action: PlayAction
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val routeAction = router.push(SparRoute.Games)
    return previousState to {
      routeAction.invoke()
      null
    }
  }

  /**
   * On success, the result dialog and buyTicket are cleared, and the user goes to the notification
   * center only when the item asked for it. On failure, the button retries with action.ticketId.
   * buyTicket is kept, so the next result still reads its notifyAction. A missing result counts as
   * failure and also retries.
   */
  override fun processPurchaseCouponResultDialogButton(
    previousState: TicketScreen.ViewState,
    action: PurchaseCouponResultDialogButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return if (previousState.purchaseTicketResult?.isSuccess == true) {
      val newState = previousState.copy(
        buyTicket = null,
        purchaseTicketResult = null
      )
      val newAction = {
        if (action.notifyAction) {
          router.push(SparRoute.NotificationCenter).invoke()
        }
        null
      }
      newState to newAction
    } else {
      val newState = previousState.copy(
        purchaseTicketResult = null
      )
      val newAction = {
        modelTickets.purchaseCoupon(action.ticketId)
        null
      }
      newState to newAction
    }
  }

  override fun processPurchaseCouponResultDialogDismissed(
    previousState: TicketScreen.ViewState,
    action: PurchaseCouponResultDialogDismissed
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      buyTicket = null,
      purchaseTicketResult = null
    ) to null
  }

  /**
   * Only content equal to true counts as success. Content that is false or null, loading, and any
   * other state fall to the final branch and leave the state unchanged.
   */
  override fun processPurchaseCouponState(
    previousState: TicketScreen.ViewState,
    action: PurchaseCouponState
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val isSuccess = action.state.content
    val shouldNotifyUser = previousState.buyTicket?.notifyAction
    if (action.state.isContent && isSuccess == true) {
      val title = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_TITLE
      ).toString()
      // With notifyAction true, the user is told about notifications and the button leads to the
      // notification center, which processPurchaseCouponResultDialogButton opens. With false or no
      // buyTicket, the dynamic texts are used.
      val description = if (shouldNotifyUser == true) {
        resourceReader.getString(R.string.purchase_coupon_success_description_notification)
      } else {
        dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_DESCRIPTION
        ).toString()
      }
      val buttonTitle = if (shouldNotifyUser == true) {
        resourceReader.getString(R.string.to_notification_center)
      } else {
        dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_RECEIVED_BUTTON
        ).toString()
      }
      val state = previousState.copy(
        purchaseTicketResult = PurchaseTicketResultDialogState(
          isSuccess = true,
          title = title,
          description = description,
          button = buttonTitle
        )
      )
      // Reloads the card so the balance reflects the purchase, and syncs Active tickets. Even if
      // another chip was selected, the arriving tickets select the Active chip, because
      // processUpdateTickets marks chips by ticketType.
      val newAction = {
        profileModel.getCard(false)
        modelTickets.syncTickets(TicketType.Active)
        null
      }
      return state to newAction
    } else if (action.state.isError) {
      val title = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_TITLE
      ).toString()
      // Uses the model's error text when there is one, otherwise the dynamic default. The button
      // title reads as a retry, matching processPurchaseCouponResultDialogButton's failure path.
      val description = action.state.error ?: dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_DESCRIPTION
      ).toString()
      val buttonTitle = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.COUPONS_SHOWCASE_COUPON_ERROR_RETRY
      ).toString()
      return previousState.copy(
        purchaseTicketResult = PurchaseTicketResultDialogState(
          isSuccess = false,
          title = title,
          description = description,
          button = buttonTitle
        )
      ) to null
    } else {
      return previousState to null
    }
  }

  /**
   * Resyncs only the selected chip's type. If no chip is selected, the side effect does nothing.
   */
  override fun processRefreshAction(
    previousState: TicketScreen.ViewState,
    action: RefreshAction
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val newAction = {
      previousState.chips.find(Chip::selected)
        ?.id
        ?.let {
          modelTickets.syncTickets(it)
        }
      null
    }
    return previousState to newAction
  }

  /**
   * Re-requests the short showcase; the result arrives as UpdateShowcase.
   */
  override fun processRefreshShowcase(
    previousState: TicketScreen.ViewState,
    action: RefreshShowcase
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val newAction = {
      modelTickets.fetchShowcaseShort()
      null
    }
    return previousState to newAction
  }

  /**
   * Reloads the card, then returns RefreshAction as the follow-up action, which resyncs the
   * selected chip's tickets.
   */
  override fun processReloadAction(
    previousState: TicketScreen.ViewState,
    action: ReloadAction
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val newAction = {
      profileModel.getCard(false)
      RefreshAction
    }
    return previousState to newAction
  }

  /**
   * Closes both the partner and the Spar ticket dialogs at once, whichever one was open.
   */
  override fun processTickedDialogDismissed(
    previousState: TicketScreen.ViewState,
    action: TickedDialogDismissed
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      partnerTicket = null,
      ticket = null
    ) to null
  }

  /**
   * Turns the partner dialog into the apply-confirm dialog.
   * processApplyTicketAlertDialogConfirmButton later reads applyTicketId. Without an open partner
   * ticket, nothing changes.
   */
  override fun processTicketDialogButton(
    previousState: TicketScreen.ViewState,
    action: TicketDialogButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val ticketId = previousState.partnerTicket?.id
      ?: return previousState to null

    val newState = previousState.copy(
      partnerTicket = null,
      applyTicketId = ticketId
    )
    return newState to null
  }

  /**
   * The checkbox is read before the dialog state is cleared. The never-show flag is saved only
   * when the box is checked, and false is never written back.
   */
  override fun processTicketPromoDialogButton(
    previousState: TicketScreen.ViewState,
    action: TicketPromoDialogButton
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val shouldDisableTicketPromo = previousState.newTicketPromoDialogState?.isChecked
    val newState = previousState.copy(newTicketPromoDialogState = null)
    val newAction: () -> ScreenAction? = {
      if (shouldDisableTicketPromo == true) {
        modelTickets.saveTicketPromoNeverShowAgainState(true)
      }
      null
    }
    return newState to newAction
  }

  /**
   * When no promo dialog is open, the null dialog state stays null, so the toggle is ignored.
   */
  override fun processTicketPromoDialogDoNotShowAgain(
    previousState: TicketScreen.ViewState,
    action: TicketPromoDialogDoNotShowAgain
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    val newState = previousState
      .copy(
        newTicketPromoDialogState = previousState.newTicketPromoDialogState?.copy(
          isChecked = action.doNotShowAgain
        )
      )
    return newState to null
  }

  /**
   * Builds a fresh promo dialog each time, with the checkbox unchecked, so an earlier choice that
   * was not saved is not carried over.
   */
  override fun processTicketPromoDialogDoNotShowAgainState(
    previousState: ViewState,
    action: TicketPromoDialogDoNotShowAgainState
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(
      newTicketPromoDialogState = NewTicketPromoDialogState(
        title = dynamicResourceReader
          .getTextById(DefaultDynamicTextIds.COUPONS_BACKDROP_TITLE).toString(),
        description = dynamicResourceReader
          .getTextById(DefaultDynamicTextIds.COUPONS_BACKDROP_DESCRIPTION).toString(),
        notification = dynamicResourceReader
          .getTextById(DefaultDynamicTextIds.COUPONS_BACKDROP_ATTENTION).toString(),
        buttonTitle = dynamicResourceReader
          .getTextById(DefaultDynamicTextIds.COUPONS_BACKDROP_BUTTON).toString(),
        isChecked = false,
        checkboxTitle = resourceReader.getString(R.string.action_do_not_show_again)
      )
    ) to null
  }

  /**
   * Loading and error are kept as two flags that never both hold true. Content whose value is null
   * falls through unchanged, keeping the previous items.
   */
  override fun processUpdateShowcase(
    previousState: ViewState,
    action: UpdateShowcase
  ) = when {
    action.state.isLoading -> {
      previousState.copy(
        showcaseLoading = true,
        showcaseError = false
      ) to null
    }
    action.state.isError -> {
      previousState.copy(
        showcaseLoading = false,
        showcaseError = true
      ) to null
    }
    action.state.isContent && action.state.content != null -> {
      previousState.copy(
        showcase = action.state.asContent(),
        showcaseLoading = false,
        showcaseError = false
      ) to null
    }
    else -> previousState to null
  }

  /**
   * Loading clears the placeholder and the error. An error shows a retry placeholder with the
   * model's message. Content replaces the list, selects the chip matching the returned ticketType,
   * and shows an empty placeholder when the list is empty. Null content or any other state is left
   * as it is.
   */
  override fun processUpdateTickets(
    previousState: TicketScreen.ViewState,
    action: UpdateTickets
  ): Pair<TicketScreen.ViewState, (() -> ScreenAction?)?> {
    return when {
      action.state.isLoading -> previousState.copy(
        isLoading = true,
        placeholderState = null,
        error = null
      )
      action.state.isError -> {
        val errorTitle = resourceReader.getString(R.string.loading_error)
        val errorDescription = action.state.error
        val errorDefaultButtonTitle = resourceReader.getString(R.string.retry)
        previousState.copy(
          isLoading = false,
          placeholderState = PlaceholderState.Error(
            title = errorTitle,
            description = errorDescription,
            buttonTitle = errorDefaultButtonTitle
          )
        )
      }
      action.state.isContent && action.state.content != null -> {
        val tickets = action.state.asContent()
        val newChips = previousState.chips
          .map { chip ->
            chip.copy(selected = chip.id == tickets.ticketType)
          }
        // An empty list, for example zero Partner tickets, shows the showcase-empty texts with the
        // play button. A non-empty list clears the placeholder.
        val placeholderState = if (tickets.tickets.isEmpty()) {
          PlaceholderState.Empty(
            title = dynamicResourceReader.getTextById(
              DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_TITLE
            ).toString(),
            description = dynamicResourceReader.getTextById(
              DefaultDynamicTextIds.COUPONS_BASE_SHOWCASE_EMPTY_DESCRIPTION
            ).toString(),
            buttonTitle = resourceReader.getString(R.string.controller_tickets_play)
          )
        } else {
          null
        }
        previousState.copy(
          tickets = tickets.tickets,
          isLoading = false,
          placeholderState = placeholderState,
          chips = newChips
        )
      }
      else -> previousState
    }.let { newState -> newState to null }
  }
}
