/*
 * Runs repository-side steps for RxJava chains, with caseId choosing among six branches that cast
 * first, second and the element to the types they need. Two branches write state as a side effect.
 * One refreshes the cached profile's cards and stores the first card. Another replaces the stored
 * tickets of one type with a server response. The rest build follow-up sources: a mapped
 * Observable error, an auth-gated Single, an order payment call or a wallet preview.
 */
package app.functions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.mappers5.ActionMapperFunction
import retrofit2.Call
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareTicketResponceNM
import ru.ralvodex.dallavik.data.network.servers.SmartKitGateImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.profile.toCard
import ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl
import ru.ralvodex.dallavik.repository.tickets.TicketsRepositoryImpl
import ru.ralvodex.dallavik.repository.tickets.toDB
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl

/** Shared mapping function; [caseId] selects which of the captured pairs it works on. */
class RepositoryFunction(
        @JvmField val caseId: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (caseId) {
        0 -> {
            val adapter = first as RxJava2CallAdapterFactory.ErrorMappingCallAdapter
            val call = second as Call<*>
            val error = input as Throwable
            // Observable form of the shared error mapping, for call adapters that return
            // Observable.
            Observable.error<Any>(adapter.errorMapper.invoke(adapter.retrofit, error, call.request()) as Throwable)
        }
        1 -> {
            val mapper = first as (Any?, Any?) -> Any?
            val gate = second as SmartKitGateImpl
            val state = input as SmartKitAuthState
            if (state is SmartKitAuthorizedState) {
                // An authorized state is handed to the mapper along with the gate's api, and the
                // result must be a Single.
                mapper(state, gate.api) as Single<*>
            } else {
                // A non-authorized state first resets persistence to a SmartKit guest and then
                // fails the Single.
                gate.sessionPersistence.setAuthState(SmartKitGuestState())
                Single.error<Any>(IllegalStateException("Only authorized user can do this"))
            }
        }
        2 -> {
            val profile = first as Profile
            val repository = second as ProfileRepositoryImpl
            val cards = input as List<Profile.ProfileCard>
            val accountPersistence = repository.accountPersistence
            val cachedProfile = accountPersistence.cachedProfile
            // If no profile is cached, the null stays null; otherwise only the cards field of the
            // copy changes.
            accountPersistence.cachedProfile = cachedProfile?.copy(cards = cards)
            // Only the first card is converted, with the captured profile, and stored. An empty
            // list, or a null from toCard, yields Card.EMPTY and leaves cardPersistence untouched.
            cards.firstOrNull()?.toCard(profile)?.let {
                repository.cardPersistence.setCard(it)
                it
            } ?: Card.EMPTY
        }
        // Pays the captured order by its id, using the emitted request body.
        3 -> (first as OrderRepositoryImpl).api.payOrder((second as OrderPay).id, input as OrderPayRequestNM)
        4 -> {
            val repository = first as TicketsRepositoryImpl
            val type = second as TicketType
            val response = input as MiddlewareTicketResponceNM
            // Null tickets become an empty list, so the clear below still runs and leaves no rows
            // for this type.
            val tickets = response.tickets?.map { t -> t.toDB() } ?: emptyList()
            // Clearing before inserting makes the response replace the stored tickets of this type
            // instead of adding to them.
            repository.database.ticketsDao.clear(type.nameForQuery)
            repository.database.ticketsDao.insert(tickets)
            // Returns Unit because only the database writes matter to the caller.
            Unit
        }
        else -> {
            val repository = first as WalletRepositoryImpl
            // Any caseId other than 0 through 4 reaches this branch; the captured argument may be
            // null and is passed through unchanged.
            val argument = second as String?
            repository.getUserPreview(false, argument).map(ActionMapperFunction(6))
        }
    }
}
