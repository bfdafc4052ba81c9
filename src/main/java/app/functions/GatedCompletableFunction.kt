/*
 * Maps stream elements into follow-up RxJava sources through a single Function, with caseId
 * choosing one of five branches. Each branch casts the captured first and second values and the
 * incoming element to fixed types. Two branches apply a captured two-argument lambda to the
 * emitted SmartKit auth state and a server's api, but only one of them checks the user is
 * authorized first.
 */
package app.functions

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.Call
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.data.network.servers.SmartKitGateImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl

/** Shared mapping function; [caseId] selects which of the captured pairs it works on. */
class GatedCompletableFunction(
        @JvmField val caseId: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (caseId) {
        0 -> {
            val adapter = first as RxJava2CallAdapterFactory.ErrorMappingCallAdapter
            val call = second as Call<*>
            val error = input as Throwable
            // Same error mapping as in the other functions, but emitted as a failed Completable so
            // it fits Completable-returning calls.
            Completable.error(adapter.errorMapper.invoke(adapter.retrofit, error, call.request()) as Throwable)
        }
        1 -> {
            val mapper = first as (Any?, Any?) -> Any?
            val server = second as MiddlewareServerImpl
            val state = input as SmartKitAuthState
            // The mapper runs only for an authorized state, and its result must be a
            // CompletableSource.
            if (state is SmartKitAuthorizedState) {
                mapper(state, server.api) as CompletableSource
            } else {
                // For any other state the stored auth state is reset to a guest before the error
                // is returned, so the session is downgraded as well as the call failing.
                server.sessionPersistence.setAuthState(GuestState())
                Completable.error(IllegalStateException("Only authorized user can do this"))
            }
        }
        2 -> {
            val server = first as MiddlewareServerImpl
            val market = second as String
            val state = input as AuthState
            // The games request takes session and contact ids from the AuthState and the market
            // from the captured string.
            server.api.getGames(state.sessionId, state.contactId, market)
        }
        3 -> {
            val mapper = first as (Any?, Any?) -> Any?
            val gate = second as SmartKitGateImpl
            val state = input as SmartKitAuthState
            // No authorization check here: the mapper gets every state, including a non-authorized
            // one.
            mapper(state, gate.api) as SingleSource<*>
        }
        else -> (first as ShoppingCartCatalogModelImpl).addProductsToCart(second as List<ShoppingCart.Item>, input as ShoppingCart)
    }
}
