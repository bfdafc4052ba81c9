/*
 * Drives the shop partner filter screen in MVI style. View intents and ShopsModel streams are
 * mapped to ScreenAction objects. Each action goes to ActionsReducer, which calls back the
 * matching process method on this presenter. Each process method returns the next ViewState plus
 * an optional side-effect lambda, and a non-null action that lambda returns is dispatched next.
 * Texts are read once for the initial state. Partners, checked partners and loading status arrive
 * from ShopsModel. Saving schedules an update wish and then closes the screen through the router.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import io.reactivex.Observable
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
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterScreen.View
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterScreen.ViewState

class ShopsFilterPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val shopsModel: ShopsModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * The reducer is built with this presenter as its receiver, so reduceViewState routes each
     * action type to the process method of the same name below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The initial state shows content at once; partners and checkedPartners stay null until
     * ShopsModel delivers them.
     */
    override fun createInitialState(): ViewState = ViewState(
        lceState = LceStateGeneric.Content(Unit),
        toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_FILTER),
        filterPartner = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_FILTER_PARTNER),
        button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_FILTER_SAVE)
    )

    /**
     * allPartnersState is subscribed twice. One stream passes only content states on as
     * UpdatePartners. The other turns every state into UpdateLceState, reducing the content to
     * Unit so that the loading state only records whether a list exists.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.uncheckPartnerIntent() }.map(::DeselectPartner),
        intent { it.checkPartnerIntent() }.map(::SelectPartner),
        intent { it.refreshListIntent() }.map { RefreshList },
        intent { it.saveFilterIntent() }.map { SaveFilter },
        shopsModel.allPartnersState
            .filter { it.isContent }
            .map { UpdatePartners(requireNotNull(it.content)) },
        shopsModel.allPartnersState
            .map { UpdateLceState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) }
            // requests the partner list as soon as the stream is subscribed
            .withBootstrap {
                // The bootstrap sits only on the loading-state stream, so the first GetAllPartners
                // wish is scheduled when that stream is subscribed.
                shopsModel.scheduleWish(ShopsModel.Wish.GetAllPartners())
            },
        shopsModel.checkedPartnersChanges.map(
            ::UpdateCheckedPartners
        )
    )

    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    /**
     * An existing checked set is kept, so only the first list received checks every partner. For
     * example, partners {A, B, C} arriving while checkedPartners is null give checkedPartners {A,
     * B, C}. A later list {A, B, C, D} leaves that set as it is, so D stays unchecked.
     */
    override fun processUpdatePartners(
        previousState: ViewState,
        action: UpdatePartners
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            partners = action.partners,
            checkedPartners = previousState.checkedPartners
                ?: action.partners.toMutableSet()
        ) to null
    }

    /**
     * Replaces the checked set with a mutable copy of the set published by ShopsModel.
     */
    override fun processUpdateCheckedPartners(
        previousState: ViewState,
        action: UpdateCheckedPartners
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(checkedPartners = action.checkedPartners.toMutableSet()) to null
    }

    /**
     * toLceStateUi uses resourceReader to turn the Throwable error into the String error type that
     * ViewState holds.
     */
    override fun processUpdateLceState(
        previousState: ViewState,
        action: UpdateLceState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(lceState = action.lceState.toLceStateUi(resourceReader)) to null
    }

    /**
     * While checkedPartners is still null, before the first UpdatePartners, the safe call skips
     * the add and the selection is lost.
     */
    override fun processSelectPartner(
        previousState: ViewState,
        action: SelectPartner
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        previousState.checkedPartners?.add(action.partner)
        return previousState.copy(checkedPartners = previousState.checkedPartners) to null
    }

    /**
     * As with selecting, nothing is removed while checkedPartners is still null.
     */
    override fun processDeselectPartner(
        previousState: ViewState,
        action: DeselectPartner
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        previousState.checkedPartners?.remove(action.partner)
        return previousState.copy(checkedPartners = previousState.checkedPartners) to null
    }

    /**
     * The state is left unchanged and the side effect schedules GetAllPartners(true). The new list
     * comes back through the allPartnersState streams, so no follow-up action is returned.
     */
    override fun processRefreshList(
        previousState: ViewState,
        action: RefreshList
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            shopsModel.scheduleWish(ShopsModel.Wish.GetAllPartners(true))
            null
        }
    }

    override fun processSaveFilter(
        previousState: ViewState,
        action: SaveFilter
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Saving before partners or checked partners have arrived saves nothing. CloseFilter
            // is dispatched next, after any wish is scheduled.
            previousState.checkedPartners?.let {
                shopsModel.scheduleWish(ShopsModel.Wish.UpdateCheckedPartners(it))
            }
            CloseFilter
        }
    }

    /**
     * router.pop() is called while reducing and returns a command, and that command runs only when
     * the side-effect lambda is invoked.
     */
    override fun processCloseFilter(
        previousState: ViewState,
        action: CloseFilter
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val popCommand = router.pop()
        return previousState to {
            popCommand()
            null
        }
    }
}
