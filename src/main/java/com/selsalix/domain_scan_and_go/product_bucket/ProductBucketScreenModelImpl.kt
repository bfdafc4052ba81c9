/*
 * Runs the product bucket checkout screen through a request, action and state cycle. Each public
 * method wraps its arguments in a Request and passes it to scheduleRequest. createCommand turns a
 * Request into an Observable of Action by calling the bucket or payment repository. reduceState
 * folds each Action into a new immutable State copy, and each read-only Observable property
 * projects one State field so a view can subscribe to a single concern. An action writes only its
 * own field and leaves the others as they were.
 */
package com.selsalix.domain_scan_and_go.product_bucket

import com.selsalix.domain_scan_and_go.payment.PaymentRepository
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl.Action
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl.Action.*
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl.Request
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl.Request.*
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl.State
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard
import ru.ralvodex.dallavik.domain.entities.calsalio.Method
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

/**
 * Dependencies are injected through the constructor. schedulers goes to the base ReactiveModel,
 * and the model starts from a State with every field null.
 */
internal class ProductBucketScreenModelImpl @Inject constructor(
    private val schedulers: AppSchedulers,
    private val productBucketRepository: ProductBucketRepository,
    private val paymentRepository: PaymentRepository,
    private val fbTokenPersistence: MessagingTokenPersistence
) :
    ReactiveModel<State, Request, Action>(
        initialState = State(),
        schedulers = schedulers
    ), ProductBucketScreenModel {

    override fun purchaseBucket(
        bucketId: Long,
        paymentMethod: PaymentMethod,
        email: String,
        fcmToken: String,
        emailSave: Boolean
    ) {
        // The payment type picks the request subtype. A NEW_CARD method becomes
        // PurchaseRequestNewCard, whose command reads paymentMethod.card and passes its bindingId,
        // so a NEW_CARD PaymentMethod must carry a non-null card. Every other type goes through
        // PurchaseRequest without a binding id.
        if (paymentMethod.type == PaymentType.NEW_CARD) {
            scheduleRequest(
                PurchaseRequestNewCard(
                    bucketId = bucketId,
                    paymentMethod = paymentMethod,
                    email = email,
                    fcmToken = fcmToken,
                    emailSave = emailSave
                )
            )
        } else {
            scheduleRequest(
                PurchaseRequest(
                    bucketId = bucketId,
                    paymentMethod = paymentMethod,
                    email = email,
                    fcmToken = fcmToken,
                    emailSave = emailSave
                )
            )
        }
    }

    /**
     * Only the bucket id and the card's bindingId reach the repository. The whole card is kept in
     * the request so the success handler can put it into DeleteBindedCardFromList.
     */
    override fun removeBindedCard(bucketId: Long, removedCard: BindedCard) {
        scheduleRequest(
            RemovePaymentMethod(
                bucketId = bucketId,
                bindedCard = removedCard
            )
        )
    }

    override fun removeProductTypeFromProductBucket(bucketId: Long, productId: Long) {
        scheduleRequest(
            RemoveProductTypeInfo(
                bucketId = bucketId,
                productId = productId
            )
        )
    }

    /**
     * Maps each Request to a stream of Actions. The when is exhaustive over the sealed Request, so
     * adding a Request subtype fails compilation until a branch is added here. Most branches wrap
     * the repository result in the matching Action through toLceEventObservable.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        return when (request) {
            is TokenRequest -> {
                // The token is read from persistence, not from a repository, and its result ends
                // up in State.token.
                fbTokenPersistence.messagingToken.toLceEventObservable {
                    TokenAction(it)
                }
            }
            is PurchaseRequest -> {
                // Both purchase branches produce PurchaseAction. A saved-card purchase and a
                // new-card purchase therefore write the same purchaseStatus field, and a later
                // purchase overwrites the earlier result.
                paymentRepository.createOrder(
                    request.bucketId,
                    request.paymentMethod,
                    request.email,
                    request.fcmToken,
                    request.emailSave
                ).toLceEventObservable {
                    PurchaseAction(it)
                }
            }
            is FetchOrderStatus -> {
                paymentRepository.getOrderStatus(
                    request.bucketId
                ).toLceEventObservable {
                    OrderStatusAction(it)
                }
            }
            is PurchaseRequestNewCard -> {
                // The !! throws NullPointerException when the method has no card; purchaseBucket
                // builds this request only for NEW_CARD methods.
                paymentRepository.createOrder(
                    request.bucketId,
                    request.paymentMethod,
                    request.email,
                    request.fcmToken,
                    request.emailSave, request.paymentMethod.card!!.bindingId
                ).toLceEventObservable {
                    PurchaseAction(it)
                }
            }

            is RemoveProductTypeInfo -> {
                // A failed removal is replaced by a single DoNothing, which reduceState maps back
                // to the same State. The error is not passed downstream as an error and leaves no
                // trace in any State field.
                productBucketRepository.removeProductType(request.bucketId, request.productId)
                    .toObservable<Action>().onErrorReturn { Action.DoNothing }
            }

            is ClearProdBucketInfo -> {
                // Same handling as product-type removal: any failure becomes DoNothing, and State
                // stays as it was.
                productBucketRepository.removeAllProducts(request.bucketId).toObservable<Action>()
                    .onErrorReturn { Action.DoNothing }
            }
            is FetchPaymentMethods -> {
                paymentRepository.getCardBindings(request.bucketId).toLceEventObservable {
                    PaymentMethodsUpdatedAction(it)
                }
            }
            is CloneBucketRequest -> {
                productBucketRepository.cloneBucket(request.shopId, request.oldBucketId)
                    .toLceEventObservable { CloneBucketAction(it) }
            }
            is RemovePaymentMethod -> {
                val bindedCard = request.bindedCard
                // Of the three handlers given to toLceEventObservableMultiple, the first emits
                // DeleteBindedCardFromList with the card captured above. The other two emit
                // DoNothing.
                paymentRepository.unbindCard(request.bucketId, bindedCard.bindingId)
                    .toLceEventObservableMultiple(
                        { Observable.just<Action>(DeleteBindedCardFromList(bindedCard)) },
                        { DoNothing },
                        { DoNothing }
                    )
            }
            is FetchUserInfo -> {
                paymentRepository.getUserInfo().toLceEventObservable { UserInfoUpdatedAction(it) }
            }
            is FetchAvailableMethods -> {
                paymentRepository.getAvailableMethods().toLceEventObservable { AvailableMethods(it) }
            }
        }
    }

    /**
     * Builds each new State with data-class copy and never mutates previousState. Branches that
     * return previousState hand back the same field values, so the distinctUntilChanged property
     * streams emit nothing for them.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.AvailableMethods -> {
                previousState.copy(availableMethods = action.methods)
            }
            DoNothing -> {
                previousState
            }
            is ClearBucket -> {
                previousState
            }
            is RemoveProductType -> {
                previousState
            }
            is PaymentMethodsUpdatedAction -> {
                previousState.copy(bindedCards = action.bindedCards)
            }
            is PurchaseAction -> {
                previousState.copy(purchaseStatus = action.purchaseStatus)
            }
            is CloneBucketAction -> {
                previousState.copy(clonedBucket = action.clonedBucked)
            }
            is DeleteBindedCardFromList -> {
                previousState
            }
            is OrderStatusAction -> {
                // orderStatus and purchaseStatus share the OrderStatus type but stay apart:
                // FetchOrderStatus results land here, and createOrder results land in
                // purchaseStatus.
                previousState.copy(orderStatus = action.orderStatus)
            }
            is UserInfoUpdatedAction -> {
                previousState.copy(userInfo = action.userInfo)
            }
            is TokenAction -> {
                previousState.copy(token = action.token)
            }
        }
    }

    /**
     * The bucket id is the only input. Because createCommand turns a failure into DoNothing, no
     * State field reports how the clearing went.
     */
    override fun clearMyProductBucket(bucketId: Long) {
        scheduleRequest(
            ClearProdBucketInfo(
                bucketId = bucketId
            )
        )
    }

    /**
     * Arguments go in the order shopId then oldBucketId, the same order CloneBucketRequest and the
     * repository call use.
     */
    override fun cloneBucket(shopId: Long, oldBucketId: Long) {
        scheduleRequest(CloneBucketRequest(shopId, oldBucketId))
    }

    override fun fetchAvailableMethods() {
        scheduleRequest(FetchAvailableMethods)
    }

    override fun fetchPaymentMethods(bucketId: Long) {
        scheduleRequest(FetchPaymentMethods(bucketId))
    }

    override fun fetchUserInfo() {
        scheduleRequest(FetchUserInfo)
    }

    override fun requestOrderStatus(bucketId: Long) {
        scheduleRequest(FetchOrderStatus(bucketId))
    }

    override fun tokenRequest() {
        scheduleRequest(TokenRequest)
    }

    /**
     * Every property below follows one pattern: skip states where the field is still null, unwrap
     * it, and drop repeats. For example, after a TokenAction sets token, the next State carries
     * the same availableMethods object as before, so this stream stays silent. It emits again only
     * when a new AvailableMethods action replaces the value.
     */
    override val availableMethods: Observable<LceStateGeneric<List<Method>, Throwable>>
        get() = stateChanges
            .filter { it.availableMethods != null }
            .map { it.availableMethods!! }
            .distinctUntilChanged()

    /**
     * Subscribing before the first PaymentMethodsUpdatedAction yields no items, since the field
     * starts as null.
     */
    override val bindedCards: Observable<LceStateGeneric<List<BindedCard>, Throwable>>
        get() = stateChanges
            .filter { it.bindedCards != null }
            .map { it.bindedCards!! }
            .distinctUntilChanged()

    override val clonedBucket: Observable<LceStateGeneric<CloneBucket, Throwable>>
        get() = stateChanges
            .filter { it.clonedBucket != null }
            .map { it.clonedBucket!! }
            .distinctUntilChanged()

    override val orderStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>
        get() = stateChanges
            .filter { it.orderStatus != null }
            .map { it.orderStatus!! }
            .distinctUntilChanged()

    /**
     * Fed by PurchaseAction only, which both purchase paths produce, so subscribers cannot tell a
     * new-card purchase from a saved-card one by this stream.
     */
    override val purchaseStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>
        get() = stateChanges
            .filter { it.purchaseStatus != null }
            .map { it.purchaseStatus!! }
            .distinctUntilChanged()

    /**
     * Emits only after a TokenAction, which only tokenRequest triggers.
     */
    override val token: Observable<LceStateGeneric<String, Throwable>>
        get() = stateChanges
            .filter { it.token != null }
            .map { it.token!! }
            .distinctUntilChanged()

    override val userInfo: Observable<LceStateGeneric<UserInfo, Throwable>>
        get() = stateChanges
            .filter { it.userInfo != null }
            .map { it.userInfo!! }
            .distinctUntilChanged()

    /**
     * Actions are the outputs of createCommand and the inputs of reduceState. Each data subclass
     * carries a result that reduceState copies into the State field of the same concern, and
     * DoNothing stands for outcomes that must not change State.
     */
    sealed class Action {
        data class ClearBucket(val bucketId: Long) : Action()
        data class RemoveProductType(val bucketId: Long, val productId: Long) : Action()
        data class DeleteBindedCardFromList(val bindedCard: BindedCard) : Action()
        data class PaymentMethodsUpdatedAction(val bindedCards: LceStateGeneric<List<BindedCard>, Throwable>) :
            Action()

        data class AvailableMethods(val methods: LceStateGeneric<List<Method>, Throwable>) : Action()

        data class PurchaseAction(val purchaseStatus: LceStateGeneric<OrderStatus, Throwable>) :
            Action()

        data class CloneBucketAction(val clonedBucked: LceStateGeneric<CloneBucket, Throwable>) :
            Action()

        data class UserInfoUpdatedAction(val userInfo: LceStateGeneric<UserInfo, Throwable>) : Action()
        data class OrderStatusAction(val orderStatus: LceStateGeneric<OrderStatus, Throwable>) :
            Action()

        data class TokenAction(val token: LceStateGeneric<String, Throwable>) : Action()

        object DoNothing : Action()
    }

    /**
     * There is one subtype per public operation. Object subtypes take no arguments, and data
     * subtypes carry the ids that the repository calls need.
     */
    sealed class Request {
        data class FetchPaymentMethods(val bucketId: Long) : Request()
        object FetchUserInfo : Request()
        object FetchAvailableMethods : Request()
        object TokenRequest : Request()
        data class FetchOrderStatus(val bucketId: Long) : Request()
        data class ClearProdBucketInfo(val bucketId: Long) : Request()
        data class RemoveProductTypeInfo(val bucketId: Long, val productId: Long) : Request()
        data class CloneBucketRequest(val shopId: Long, val oldBucketId: Long) : Request()
        data class RemovePaymentMethod(val bucketId: Long, val bindedCard: BindedCard) : Request()
        /**
         * PurchaseRequest and PurchaseRequestNewCard have identical fields. Only the subtype tells
         * createCommand whether to pass the card's bindingId to createOrder.
         */
        data class PurchaseRequest(
            val bucketId: Long,
            val paymentMethod: PaymentMethod,
            val email: String,
            val fcmToken: String,
            val emailSave: Boolean
        ) : Request()

        data class PurchaseRequestNewCard(
            val bucketId: Long,
            val paymentMethod: PaymentMethod,
            val email: String,
            val fcmToken: String,
            val emailSave: Boolean
        ) : Request()
    }

    /**
     * Every field defaults to null, meaning no result of that kind has arrived yet. Each field is
     * written by exactly one Action type, so the fields never overwrite each other.
     */
    data class State(
        val clonedBucket: LceStateGeneric<CloneBucket, Throwable>? = null,
        val bindedCards: LceStateGeneric<List<BindedCard>, Throwable>? = null,
        val purchaseStatus: LceStateGeneric<OrderStatus, Throwable>? = null,
        val orderStatus: LceStateGeneric<OrderStatus, Throwable>? = null,
        val userInfo: LceStateGeneric<UserInfo, Throwable>? = null,
        val token: LceStateGeneric<String, Throwable>? = null,
        val availableMethods: LceStateGeneric<List<Method>, Throwable>? = null,
    )
}
