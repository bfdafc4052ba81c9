/*
 * Routes three unrelated callback interfaces through one class, using the untyped target and an
 * integer kind. Only onRefresh looks at kind. subscribe always treats target as a Retrofit Call,
 * and create always treats it as an EventListener, so a target of another type fails with
 * ClassCastException.
 */
package app.dispatch3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.EventListener
import coil.request.ImageRequest
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import retrofit2.Call
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.sale.mvi.list.EVENT_REFRESH_SALES
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsController
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen
import unnamed.ErrorMessage

// Shared callback; [kind] selects which target type [target] holds for the multi-case callbacks.
class MultiCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) :
    EventListener.Factory,
    CompletableOnSubscribe,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 6 refreshes the sale list and kind 4 the ticket pages. Every other kind, including
     * unexpected values, is treated as the invitations screen.
     */
    override fun onRefresh() {
        when (kind) {
            6 -> {
                val self = target as SaleListController
                self.binding.saleListRecyclerSwipe.isRefreshing = false
                self.eventsRelay.accept(Pair(EVENT_REFRESH_SALES, Unit))
            }
            4 -> {
                // Unlike the other two branches, this one pushes the refresh event before it stops
                // the swipe indicator.
                val self = target as TicketController
                self.eventsRelay.accept(Pair(1, Unit))
                self.binding.ticketsContainer.isRefreshing = false
            }
            else -> {
                val self = target as InvitationsController
                self.binding.controllerInvitationsSwipe.isRefreshing = false
                self.eventsRelay.accept(Pair(InvitationsScreen.EVENT_REFRESH, Unit))
            }
        }
    }

    /**
     * Runs the HTTP call synchronously on the subscribing thread and throws away the response
     * body. Only whether an exception occurs matters here.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val call = target as Call<*>
        try {
            call.execute()
        } catch (e: Exception) {
            // A null exception message becomes an empty string. Only Exception subclasses are
            // caught, so Errors propagate out of subscribe.
            emitter.onError(ErrorMessage.IOException(e.message ?: ""))
        }
        emitter.onComplete()
    }

    /**
     * Ignores the request and hands out the same listener instance for every image request.
     */
    override fun create(request: ImageRequest): EventListener = target as EventListener
}
