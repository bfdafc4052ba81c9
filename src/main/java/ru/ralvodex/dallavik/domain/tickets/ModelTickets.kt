/*
 * Contract of the tickets domain model. Most calls return nothing, and their results are exposed
 * as observable LceStateGeneric streams that carry either a value or a Throwable. fetchShowcase is
 * the exception: it returns its paged data directly.
 */
package ru.ralvodex.dallavik.domain.tickets

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets

interface ModelTickets {
    val ticketsState: Observable<LceStateGeneric<Tickets, Throwable>>
    val showcaseShortState: Observable<LceStateGeneric<List<Showcase>, Throwable>>
    /**
     * A plain Boolean stream, not wrapped in a state like the others.
     */
    val ticketPromoNeverShowAgainState: Observable<Boolean>
    val couponState: Observable<LceStateGeneric<CouponModel, Throwable>>
    val couponInfoState: Observable<LceStateGeneric<CouponInfoModel, Throwable>>
    val ticketApplyState: Observable<LceStateGeneric<Unit, Throwable>>
    /**
     * Carries a Pageable rather than a list, unlike showcaseShortState.
     */
    val showcaseState: Observable<LceStateGeneric<Pageable, Throwable>>
    fun fetchTickets(type: TicketType)
    /**
     * Unlike the other fetch calls, this returns its paged results directly instead of through a
     * state stream.
     */
    fun fetchShowcase(type: TicketType): Observable<PagingData<Showcase>>
    fun syncTickets(type: TicketType)
    fun fetchShowcaseShort()
    fun fetchTicketPromoNeverShowAgainState()
    fun saveTicketPromoNeverShowAgainState(neverShowAgain: Boolean)
    fun fetchCoupon(emissionId: String)
    fun fetchCouponInfo()
    fun applyTicket(ticketId: String)
    fun purchaseCoupon(couponId: String)
    /**
     * The purchase result is a Boolean inside the state wrapper, whereas ticketApplyState carries
     * only Unit.
     */
    val purchaseCouponState: Observable<LceStateGeneric<Boolean, Throwable>>
}
