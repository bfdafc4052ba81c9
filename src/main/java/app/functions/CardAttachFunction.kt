/*
 * Runs one of three mapping jobs as a single RxJava Function. caseId picks the branch, and that
 * branch casts first, second and the incoming element to the types it needs. A caseId paired with
 * captured values of the wrong type fails with ClassCastException when apply runs.
 */
package app.functions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.errors.network.AttachCardError
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

/** Shared mapping function; [caseId] selects which of the captured pairs it works on. */
class CardAttachFunction(
        @JvmField val caseId: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Function<Any, Any> {
    /**
     * Only 0 and 1 are matched exactly, so any other caseId, not just 2, takes the card-attach
     * branch.
     */
    override fun apply(input: Any): Any = when (caseId) {
        0 -> {
            val adapter = first as RxJava2CallAdapterFactory.ErrorMappingCallAdapter
            val call = second as Call<*>
            val error = input as Throwable
            // Passes the adapter's retrofit, the error and the original call's request to
            // errorMapper, then emits the result as a failed Single; that result must be a
            // Throwable or the cast throws.
            Single.error<Any>(adapter.errorMapper.invoke(adapter.retrofit, error, call.request()) as Throwable)
        }
        1 -> {
            val server = first as MiddlewareServerImpl
            val type = second as TicketType
            val state = input as AuthState
            // Session and contact ids come from the emitted AuthState, and the ticket type is the
            // captured value.
            server.api.getTickets(state.sessionId, state.contactId, type)
        }
        else -> {
            val model = first as ProfileModelImpl
            val request = second as ProfileModelImpl.Request.AttachCard
            // An empty card list passes the all check, so a user with no cards may attach one.
            val cards = input as List<Profile.ProfileCard>
            // A new card may only be attached while every existing card is virtual
            if (cards.all { it.isVirtual }) model.profileRepository.attachCard(request.cardNumber)
            else Completable.error(AttachCardError.AlreadyCardExist())
        }
    }
}
