/*
 * Chooses among three unrelated requests by type, casting any, id and the emitted item to what
 * that branch needs. Type 0 fetches incoming invitations for an AuthState and passes id as a
 * nullable string. Type 1 pays an order through the order repository's API, taking the order from
 * id and the request body from the emitted item. Any other type takes a cached wallet account
 * result, then either reuses its banner or loads a user preview through the wallet repository's
 * apiGate.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import app.wallet.WalletUserPreviewLoader
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl

class MultiSourceRequestFunction(private val type: Int, private val any: Any, private val id: Any?):
    Function<Any, Any> {
    override fun apply(authMessage: Any): Any {
        when(type){
            0 -> {
                return (authMessage as AuthState).run { (any as MiddlewareServerImpl).api.invitationsIncoming(sessionId, contactId, id as String?) }
            }
            1 -> {
                (any as GoOrderCreationRepositoryImpl).run {
                    // id must be an OrderPay, and only its id is sent with the body.
                    return goApi.payOrder(
                        (id as OrderPay).id,
                        authMessage as OrderPayRequestNM
                    )
                }
            }
            else -> {
                return (authMessage as WalletAccountResultDB).run {
                    // Inside with, this is the id string, which reaches WalletUserPreviewLoader as
                    // this@with beside the wallet repository.
                    with(id as String){
                        // Read before the branch, but only the USER_PREVIEW case uses it.
                        val banner = walletAccountResult.banner
                        // A user preview result already carries its banner
                        if(cacheFrom == WalletAccountResultDB.CacheFrom.USER_PREVIEW) Single.just(banner!!)
                        else (any as WalletRepositoryImpl).run { apiGate.onlyAuthorized(WalletUserPreviewLoader(this, this@with)) }
                    }
                }
            }
        }
    }
}
