/*
 * Turns product-search and manual-entry requests into reactive state: searchProduct and
 * getManualenterEnabled schedule requests, createCommand maps each to a repository Single wrapped
 * as LCE events, and reduceState stores each event in its own State field. Observers read
 * manualEnterEnabled and searchedProduct, which skip fields that are still null. selectShop writes
 * the shop id that later searches read when their command is built.
 */
package com.selsalix.domain_price_checker.shop_scan

import android.annotation.SuppressLint
import com.selsalix.domain_price_checker.shop_select.ShopPersistence
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable

@SuppressLint("CheckResult")
class ProductScannerModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val productsRepository: ProductsRepository,
    private val shopPersistence: ShopPersistence
) : ReactiveModel<ProductScannerModelImpl.State, ProductScannerModelImpl.Request, ProductScannerModelImpl.Action>(
    State(), schedulers
), ProductScannerModel {
    /**
     * Emits nothing until a GetManualEnterEnabled request has filled the field;
     * distinctUntilChanged drops any value equal to the previous one.
     */
    override val manualEnterEnabled: Observable<LceStateGeneric<Boolean, Throwable>>
        get() = stateChanges
            .filter { it.manualEnterEnabled != null }
            .map { it.manualEnterEnabled!! }
            .distinctUntilChanged()

    override val searchedProduct: Observable<LceStateGeneric<Product, Throwable>>
        get() = stateChanges
            .filter { it.searchedProduct != null }
            .map { it.searchedProduct!! }
            .distinctUntilChanged()

    override fun searchProduct(code: String, isPriceChecker: Boolean) = scheduleRequest(Request.SearchProduct(code, isPriceChecker))
    override fun selectShop(id: String) {
        // Not part of State, so nothing is emitted; only searches whose command is created after
        // this call see the new id.
        shopPersistence.selectedShopId = id
    }

    override fun createCommand(
        request: Request,
        state: State
    ): Observable<Action> = when (request) {
        is Request.SearchProduct -> {
            val code = request.code
            val isPriceChecker = request.isPriceChecker
            // With no shop selected, the search still runs, using "0" as the shop id.
            val shopId = shopPersistence.selectedShopId ?: "0"
            productsRepository.searchProductByCode(shopId, code, isPriceChecker).toLceEventObservable { Action.ProductSearchComplete(it) }
        }
        is Request.GetManualEnterEnabled -> {
            productsRepository.manualEnterEnabled.toLceEventObservable { Action.ManualEnterEnabled(it) }
        }
    }

    /**
     * Each action replaces only its own field; copy keeps the other field's last value.
     */
    override fun reduceState(previousState: State, action: Action) = when (action) {
        is Action.ProductSearchComplete -> previousState.copy(searchedProduct = action.product)
        is Action.ManualEnterEnabled -> previousState.copy(manualEnterEnabled = action.enabled)
    }

    override fun getManualenterEnabled() {
        scheduleRequest(Request.GetManualEnterEnabled)
    }

    sealed class Request {
        class SearchProduct(val code: String, val isPriceChecker: Boolean) : Request()
        object GetManualEnterEnabled: Request()
    }

    /**
     * A null field means that request has not been scheduled yet, so the getters above filter it
     * out.
     */
    data class State(
        val searchedProduct: LceStateGeneric<Product, Throwable>? = null,
        val manualEnterEnabled: LceStateGeneric<Boolean, Throwable>? = null
    )

    sealed class Action {
        class ProductSearchComplete(val product: LceStateGeneric<Product, Throwable>) : Action()
        class ManualEnterEnabled(val enabled: LceStateGeneric<Boolean, Throwable>) : Action()
    }
}
