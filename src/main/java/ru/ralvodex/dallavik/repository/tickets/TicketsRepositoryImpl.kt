/*
 * Implements the ticket repository by delegating to the middleware server, the Room database and a
 * persisted promo flag. Ticket sync goes from network to database in one transaction, and reads
 * then come from the database by type. Showcase paging builds a fresh data source per refresh, and
 * each source forwards its load states into the injected datasource's relay. fetchShowcaseState
 * exposes that relay's stream.
 */
package ru.ralvodex.dallavik.repository.tickets

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable

import db.AppDatabase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.data.storage.persistence.TicketPromoPersistence
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.repository.datamappers.game.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.showcase.toDomainModel

/**
 * database is internal rather than private, so code in the same module can reach the Room instance
 * directly.
 */
internal class TicketsRepositoryImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    internal val database: AppDatabase,
    private val middlewareServer: MiddlewareServer,
    private val datasource: ShowcaseDataSource,
    private val ticketPromoPersistence: TicketPromoPersistence
) : TicketsRepository {

    override fun applyTicket(ticketId: String): Completable {
        return middlewareServer.applyTicket(ticketId)
    }

    /**
     * Queries by type.nameForQuery, the same key syncTickets clears by, so reads return the rows
     * from the last sync of that type.
     */
    override fun fetchTicketsFromDb(type: TicketType): Single<List<TicketDB>> {
        return database
            .ticketsDao
            .fetch(type.nameForQuery)
            .subscribeOn(schedulers.io)
    }

    override fun syncTickets(type: TicketType): Completable {
        return middlewareServer.fetchTickets(type)
            .map { ticketsNW ->
                // Replace the stored tickets of this type with the fetched ones
                database.runInTransaction {
                    // The clear and the insert share one transaction, so if the mapping or the
                    // insert throws, the clear is rolled back and the old rows stay.
                    database.ticketsDao
                        .clear(type.nameForQuery)
                    // A response whose tickets list is null clears this type and inserts nothing.
                    database.ticketsDao
                        .insert(ticketsNW.tickets.orEmpty().map { it.toDB() })
                }
            }
            .ignoreElement()
            .subscribeOn(schedulers.io)
    }

    /**
     * Paging requires maxSize to be at least pageSize plus twice prefetchDistance. With maxSize 60
     * and prefetch 5, pageSize 50 gives 60 and passes, while pageSize 51 gives 61 and throws when
     * the Pager is built.
     */
    override fun fetchShowcase(pageSize: Int, type: TicketType): Observable<PagingData<Showcase>> {
        return Pager(
            PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = pageSize,
                maxSize = 60
            )
        ) {
            // Paging asks for a new source on every refresh or invalidation; each one keeps this
            // type and passes its load states on to the injected datasource.
            ShowcaseDataSource(middlewareServer).apply {
                setFilter(type)
                state.subscribe(datasource.stateRelay)
            }
        }.observable
            .let { pages ->
                Observable.defer {
                    // defer gives each subscriber its own scope and cache, so one subscriber's
                    // disposal does not cancel another's.
                    val scope = CoroutineScope(Dispatchers.Main)
                    // cachedIn keeps loaded pages in this scope, and doFinally cancels the scope
                    // when the stream completes, errors or is disposed.
                    pages.cachedIn(scope).doFinally { scope.cancel() }
                }
            }
            .map { pagingData -> pagingData.map { it.toDomainModel() } }
    }

    /**
     * No subscribeOn here, unlike the io-bound calls, so it runs on whatever scheduler the server
     * call or the subscriber supplies.
     */
    override fun fetchShowcaseShort(): Single<List<Showcase>> {
        return middlewareServer.fetchShowcaseShort()
            .map { showcases -> showcases.items.map { it.toDomainModel() } }
    }

    override fun fetchCouponInfo(): Single<CouponInfoModel> {
        return middlewareServer
            .fetchCouponInfo()
            .map { it.toModel() }
            .subscribeOn(schedulers.io)
    }

    override fun fetchCoupon(emissionId: String): Single<CouponModel> {
        return middlewareServer
            .fetchCoupon(emissionId)
            .map { it.toModel() }
    }

    /**
     * Emits the response's Status value unchanged.
     */
    override fun purchaseCoupon(couponId: String): Single<Boolean> {
        return middlewareServer
            .purchaseCoupon(couponId)
            .map { it.Status }
    }

    /**
     * Because subscribeOn sets the scheduler for the subscription, the map below it also runs on
     * io.
     */
    override fun fetchGames(market: String): Single<List<GameModel>> {
        return middlewareServer
            .fetchGames(market)
            .subscribeOn(schedulers.io)
            .map { games -> games.map { it.toDomainModel() } }
    }

    /**
     * Reports the load states that every pager's sources pass on to the injected datasource.
     */
    override fun fetchShowcaseState(): Observable<LceStateGeneric<Pageable, Throwable>> {
        return datasource.state
    }

    override fun getTicketPromoNeverShowAgainState(): Boolean {
        return ticketPromoPersistence.neverShowAgainState
    }

    override fun saveTicketPromoNeverShowAgainState(isNeverShowAgain: Boolean) {
        ticketPromoPersistence.neverShowAgainState = isNeverShowAgain
    }
}
