/*
 * Gathers many unrelated mapping steps into one RxJava Function, picks the step by the mode set at
 * construction and casts both the input and the untyped repo to what that step needs. Mode and
 * repo must match; for example, mode 2 needs a list of Bonus and a HistoryRepositoryImpl, and a
 * mismatch throws ClassCastException inside apply. Some modes return a Single for the caller to
 * flatten and others a plain value, so the result is declared as Any?.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemState
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.history.toDB
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.payment.mvi.status.PaymentStatusPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlacePresenter
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsPresenter

/**
 * 0 - profile status info, empty for a guest
 * 1 - cart items to cart item states
 * 2 - replace stored bonuses
 * 3 - resend countdown
 * 4..10 - lce state to ui state of the presenter
 * 11 - locations to ui states
 * else - successful wallet operations
 * */
class StateMapperFunction(val repo:Any?, private val mode:Int): Function<Any, Any?> {

    /**
     * List casts in modes 1, 2 and 11 are unchecked because of type erasure, so a wrong element
     * type fails only when an element is read.
     */
    override fun apply(p0: Any): Any? = when(mode){
        0-> getMiddlewareProfileStatus(p0 as AuthState, repo as MiddlewareServerImpl)
        1-> getCartState(p0 as List<CartItem>, repo as ShoppingCartModelImpl)
        2-> saveBonuses(p0 as List<Bonus>,repo as HistoryRepositoryImpl)
        3-> toResendTimer( p0 as Unit, repo as OtpConfirmationPresenter)
        // Modes 4 to 10 differ only in which presenter supplies the resource reader passed to
        // toLceStateUi.
        4-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as BonusesTransferPresenter).resourceReader)
        5-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as CardInfoPresenter).resourceReader)
        6-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as PaymentStatusPresenter).resourceReader)
        7-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as NotificationCenterPresenter).resourceReader)
        8-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as GoProductCardPresenter).resourceReader)
        9-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as GoSearchPresenter).resourceReader)
        10-> (p0 as LceStateGeneric<*, Throwable>).toLceStateUi((repo as MarketPlacePresenter).resourceReader)
        // Mode 11 casts the presenter's mapping property to a function over Any? and applies it to
        // each element, keeping the order.
        11-> (p0 as List<*>).map((repo as DeliveryPresenter).mapLocationsToUiStates as (Any?) -> Any?)
        else -> getLoadOperationIntent(p0 as Unit, repo as OperationsPresenter)
    }

    /**
     * A guest gets an empty status info object without a request; every other auth state queries
     * the server with its session and contact IDs.
     */
    private fun getMiddlewareProfileStatus(authState: AuthState, _server:MiddlewareServerImpl): Single<MiddlewareProfileStatusInfoNM>?{
        return when (authState) {
            is GuestState ->
                Single.just(MiddlewareProfileStatusInfoNM())
            else ->
                _server.api.getProfileStatusInfo(authState.sessionId, authState.contactId)
        }
    }
    /**
     * Each cart item becomes a state holding its ID, current unit type and quantity, in the same
     * order as the input.
     */
    private fun getCartState(cartDbItem: List<CartItem>, _repo:ShoppingCartModelImpl): List<ShoppingCartItemState>? {
        return cartDbItem.map { ShoppingCartItemState(it.id, it.cartProductUnit.currentType, it.quantity) }
    }
    private fun saveBonuses(bonusNM: List<Bonus>, appDB:HistoryRepositoryImpl):List<Bonus>? {
        // Clearing before inserting replaces the stored bonuses instead of merging them; items
        // with a null or blank ID are skipped, so three bonuses with one blank ID store two, yet
        // all three are returned.
        appDB.appDatabase.bonusesDao.clear()
        appDB.appDatabase.bonusesDao.add(bonusNM.filterNot { it.id.isNullOrBlank() }.map{toDB(it)})
        return bonusNM
    }
    /**
     * Ignores the Unit trigger and returns the presenter's countdown.
     */
    private fun toResendTimer(operation: Unit, presenter:OtpConfirmationPresenter) = presenter.resendCountdown()
}

/**
 * Helper for the default mode: loads only successful operations, with the page size taken from the
 * presenter's app config.
 */
private fun getLoadOperationIntent(it: Unit, _model:OperationsPresenter)=
    _model.walletHistoryModel.getOperations(
        requiredStatus = OperationStatus.Success,
        pageSize = _model.configApp.userOperationPageSize
    )
