/*
 * Turns three fetch calls into repository requests and keeps their latest loading, content or
 * error states in one immutable State. Each fetch method schedules a Request; createCommand maps
 * it to a repository call whose result toLceEventObservable wraps in the matching Action.
 * reduceState then copies that Action's payload into its own State slot. The three public streams
 * watch stateChanges and each reads only its own slot.
 */
package com.selsalix.domain_scan_and_go.manzana_controller

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

class ManzanaControllerModelImpl @Inject constructor(val repository: ManzanaControllerRepository,
                                                     schedulers: AppSchedulers
) :
    ReactiveModel<ManzanaControllerModelImpl.State, ManzanaControllerModelImpl.Request, ManzanaControllerModelImpl.Action>(
        State(), schedulers),
    ManzanaControllerModel {

    override fun fetchCardBalance(cardNum: String, bucketId: String) {
        scheduleRequest(Request.SendRequestGoGetCardBalance(cardNum, bucketId))
    }

    override fun fetchCardNumber(bucketId: String) {
        scheduleRequest(Request.SendRequestGetCardNumber(bucketId))
    }

    /**
     * payByBonus and couponNums may be null and are passed through to the repository unchanged.
     */
    override fun fetchSoldPriceForBucket(bucketId: Long, cardNum: String, payByBonus: Double?, couponNums: List<String>?) {
        scheduleRequest(Request.SetSoldPriceForBucket(bucketId, cardNum, payByBonus, couponNums))
    }

    /**
     * The null filter skips the initial State, so subscribers get nothing until the first balance
     * result arrives. distinctUntilChanged stops a re-emission when only another slot changes,
     * because the copied State keeps this slot's value, which compares equal.
     */
    override val cardBalance: Observable<LceStateGeneric<ManzanaBalance, Throwable>>
        get() = stateChanges.filter { it.cardBalance != null }.map { it.cardBalance!! }.distinctUntilChanged()

    override val cardNumber: Observable<LceStateGeneric<FriendCard, Throwable>>
        get() = stateChanges.filter { it.cardNumber != null }.map { it.cardNumber!! }.distinctUntilChanged()

    override val soldPriceForBucket: Observable<LceStateGeneric<ManzanaRes, Throwable>>
        get() = stateChanges.filter { it.soldPriceForBucket != null }.map { it.soldPriceForBucket!! }.distinctUntilChanged()

    /**
     * The when has no else branch because Request is sealed. Adding a Request subclass will not
     * compile until it gets a branch here.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when(request) {
            is Request.SetSoldPriceForBucket -> repository.sendRequestToSetSoldPriceForBucket(
                request.bucketId, request.cardNum, request.payByBonus, request.couponNums)
                .toLceEventObservable { Action.GetSoldPriceForBucket(it) }
            is Request.SendRequestGoGetCardBalance -> repository.sendRequestToGetBalance(request.cardNum, request.bucketId)
                .toLceEventObservable { Action.GetCardBalance(it) }
            is Request.SendRequestGetCardNumber -> repository.getCard(request.bucketId)
                .toLceEventObservable { Action.GetCardNumber(it) }
        }
    }

    /**
     * Each Action replaces only its own slot, and copy keeps the other two. For example, a balance
     * result leaves soldPriceForBucket and cardNumber as they were. A null payload clears the
     * slot, and that slot's stream then emits nothing.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when(action) {
            is Action.GetSoldPriceForBucket -> previousState.copy(soldPriceForBucket = action.soldPriceForBucket)
            is Action.GetCardBalance -> previousState.copy(cardBalance = action.cardBalance)
            is Action.GetCardNumber -> previousState.copy(cardNumber = action.friendCard)
        }
    }

    sealed class Request{
        data class SetSoldPriceForBucket(val bucketId: Long,
                                         val cardNum: String,
                                         val payByBonus: Double?,
                                         val couponNums: List<String>?): Request()
        data class SendRequestGoGetCardBalance(val cardNum: String, val bucketId: String): Request()

        data class SendRequestGetCardNumber(val bucketId: String): Request()
    }

    sealed class Action{
        data class GetSoldPriceForBucket(val soldPriceForBucket: LceStateGeneric<ManzanaRes, Throwable>?): Action()
        data class GetCardBalance(val cardBalance: LceStateGeneric<ManzanaBalance, Throwable>?): Action()
        data class GetCardNumber(val friendCard: LceStateGeneric<FriendCard, Throwable>?): Action()
    }

    /**
     * Every slot starts as null, meaning that request has not been made yet.
     */
    data class State(
        val soldPriceForBucket: LceStateGeneric<ManzanaRes, Throwable>? = null,
        val cardBalance: LceStateGeneric<ManzanaBalance, Throwable>? = null,
        val cardNumber: LceStateGeneric<FriendCard, Throwable>? = null
    )

}
