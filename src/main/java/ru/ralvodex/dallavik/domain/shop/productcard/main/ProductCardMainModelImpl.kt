/*
 * Loads product details through the ReactiveModel request, command and reduce cycle.
 * fetchProductDetails schedules a ProductDetailsRequest. createCommand maps it to a repository
 * call that emits ProductDetailsUpdated actions. reduceState copies each action's state into
 * ProductCardState, and productDetails republishes that field from stateChanges.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardAction.DoNothing
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardAction.ProductDetailsUpdated
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardRequest.ProductDetailsRequest
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository

class ProductCardMainModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val productRepository: ProductRepository
) : ReactiveModel<ProductCardState, ProductCardRequest, ProductCardAction>(ProductCardState(), schedulers),
    ProductCardMainModel {

    /**
     * Skips the initial null state, and distinctUntilChanged drops repeats so subscribers see each
     * load state once even if the state is re-emitted unchanged.
     */
    override val productDetails: Observable<LceStateGeneric<ProductDetail, Throwable>> = stateChanges
        .filter { it.productDetails != null }
        .map { it.productDetails!! }
        .distinctUntilChanged()

    override fun fetchProductDetails(productId: Int) = scheduleRequest(ProductDetailsRequest(productId))

    /**
     * The when needs no else branch because ProductDetailsRequest is the only subclass of the
     * sealed request type.
     */
    override fun createCommand(request: ProductCardRequest, state: ProductCardState): Observable<ProductCardAction> = when (request) {
        is ProductDetailsRequest ->
            productRepository.getProductDetails(request.productId).toLceEventObservable { ProductDetailsUpdated(it) }
    }

    override fun reduceState(previousState: ProductCardState, action: ProductCardAction): ProductCardState = when (action) {
        is ProductDetailsUpdated -> previousState.copy(productDetails = action.state)
        // Returns the same state, so productDetails and its observers are unaffected.
        DoNothing -> previousState
    }
}
