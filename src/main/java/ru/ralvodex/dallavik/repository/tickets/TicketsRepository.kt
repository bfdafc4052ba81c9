/*
 * Declares the ticket and coupon operations: reading stored tickets and syncing them from the
 * network, paged and short showcase lists with a separate load-state stream, coupon info, lookup
 * and purchase, games by market, and a stored promo flag. The network and database operations
 * return RxJava sources, so their work starts only on subscription.
 */
package ru.ralvodex.dallavik.repository.tickets

import androidx.paging.PagingData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

interface TicketsRepository {

    fun applyTicket(ticketId: String): Completable

    fun fetchTicketsFromDb(type: TicketType): Single<List<TicketDB>>

    /**
     * Replaces the stored tickets of this type, which is what fetchTicketsFromDb later reads for
     * the same type.
     */
    fun syncTickets(type: TicketType): Completable

    fun fetchShowcase(pageSize: Int, type: TicketType) : Observable<PagingData<Showcase>>

    fun fetchCouponInfo() : Single<CouponInfoModel>

    fun fetchCoupon(emissionId: String): Single<CouponModel>

    fun purchaseCoupon(couponId: String): Single<Boolean>

    fun fetchGames(market: String): Single<List<GameModel>>

    fun fetchShowcaseShort(): Single<List<Showcase>>

    /**
     * Not tied to one pageSize or type: every pager from fetchShowcase feeds the same stream.
     */
    fun fetchShowcaseState(): Observable<LceStateGeneric<Pageable, Throwable>>

    /**
     * Plain synchronous read and write of a persisted flag, with no Rx wrapping.
     */
    fun getTicketPromoNeverShowAgainState(): Boolean

    fun saveTicketPromoNeverShowAgainState(isNeverShowAgain: Boolean)

}
