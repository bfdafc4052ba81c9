/*
 * Implements the purchase list model as a reactive state machine in which each public method only
 * wraps its arguments in a Request and queues it with scheduleRequest. createCommand turns a
 * request and the current State into an Observable of Actions, mostly by calling the repository
 * and converting results with a mapper through toLceEventObservable. reduceState then folds each
 * Action into the next State. Subscribers see the list and the templates as two filtered
 * projections of stateChanges.
 */
package ru.ralvodex.dallavik.domain.purchases

import io.reactivex.Observable

import javax.inject.Inject

import purchases.AddPurchaseAction
import purchases.ChangePurchaseNameAction
import purchases.ExchangePurchaseAction
import purchases.HidePurchasedAction
import purchases.ListUpdatedAltMapper
import purchases.ListUpdatedMapper
import purchases.ListUpdatedSecondaryMapper
import purchases.RemoveHiddenAction
import purchases.RemovePurchaseAction
import purchases.RemovePurchaseFromSaleAction
import purchases.SavePurchasesFunction
import purchases.SetListNameAction
import purchases.SetPurchasedAction
import purchases.SetVisibleAction
import purchases.TemplatesUpdatedMapper

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepository

/**
 * Starts from State(), and list edits only take effect once the list field holds content.
 */
class PurchasesModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    internal val repository: PurchasesRepository
) : ReactiveModel<State, Request, Action>(State(), schedulers), PurchasesModel {
    /**
     * Projects the templates part of every state change, skipping states without templates and
     * consecutive equal values, so a change that touches only the list emits nothing here.
     */
    private val templatesChanges = stateChanges
        .filter { it.templates != null }
        .map { it.templates!! }
        .distinctUntilChanged()

    /**
     * Same projection for the list, so a template load does not re-emit the list.
     */
    private val listChanges = stateChanges
        .filter { it.list != null }
        .map { it.list!! }
        .distinctUntilChanged()

    /**
     * Shared path for list edits: it applies function to the loaded content and pushes the result
     * through the repository and then SavePurchasesFunction. If the list is null or not content,
     * for example still loading when addPurchase is called, it emits NothingToUpdate and the edit
     * is dropped.
     */
    fun updateList(
        state: State,
        function: (FuturePurchaseList) -> FuturePurchaseList,
        saveImmediate: Boolean
    ): Observable<Action> {
        val list = state.list
        return when {
            list != null && list.isContent -> {
                // function works on the snapshot held in state, so each edit is based on the list
                // as it was when this command was created.
                val listContent = function(list.asContent())
                repository.updatePurchases(listContent)
                    .flatMap(SavePurchasesFunction(saveImmediate, this))
                    .toLceEventObservable(ListUpdatedSecondaryMapper)
            }
            else -> Observable.just<Action>(Action.NothingToUpdate)
        }
    }

    override fun addPurchase(name: String, saleInfo: FuturePurchaseSaleInfo?, saveImmediate: Boolean) {
        scheduleRequest(Request.AddPurchase(name, saleInfo, saveImmediate))
    }

    override fun changeName(id: String, newName: String) {
        scheduleRequest(Request.ChangeName(id, newName))
    }

    override fun exchangePurchases(idA: String, idB: String) {
        scheduleRequest(Request.ExchangePurchase(idA, idB))
    }

    override fun fetchTemplates(value: String) {
        scheduleRequest(Request.FetchTemplates(value))
    }

    override fun removePurchase(id: String) {
        scheduleRequest(Request.RemovePurchase(id))
    }

    override fun setListName(name: String) {
        scheduleRequest(Request.SetListName(name))
    }

    override fun setPurchased(id: String, purchased: Boolean) {
        scheduleRequest(Request.SetPuchased(id, purchased))
    }

    override fun setVisible(id: String, visible: Boolean) {
        scheduleRequest(Request.SetVisible(id, visible))
    }

    override fun updatePurchaseList(list: FuturePurchaseList) {
        scheduleRequest(Request.UpdatePuchaseList(list))
    }

    /**
     * Turns each request plus the current state into a stream of actions. Most edits go through
     * updateList, while fetches and save call the repository directly and convert results with
     * their own mapper.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> = when (request) {
        is Request.FetchPurchaseList -> repository.getPurchases(true)
            .toLceEventObservable(ListUpdatedMapper)
        is Request.UpdatePuchaseList -> {
            // Requires a list in state: a null list throws here instead of yielding
            // NothingToUpdate the way updateList does.
            val list = state.list!!
            repository.updatePurchases(list.asContent())
                .flatMap(SavePurchasesFunction(false, this))
                .toLceEventObservable(ListUpdatedSecondaryMapper)
        }
        is Request.AddPurchase -> updateList(state, AddPurchaseAction(request), request.saveImmediate)
        is Request.RemovePurchaseFromSale -> updateList(state, RemovePurchaseFromSaleAction(request), request.saveImmediate)
        is Request.RemovePurchase -> updateList(state, RemovePurchaseAction(request), false)
        is Request.ExchangePurchase -> updateList(state, ExchangePurchaseAction(request), false)
        is Request.SetPuchased -> updateList(state, SetPurchasedAction(request), false)
        is Request.SetVisible -> updateList(state, SetVisibleAction(request), false)
        is Request.ClearHidden -> updateList(state, RemoveHiddenAction, false)
        is Request.SetListName -> updateList(state, SetListNameAction(request), false)
        is Request.Save -> {
            val list = state.list
            when {
                // With content, the list is saved and re-emitted as the success value. Otherwise
                // singleOrError on an empty source signals NoSuchElementException, which reaches
                // ListUpdatedAltMapper as the failure.
                list != null && list.isContent -> repository.save(list.asContent()).toSingleDefault(list.asContent())
                else -> Observable.empty<FuturePurchaseList>().singleOrError()
            }
                .toLceEventObservable(ListUpdatedAltMapper)
        }
        is Request.HidePurchased -> updateList(state, HidePurchasedAction, false)
        is Request.ChangeName -> updateList(state, ChangePurchaseNameAction(request), false)
        is Request.FetchTemplates -> repository.getTemplates(request.value).toLceEventObservable(TemplatesUpdatedMapper)
    }

    /**
     * ListUpdated and TemplatesUpdated each replace only their own field. NothingToUpdate returns
     * the same state object, so the distinctUntilChanged streams above emit nothing.
     */
    override fun reduceState(previousState: State, action: Action): State = when (action) {
        is Action.ListUpdated -> previousState.copy(list = action.list)
        is Action.NothingToUpdate -> previousState
        is Action.TemplatesUpdated -> previousState.copy(templates = action.items)
    }

    override fun clearHidden() {
        scheduleRequest(Request.ClearHidden)
    }

    override fun fetchPurchaseList(cacheOnly: Boolean) {
        scheduleRequest(Request.FetchPurchaseList(cacheOnly))
    }

    override val puchaseListState: Observable<LceStateGeneric<FuturePurchaseList, Throwable>>
        get() = listChanges

    override val templates: Observable<LceStateGeneric<List<FuturePurshase>, Throwable>>
        get() = templatesChanges

    override fun hidePurchased() {
        scheduleRequest(Request.HidePurchased)
    }

    /**
     * Sales are identified by an Int, unlike purchases, which use String ids.
     */
    override fun removePurchaseFromSale(saleId: Int, saveImmediate: Boolean) {
        scheduleRequest(Request.RemovePurchaseFromSale(saleId, saveImmediate))
    }

    override fun save() {
        scheduleRequest(Request.Save)
    }
}
