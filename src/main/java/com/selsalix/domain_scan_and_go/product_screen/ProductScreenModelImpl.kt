/*
 * Turns screen calls into queued requests and exposes bucket data as Rx streams. Each public
 * trigger passes a Request to scheduleRequest; createCommand turns it into a stream of Actions
 * from the repository, and reduceState folds each Action into one State. The two list observables
 * read from that State. The remembered ids, the scanned product and their saves call the
 * repository directly, bypassing the queue and State.
 */
package com.selsalix.domain_scan_and_go.product_screen

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import calsalio.ProductBucketItem
import javax.inject.Inject

class ProductScreenModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    val productScreenRepository: ProductScreenRepository
) :
    ReactiveModel<ProductScreenModelImpl.State, ProductScreenModelImpl.Request, ProductScreenModelImpl.Action>(
        schedulers = schedulers,
        initialState = State()
    ), ProductScreenModel {

    /**
     * The loaded items reach observers only through productBucket, after the GetProductFromBucket
     * action has been reduced into State.
     */
    override fun getProductBucket(bucketId: Long) {
        scheduleRequest(Request.GetBucket(bucketId))
    }

    /**
     * Emits nothing until a GetAllUserBuckets request has stored productBucketInfo, so the
     * non-null assertion cannot throw. distinctUntilChanged drops repeats: a DoNothing from
     * another request re-emits an equal State, and it is filtered out here.
     */
    override val userBucket: Observable<LceStateGeneric<List<ProductBucket>,Throwable>>
        get() =
            stateChanges
                .filter { it.productBucketInfo != null }
                .map { it.productBucketInfo!! }
                .distinctUntilChanged()

    override fun requestAddProductToBucket(bucketId: Long, productId: Long, weight: Double?, code: String) {
        scheduleRequest(Request.AddedInfo(bucketId, productId, weight, code))
    }

    /**
     * Synchronous repository call that leaves State untouched and emits nothing on either
     * observable.
     */
    override fun saveScannedProduct(product: ProductBucketItem) {
        productScreenRepository.saveScannedProduct(product)
    }

    /**
     * Because when is used as an expression over a sealed class, adding a Request subclass will
     * not compile until a branch is added here. The add, create, clear and block branches replace
     * errors with DoNothing, so a failure leaves State unchanged and observers see nothing.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is Request.AddedInfo -> productScreenRepository.sendRequestToAddProductToProdBucket(
                request.bucketId,
                request.productId,
                request.weight,
                request.code
            ).toObservable<Action>()
                .onErrorReturn { Action.DoNothing }

            is Request.DeletedInfo -> productScreenRepository.removeProductFromBucket(
                request.bucketId,
                request.id
            ).toLceEventObservable { Action.DoNothing }

            is Request.CreateBucket -> productScreenRepository.createBucket(request.shopId)
                .toObservable<Action>()
                .onErrorReturn {
                    Action.DoNothing
                }

            is Request.GetBucket -> productScreenRepository.getBucket(request.bucketId)
                .toLceEventObservable { Action.GetProductFromBucket(it) }

            is Request.ClearBucket -> productScreenRepository.sendRequestToRemoveAllProducts(
                request.bucketId
            ).toObservable<Action>()
                .onErrorReturn { Action.DoNothing }
            is Request.GetAllUserBuckets -> productScreenRepository.sendRequestToGetInfoAboutUserProductBuckets()
                .toLceEventObservable { Action.GetAllUserBuckets(it) }
            is Request.BlockBucket -> productScreenRepository.blockBucket(request.bucketId).toObservable<Action>()
                .onErrorReturn { Action.DoNothing }
        }
    }

    /**
     * Same pattern as userBucket: stays silent until a GetBucket result has been reduced into
     * productBucketList.
     */
    override val productBucket: Observable<LceStateGeneric<List<ProductBucketItem>,Throwable>>
        get() =
            stateChanges
                .filter { it.productBucketList != null }
                .map { it.productBucketList!! }
                .distinctUntilChanged()

    /**
     * Only three actions change State: AddProductToBucket copies its four fields,
     * GetProductFromBucket replaces productBucketList and GetAllUserBuckets replaces
     * productBucketInfo. Every other action returns the previous State unchanged, which
     * distinctUntilChanged then suppresses downstream.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.AddProductToBucket -> previousState.copy(
                bucketId = action.bucketId,
                productId = action.productId,
                weight = action.weight,
                code = action.code
                )
            is Action.RemoveProductFromBucket -> previousState
            is Action.GetProductFromBucket -> previousState.copy(productBucketList = action.product)
            is Action.CreateProductBucket -> previousState
            is Action.ClearBucket -> previousState
            is Action.GetAllUserBuckets -> previousState.copy(productBucketInfo = action.product)
            is Action.BlockBucket -> previousState
            Action.DoNothing -> previousState
        }
    }

    /**
     * Every field starts as null. The two Lce fields stay null until their first load, and the
     * observables skip them while they are null.
     */
    data class State(
        val bucketId: Long? = null,
        val productId: Long? = null,
        val weight: Double? = null,
        val code: String? = null,
        val productBucketList: LceStateGeneric<List<ProductBucketItem>,Throwable>? = null,
        val productBucketInfo: LceStateGeneric<List<ProductBucket>,Throwable>? = null
    )

    /**
     * There is one subclass per queued operation. Keep each one in step with its branch in
     * createCommand.
     */
    sealed class Request {
        data class  AddedInfo(
            val bucketId: Long,
            val productId: Long,
            val weight: Double?,
            val code: String
        ) : Request()

        data class BlockBucket(
            val bucketId: Long
        ): Request()

        data class DeletedInfo(val id: Long, val bucketId: Long) : Request()
        data class CreateBucket(val shopId: Long) : Request()
        data class GetBucket(val bucketId: Long) : Request()
        data class ClearBucket(val bucketId: Long) : Request()
        /**
         * Declared as an object because it carries no parameters; it is matched by identity.
         */
        object GetAllUserBuckets : Request()

    }

    /**
     * As with Request, the exhaustive when in reduceState must gain a branch for every new
     * subclass.
     */
    sealed class Action {
        data class AddProductToBucket(
            val bucketId: Long,
            val productId: Long,
            val weight: Double?,
            val code: String
        ) : Action()
        data class BlockBucket(
            val bucketId: Long
        ): Action()
        data class ClearBucket(val bucketId: Long) : Action()
        data class RemoveProductFromBucket(val id: Long, val bucketId: Long) : Action()
        data class GetProductFromBucket(val product: LceStateGeneric<List<ProductBucketItem>,Throwable>) : Action()
        data class GetAllUserBuckets(val product: LceStateGeneric<List<ProductBucket>,Throwable>) : Action()
        data class CreateProductBucket(val product: LceStateGeneric<ProductBucketItem,Throwable>) : Action()
        object DoNothing : Action()
    }

    override fun blockProductBucket(bucketId: Long) {
        scheduleRequest(Request.BlockBucket(bucketId))
    }

    override fun clearBucket(bucketId: Long) {
        scheduleRequest(Request.ClearBucket(bucketId))
    }

    override fun createBucket(shopId: Long) {
        scheduleRequest(Request.CreateBucket(shopId))
    }

    override fun deleteItem(itemId: Long, bucketId: Long) {
        scheduleRequest(Request.DeletedInfo(itemId, bucketId))
    }

    /**
     * Read from the repository on each access rather than from State, so it reflects the last
     * saveLastBucketId value.
     */
    override val lastProductBucketId: Long
        get() = productScreenRepository.bucketId

    override val lastShopId: Long
        get() = productScreenRepository.shopId

    override val scannedProduct: ProductBucketItem
        get() = productScreenRepository.scannedProduct

    override fun getUserProductBucket() {
        scheduleRequest(Request.GetAllUserBuckets)
    }

    /**
     * Writes straight to the repository without a request, so no Action is produced and State does
     * not change.
     */
    override fun saveLastBucketId(bucketId: Long) {
        return productScreenRepository.saveBucketId(bucketId)
    }

    override fun saveLastShopId(shopId: Long) {
        return productScreenRepository.saveShopId(shopId)
    }

}
