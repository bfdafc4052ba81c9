/*
 * Holds the tickets, coupons, short showcase and promo-flag screens' data as one immutable State
 * and exposes each part as a stream. Most public calls only queue a Request through
 * scheduleRequest. createCommand turns that Request into an Observable of Actions built from
 * repository calls, and reduceState folds each Action into a new copy of State. The exposed
 * observables read stateChanges, skip parts still null and emit only when their own part changes.
 * Two calls skip this loop: fetchShowcase returns paged data straight from the repository, and
 * saveTicketPromoNeverShowAgainState writes straight to it.
 */
package ru.ralvodex.dallavik.domain.tickets

import androidx.paging.PagingData
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets
import ru.ralvodex.dallavik.repository.tickets.TicketsRepository

/**
 * Starts from State(), where every part is null, so none of the state observables emits until its
 * first Action has been reduced.
 */
class ModelTicketsImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val ticketsRepository: TicketsRepository,
    private val connectivityService: ConnectivityService
) : ReactiveModel<ModelTicketsImpl.State, ModelTicketsImpl.Request, ModelTicketsImpl.Action>(
    State(),
    schedulers
), ModelTickets {

    override fun fetchCouponInfo() {
        scheduleRequest(Request.FetchCouponInfo)
    }

    override fun fetchCoupon(emissionId: String) {
        scheduleRequest(Request.FetchCoupon(emissionId))
    }

    /**
     * Only reads the stored tickets; use syncTickets to also run the repository sync before a
     * second read.
     */
    override fun fetchTickets(type: TicketType) {
        scheduleRequest(Request.FetchTickets(type))
    }

    override fun syncTickets(type: TicketType) {
        scheduleRequest(Request.SyncTickets(type))
    }

    override fun fetchShowcase(type: TicketType): Observable<PagingData<Showcase>> {
        // Pages are requested with a page size of 10 and are not routed through State, so each
        // call returns a new paged stream.
        return ticketsRepository.fetchShowcase(10, type)
    }

    override fun fetchShowcaseShort() {
        scheduleRequest(Request.FetchShowcaseShort)
    }

    override fun fetchTicketPromoNeverShowAgainState() {
        scheduleRequest(Request.FetchTicketNeverShowAgainState)
    }

    override fun purchaseCoupon(couponId: String) {
        scheduleRequest(Request.PurchaseCoupon(couponId))
    }

    override fun applyTicket(ticketId: String) {
        scheduleRequest(Request.ApplyTicket(ticketId))
    }

    /**
     * Writes straight to the repository without producing an Action, so
     * ticketPromoNeverShowAgainState keeps its old value until fetchTicketPromoNeverShowAgainState
     * is called again.
     */
    override fun saveTicketPromoNeverShowAgainState(neverShowAgain: Boolean) {
        ticketsRepository.saveTicketPromoNeverShowAgainState(neverShowAgain)
    }

    /**
     * Unlike the getters below, this is assigned once at construction, so every subscriber shares
     * the same repository stream.
     */
    override val showcaseState: Observable<LceStateGeneric<Pageable, Throwable>> = ticketsRepository.fetchShowcaseState()

    /**
     * Each access builds a new chain. distinctUntilChanged stops re-emission when some other part
     * of State changes, because every reduce emits a whole new State even if this part is
     * unchanged.
     */
    override val showcaseShortState: Observable<LceStateGeneric<List<Showcase>, Throwable>>
        get() = stateChanges
            .filter { it.shortShowcase != null }
            .map { it.shortShowcase!! }
            .distinctUntilChanged()

    override val ticketPromoNeverShowAgainState: Observable<Boolean>
        get() = stateChanges
            .filter { it.ticketPromoDoNotShowAgain != null }
            .map { it.ticketPromoDoNotShowAgain!! }
            .distinctUntilChanged()

    override val purchaseCouponState: Observable<LceStateGeneric<Boolean, Throwable>>
        get() = stateChanges
            .filter { it.purchaseCouponState != null }
            .map { it.purchaseCouponState!! }
            .distinctUntilChanged()

    override val ticketsState: Observable<LceStateGeneric<Tickets, Throwable>>
        get() = stateChanges
            .filter { it.state != null }
            .map { it.state!! }
            .distinctUntilChanged()

    override val couponState: Observable<LceStateGeneric<CouponModel, Throwable>>
        get() = stateChanges
            .filter { it.couponState != null }
            .map { it.couponState!! }
            .distinctUntilChanged()

    override val couponInfoState: Observable<LceStateGeneric<CouponInfoModel, Throwable>>
        get() = stateChanges
            .filter { it.couponInfoState != null }
            .map { it.couponInfoState!! }
            .distinctUntilChanged()

    override val ticketApplyState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges
            .filter { it.applyTicketState != null }
            .map { it.applyTicketState!! }
            .distinctUntilChanged()

    /**
     * Maps each Request to the Actions it produces. All branches except the promo flag wrap their
     * source in toLceEventObservable, so their Actions carry LCE states rather than raw results.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.FetchTickets -> {
                // Each stored row is mapped to domain form and paired with the requested type, so
                // Tickets always records which TicketType it was loaded for.
                ticketsRepository.fetchTicketsFromDb(request.type)
                    .map { it.mapToDomain() }
                    .map { Tickets(it, request.type) }
                    .toLceEventObservable { Action.UpdateTickets(it) }
            }
            is Request.SyncTickets -> {
                // Merges two sources. The first is the stored tickets, available right away. The
                // second is the same read repeated after the sync. onErrorComplete turns a failed
                // sync into completion, so the second read still runs. For example, if the sync
                // fails, subscribers get the cached Tickets twice and no error.
                Observable.mergeArray(
                    ticketsRepository.fetchTicketsFromDb(request.type).toObservable(),
                    ticketsRepository.syncTickets(request.type)
                        .onErrorComplete()
                        .andThen(ticketsRepository.fetchTicketsFromDb(request.type))
                        .toObservable()
                )
                    .map { it.mapToDomain() }
                    .map { Tickets(it, request.type) }
                    .toLceEventObservable { Action.UpdateSyncState(it) }
            }
            is Request.FetchCouponInfo -> {
                ticketsRepository.fetchCouponInfo()
                    .toLceEventObservable { Action.UpdateCouponInfo(it) }
            }
            is Request.FetchCoupon -> {
                ticketsRepository.fetchCoupon(request.emissionId)
                    .toLceEventObservable { Action.UpdateCoupon(it) }
            }
            is Request.FetchShowcaseShort -> {
                ticketsRepository.fetchShowcaseShort().toLceEventObservable { Action.UpdateShortShowcase(it) }
            }
            is Request.PurchaseCoupon -> {
                ticketsRepository.purchaseCoupon(request.couponId).toLceEventObservable { Action.UpdatePurchaseCouponState(it) }
            }
            is Request.FetchTicketNeverShowAgainState -> {
                // The repository getter runs while the command is being built, not on
                // subscription, and its Boolean is emitted as-is with no loading or error state.
                Observable.just(Action.TicketPromoNeverShowAgainState(ticketsRepository.getTicketPromoNeverShowAgainState()))
            }
            is Request.ApplyTicket -> {
                ticketsRepository.applyTicket(request.ticketId).toLceEventObservable { Action.ApplyTicketState(it) }
            }
        }
    }

    /**
     * Each Action replaces exactly one part of State and copy keeps all other parts as they were.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.UpdateTickets -> {
                previousState.copy(
                    state = action.state
                )
            }
            is Action.UpdateSyncState -> {
                // Shares the same part as UpdateTickets, so ticketsState shows results from both
                // fetchTickets and syncTickets, and whichever reduces last wins.
                previousState.copy(
                    state = action.state
                )
            }
            is Action.UpdateCouponInfo -> {
                previousState.copy(
                    couponInfoState = action.couponInfoState
                )
            }
            is Action.UpdateCoupon -> {
                previousState.copy(
                    couponState = action.couponState
                )
            }
            is Action.UpdateShortShowcase -> {
                previousState.copy(
                    shortShowcase = action.state
                )
            }
            is Action.UpdatePurchaseCouponState -> {
                previousState.copy(
                    purchaseCouponState = action.state
                )
            }
            is Action.TicketPromoNeverShowAgainState -> {
                // This is the only path that sets the flag in State; saving it does not reach
                // here.
                previousState.copy(
                    ticketPromoDoNotShowAgain = action.state
                )
            }
            is Action.ApplyTicketState -> {
                previousState.copy(
                    applyTicketState = action.state
                )
            }
        }
    }

    /**
     * Requests carry only the arguments their command needs. Parameterless ones are objects, so
     * repeated calls produce equal Requests.
     */
    sealed class Request {
        data class FetchTickets(val type: TicketType) : Request()

        data class SyncTickets(val type: TicketType) : Request()

        object FetchCouponInfo : Request()

        object FetchShowcaseShort : Request()

        object FetchTicketNeverShowAgainState : Request()

        data class FetchCoupon(val emissionId: String) : Request()

        data class PurchaseCoupon(val couponId: String) : Request()

        data class ApplyTicket(val ticketId: String) : Request()
    }

    /**
     * Every Action carries the new value for one State part; reduceState matches on them
     * exhaustively, so a new Action needs a branch there.
     */
    sealed class Action {
        data class UpdateTickets(val state: LceStateGeneric<Tickets, Throwable>) : Action()
        data class UpdateSyncState(val state: LceStateGeneric<Tickets, Throwable>) : Action()
        data class UpdateCouponInfo(val couponInfoState: LceStateGeneric<CouponInfoModel, Throwable>) : Action()
        data class UpdateCoupon(val couponState: LceStateGeneric<CouponModel, Throwable>) : Action()
        data class UpdateShortShowcase(val state: LceStateGeneric<List<Showcase>, Throwable>) : Action()
        data class UpdatePurchaseCouponState(val state: LceStateGeneric<Boolean, Throwable>) : Action()
        data class TicketPromoNeverShowAgainState(val state: Boolean): Action()
        data class ApplyTicketState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    }

    /**
     * A null part means its data was never requested in this model's lifetime. The state getters
     * filter these out rather than emit nulls.
     */
    data class State(
        val state: LceStateGeneric<Tickets, Throwable>? = null,
        val couponInfoState: LceStateGeneric<CouponInfoModel, Throwable>? = null,
        val couponState: LceStateGeneric<CouponModel, Throwable>? = null,
        val showcase: PagingData<Showcase>? = null,
        val shortShowcase: LceStateGeneric<List<Showcase>, Throwable>? = null,
        val purchaseCouponState: LceStateGeneric<Boolean, Throwable>? = null,
        val ticketPromoDoNotShowAgain: Boolean? = null,
        val applyTicketState: LceStateGeneric<Unit, Throwable>? = null,
    )
}
