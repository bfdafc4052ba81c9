/*
 * Carries out one of two favourite steps, chosen by which constructor built the instance. The
 * server constructor sets type 0. It sends the favourite flag and version for a promotion id to
 * the middleware and turns the resulting Completable into a Single of true. The repository
 * constructor sets type 1 and expects a PromotionFavouriteStatusNM as the emitted item. It stores
 * the favourite status in the database and maps the result through DispatchingFunction with that
 * response and code 9.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import app.event.mapper.DispatchingFunction
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSetFavouriteNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class FavouriteFunction : Function<Any, Any>{
    /**
     * Only the fields set by the chosen constructor get initialised: server stays unset for type 1
     * and repository for type 0, and apply reads only the one that matches type.
     */
    private lateinit var server: MiddlewareServerImpl
    private lateinit var id: String
    private lateinit var repository: SaleRepositoryImpl

    private var isFavourite: Int = 0
    private var version: Int = 0
    /**
     * Selects the branch in apply, 0 for the server constructor and 1 for the repository
     * constructor.
     */
    private var type: Int = 0

    constructor(server:MiddlewareServerImpl, id: String, isFavourite: Int, version: Int) {
        this.type = 0
        this.server = server
        this.id = id
        this.isFavourite = isFavourite
        this.version = version
    }

    /**
     * Here id comes last, while the server constructor takes it second.
     */
    constructor(repository:SaleRepositoryImpl, isFavourite:Int, version: Int, id: String) {
        this.type = 1
        this.repository = repository
        this.version = version
        this.isFavourite = isFavourite
        this.id = id
    }

    override fun apply(authStateMessage: Any): Any {
        when (type) {
            0 -> {
                // toSingleDefault(true) gives callers a value to map on once the request
                // completes, not just a completion signal.
                return server.api.setFavourite(
                    (authStateMessage as AuthState).sessionId,
                    authStateMessage.contactId,
                    MiddlewareSetFavouriteNM(id, isFavourite, version)
                ).toSingleDefault(true)
            }

            else -> {
                // Falls back to the known version when the response carries none
                return repository.setPromotionFavouriteStatusToDb(
                    isFavourite,
                    (authStateMessage as PromotionFavouriteStatusNM).data.favoriteVersion ?: version,
                    id
                )
                    .map(DispatchingFunction(authStateMessage, 9))
            }
        }
    }

}
