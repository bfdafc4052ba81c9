/*
 * Drives the shopping-list screen as an MVI presenter: view events, keyboard status and model
 * streams are mapped to ScreenAction values, and each action is reduced into a new ViewState plus
 * an optional deferred step. The reducer is handed this presenter as its receiver, so the process
 * overrides below decide every state change. Those deferred steps are either model or analytics
 * side effects wrapped in command, or a follow-up action built with actionCommand that is fed back
 * through the same reducer. List and template data reach the screen only through the
 * UpdateLceState and TemplatesFetched actions, and the list is saved when intents are unbound.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_OPENED
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.purchases.PurchasesModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService

/**
 * Presenter and ActionReceiver at once: it both builds the action stream and implements the
 * per-action reduction that the reducer calls back into.
 */
class PurchasesPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val purchaseModel: PurchasesModel,
    private val keyboardModel: KeyboardModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<PurchasesScreen.View, PurchasesScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built once with this presenter as receiver; reduceViewState delegates every action to it.
     */
    private val actionsReducer =
        ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * Each result pairs the next state with an optional lambda run after the state is applied;
     * null means no side effect and no follow-up action.
     */
    override fun reduceViewState(
        previousState: PurchasesScreen.ViewState,
        action: ScreenAction
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // The keyboard hides the add button while it is open; closing it reloads the list.
        val keyboardOpen = keyboardModel.getKeyboardStatus().map { it == KEYBOARD_OPENED }
        // Order in this list only groups sources; each observable is an independent action source.
        return listOf(
            purchaseModel.puchaseListState.withBootstrap { purchaseModel.fetchPurchaseList() }
                .map { UpdateLceState(it.toLceStateUi(resourceReader)) },
            keyboardOpen.map { AddButtonToggle(!it) },
            intent(PurchasesScreen.View::onPurchaseNameChanged).map(::PurchaseNameChanged),
            intent(PurchasesScreen.View::onPurchaseMoved).map { PurchaseMoved(it.purchaseUM, it.from, it.to) },
            intent(PurchasesScreen.View::onDeletePurchase).map(::DeletePurchase),
            intent(PurchasesScreen.View::onMarkPurchased).map(::MarkPurchased),
            intent(PurchasesScreen.View::onOpenMenuClicked).map { OpenMenuAction() },
            intent(PurchasesScreen.View::onClosePurchasedList).map { ClosePurchased() },
            intent(PurchasesScreen.View::onCloseMenuClicked).map { CloseMenuAction() },
            intent(PurchasesScreen.View::onClearPurchases).map { ClearHidden() },
            intent(PurchasesScreen.View::onShowPurchasedItems).map { OpenPurchased() },
            intent(PurchasesScreen.View::onHidePurchased).map { HidePurchased() },
            intent(PurchasesScreen.View::onNameEdited).map(::NameChanged),
            intent(PurchasesScreen.View::onSave).map { Save },
            purchaseModel.templates.map { TemplatesFetched(it.toLceStateUi(resourceReader)) },
            // The add button starts adding, with the template search open.
            intent(PurchasesScreen.View::onAddPosition).map { OpenSearch },
            intent(PurchasesScreen.View::onSearchSelected).map(::OnSearchSelected),
            keyboardOpen.filter { !it }.map { RefreshList() },
            keyboardOpen.map { KeyboardToggled(PurchasesScreen.KeyboardToggleData(null, it)) },
            intent(PurchasesScreen.View::onKeyboardShown).map(::KeyboardToggled),
            intent(PurchasesScreen.View::onFocusChanged).map(::KeyboardToggled),
            intent(PurchasesScreen.View::refreshIntent).map { RefreshList() },
            intent(PurchasesScreen.View::onSearchChanged).map(::OnSearch)
        )
    }

    /**
     * Text is read from the dynamic resource reader when the state is created; title is turned
     * into a String while the other fields keep the reader's text type.
     */
    override fun createInitialState(): PurchasesScreen.ViewState {
        return PurchasesScreen.ViewState(
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_TITLE).toString(),
            contextMenuText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_HIDE),
            contextMenuHiddenText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_SHOW_HIDDEN),
            contextMenuDeleteText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_DELETE_HIDDEN),
            buttonCloseText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_BUTTON_CLOSE),
            hiddenItemsText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_HIDDEN_GOODS),
            buttonHiddenCloseText =  dynamicResourceReader.getTextById(DefaultDynamicTextIds.GOODSLIST_BASE_CLOSE_HIDDEN)
        )
    }

    /**
     * Saving after the base unbind persists any edits made in this session whenever the view
     * detaches.
     */
    override fun unbindIntents() {
        super.unbindIntents()
        purchaseModel.save()
    }

    /**
     * Content is reduced to Unit so lceState only signals loading, error and presence of data;
     * this writes the same lceState as UpdateLceState, so template loading also shows in the
     * screen's loading state.
     */
    override fun processTemplatesFetched(
        previousState: PurchasesScreen.ViewState,
        action: TemplatesFetched
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            lceState = LceStateGeneric(
                action.templates.isLoading,
                action.templates.content?.let { Unit },
                action.templates.error
            ),
            filteredTemplates = action.templates.content
        ) to null

    override fun processSave(
        previousState: PurchasesScreen.ViewState,
        action: Save
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { purchaseModel.save() }

    /**
     * Only closes the hidden-items view; the data itself is untouched.
     */
    override fun processClosePurchased(
        previousState: PurchasesScreen.ViewState,
        action: ClosePurchased
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isHiddenOpened = false) to null

    override fun processOpenPurchased(
        previousState: PurchasesScreen.ViewState,
        action: OpenPurchased
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
        // A null purchase list counts as empty, so the menu closes with a "no hidden items" popup,
        // and the follow-up ClearError action resets popupError again.
        return if (previousState.purchaseList?.hidden.isNullOrEmpty()) {
            previousState.copy(
                isMenuOpened = false,
                popupError = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_GOODSLIST_NO_HIDDEN)
            ) to actionCommand(ClearError)
        } else {
            previousState.copy(isHiddenOpened = true, isMenuOpened = false) to command {
                analyticsService.sendEvent(Event.EVENT_PURCHASES_MENU_SHOW_HIDDEN)
            }
        }
    }

    /**
     * Same empty check as opening hidden items, but with its own popup text; clearing only happens
     * when there is something hidden.
     */
    override fun processClearHidden(
        previousState: PurchasesScreen.ViewState,
        action: ClearHidden
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
        return if (previousState.purchaseList?.hidden.isNullOrEmpty()) {
            previousState.copy(
                isMenuOpened = false,
                popupError = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_GOODSLIST_EMPTY)
            ) to actionCommand(ClearError)
        } else {
            // The hidden view is closed in state immediately, while the model call that clears the
            // hidden items runs in the deferred step after the analytics event.
            previousState.copy(isHiddenOpened = false, isMenuOpened = false) to command {
                analyticsService.sendEvent(Event.EVENT_PURCHASES_MENU_CLEAR_HIDDEN)
                purchaseModel.clearHidden()
            }
        }
    }

    /**
     * Checks the purchased items, not the hidden ones: with nothing marked there is nothing to
     * hide, so only the popup is shown.
     */
    override fun processHidePurchased(
        previousState: PurchasesScreen.ViewState,
        action: HidePurchased
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
        return if (previousState.purchaseList?.purchased.isNullOrEmpty()) {
            previousState.copy(
                isMenuOpened = false,
                popupError = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_GOODSLIST_NO_MARKED)
            ) to actionCommand(ClearError)
        } else {
            previousState.copy(isMenuOpened = false) to command {
                analyticsService.sendEvent(Event.EVENT_PURCHASES_MENU_HIDE_PURCHASED)
                purchaseModel.hidePurchased()
            }
        }
    }

    /**
     * Opening the menu ends searching and marks the keyboard as hidden while keeping the focused
     * view reference, so the view can target the same field.
     */
    override fun processOpenMenuAction(
        previousState: PurchasesScreen.ViewState,
        action: OpenMenuAction
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isSearching = false,
            isMenuOpened = true,
            keyboardFocus = PurchasesScreen.KeyboardToggleData(previousState.keyboardFocus?.view, false)
        ) to null

    override fun processCloseMenuAction(
        previousState: PurchasesScreen.ViewState,
        action: CloseMenuAction
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isMenuOpened = false) to null

    /**
     * Templates are fetched with the last stored search text, so reopening search shows results
     * for the previous query rather than an empty one.
     */
    override fun processOpenSearch(
        previousState: PurchasesScreen.ViewState,
        action: OpenSearch
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isSearching = true) to
                command { purchaseModel.fetchTemplates(previousState.templateSearch) }

    /**
     * The text is stored and a fetch is issued on every change; results come back later through
     * TemplatesFetched.
     */
    override fun processOnSearch(
        previousState: PurchasesScreen.ViewState,
        action: OnSearch
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(templateSearch = action.text) to command {
            purchaseModel.fetchTemplates(action.text)
        }

    /**
     * Search closes in both branches; a blank name turns into CancelAdding, which also clears the
     * search text and hides the keyboard.
     */
    override fun processOnSearchSelected(
        previousState: PurchasesScreen.ViewState,
        action: OnSearchSelected
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isSearching = false
        ) to if (action.purchase.name.isBlank()) {
            actionCommand(CancelAdding)
        } else {
            command {
                // The checks run in order, so the fixed id reports "direct" even when the item is
                // also a sale; otherwise a sale item reports "campaign" and anything else
                // "default".
                val shoppingSource = when {
                    action.purchase.id == "05d5421a-f1b1-4d67-80e5-89673f009c1c" -> "direct"
                    action.purchase.isSale -> "campaign"
                    else -> "default"
                }
                analyticsService.sendEvent(Event.EVENT_PURCHASE_ADD, mapOf("shopping_source" to shoppingSource))
                // Only the name and saleInfo are passed to the model; the id and isSale only
                // choose the analytics source.
                purchaseModel.addPurchase(action.purchase.name, action.purchase.saleInfo)
            }
        }

    /**
     * The title follows the list's name, so while content is null (loading or error) title becomes
     * null as well and the initial title is replaced.
     */
    override fun processUpdateLceState(
        previousState: PurchasesScreen.ViewState,
        action: UpdateLceState
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        lceState = LceStateGeneric(
            action.lce.isLoading,
            action.lce.content?.let { Unit },
            action.lce.error
        ),
        purchaseList = action.lce.content,
        title = action.lce.content?.name
    ) to null

    /**
     * State is unchanged; the reloaded list arrives later through the list state stream as
     * UpdateLceState.
     */
    override fun processRefreshList(
        previousState: PurchasesScreen.ViewState,
        action: RefreshList
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { purchaseModel.fetchPurchaseList() }

    override fun processNameChanged(
        previousState: PurchasesScreen.ViewState,
        action: NameChanged
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { purchaseModel.setListName(action.name) }

    }

    /**
     * The flag is inverted from the item's current value, for example an item with isPurchased
     * true is sent false, so one action both marks and unmarks.
     */
    override fun processMarkPurchased(
        previousState: PurchasesScreen.ViewState,
        action: MarkPurchased
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { purchaseModel.setPurchased(action.item.id, !action.item.isPurchased) }

    override fun processPurchaseNameChanged(
        previousState: PurchasesScreen.ViewState,
        action: PurchaseNameChanged
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command {
            purchaseModel.changeName(action.data.purchaseUM.id, action.data.newName)
        }

    /**
     * Resets the search text so the next OpenSearch fetches templates for an empty query; the
     * keyboard hide is sent as a follow-up KeyboardToggled that keeps the focused view.
     */
    override fun processCancelAdding(
        previousState: PurchasesScreen.ViewState,
        action: CancelAdding
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            templateSearch = "",
            isSearching = false
        ) to actionCommand(
            KeyboardToggled(PurchasesScreen.KeyboardToggleData(previousState.keyboardFocus?.view, false))
        )

    /**
     * Set from the keyboard status stream: the button shows only while the keyboard is closed.
     */
    override fun processAddButtonToggle(
        previousState: PurchasesScreen.ViewState,
        action: AddButtonToggle
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isAddNew = action.show) to null

    /**
     * Both keyboard status changes (view null) and view focus events land here and overwrite the
     * previous focus data entirely.
     */
    override fun processKeyboardToggled(
        previousState: PurchasesScreen.ViewState,
        action: KeyboardToggled
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(keyboardFocus = action.keyboardToggleData) to null

    override fun processDeletePurchase(
        previousState: PurchasesScreen.ViewState,
        action: DeletePurchase
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { purchaseModel.removePurchase(action.item.id) }

    /**
     * Moves are applied as an id swap with whatever item currently sits at the target index, for
     * example moving an item to position 2 exchanges it with the item at index 2; action.to must
     * be a valid index into purchases.
     */
    override fun processPurchaseMoved(
        previousState: PurchasesScreen.ViewState,
        action: PurchaseMoved
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        if (previousState.purchaseList != null) {
            val idFrom = action.purchaseUM.id
            val idTo = previousState.purchaseList.purchases[action.to].id
            previousState to command { purchaseModel.exchangePurchases(idFrom, idTo) }
        } else {
            // With no list loaded there is nothing to exchange, so the move is ignored.
            previousState to null
        }

    /**
     * Pass-through for actions that carry no change.
     */
    override fun processNoAction(
        previousState: PurchasesScreen.ViewState,
        action: NoAction
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to null

    /**
     * Reached as the follow-up of the empty-list popups, so each popupError is set for a single
     * state before it is cleared.
     */
    override fun processClearError(
        previousState: PurchasesScreen.ViewState,
        action: ClearError
    ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            popupError = null
        ) to null
}
