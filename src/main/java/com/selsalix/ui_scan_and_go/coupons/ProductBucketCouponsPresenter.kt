/*
 * Drives a coupon-selection screen for the user's product bucket. It loads the bucket, then the
 * card number, then the card balance with its coupons, and then asks the model to price the bucket
 * with the selected coupons. Coupons reported as not applicable are dropped from the selection and
 * the pricing is asked again. Each view event or model emission becomes an action that the reducer
 * passes to a matching process method, which returns the new state plus an optional command or
 * follow-up action. The selection lives in listToSendManzana, seeded from the key's saved
 * second-step state and handed back to the second-step route on back navigation.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import com.selsalix.ui_scan_and_go.coupons.models.toUiModel
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProductBucketCouponsPresenter @Inject constructor(
  private val router: Router<SparRoute, RouteContext>,
  private val productScreenModel: ProductScreenModel,
  private val manzanaModel: ManzanaControllerModel,
  private val dynamicResourceReader: DynamicResourceReader,
  private val key: ProductBucketCouponsKey,
  schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<ProductBucketCouponsScreen.View, ProductBucketCouponsScreen.ViewState, Action>(schedulers),
  ActionReceiver {
  /**
   * Built with this presenter as receiver, so each action reaches the process method of the same
   * name declared here.
   */
  private val reducer = ActionsReducer.Builder().receiver(this).build()

  override fun reduceViewState(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: Action
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    reducer.reduce(previousState, action)

  /**
   * The saved coupons are copied with toMutableList into a new list, because
   * processOnCouponButtonClick casts the selection to MutableList and edits it in place. The three
   * error texts are read once here and are not refreshed later.
   */
  override fun createInitialState(): ProductBucketCouponsScreen.ViewState =
    ProductBucketCouponsScreen.ViewState(
      listToSendManzana = key.savedSecondStepState?.coupons?.toMutableList()
        ?: mutableListOf(),
      errorTitle = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_TITLE
      ),
      errorDescription = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_DESCRIPTION
      ),
      errorButton = dynamicResourceReader.getTextById(
        DefaultDynamicTextIds.PRICHEKER_BASE_ERROR_INTERNET_BUTTON
      )
    )

  /**
   * Model streams feed the fetch chain and view events feed user actions. Only OnFetch actions
   * come from streams, while FetchFriendCardNumber, UpdateCoupons, CheckCoupons and the removal
   * actions are only dispatched as follow-ups from the process methods below.
   */
  override fun createIntents(): List<Observable<out Action>> =
    listOf(
      productScreenModel.userBucket
        .map {
          OnFetchProductBucket(it)
        }
        .withBootstrap {
          productScreenModel.getUserProductBucket()
        },
      manzanaModel.cardNumber.map { OnFetchFriendCardNumber(it) },
      manzanaModel.cardBalance.map { OnFetchCardBalance(it) },
      manzanaModel.soldPriceForBucket.map { OnFetchCouponApplicability(it) },
      intent { it.onCouponButtonClick() }
        .map { OnCouponButtonClick(it) },
      intent { it.onCouponClick() }
        .map { OnCouponContainerClick(it) },
      intent { it.clearCoupon() }
        .map { ClearCouponState },
      intent { it.hideCouponError() }
        .map { HideCouponError },
      intent { it.onToolbarBackPressed() }
        .map { GoToSecondStep },
      intent { it.refreshCouponList() }
        .map { RefreshScreen }
    )

  /**
   * Dispatched as the follow-up of a loaded bucket; the reply arrives through
   * manzanaModel.cardNumber as OnFetchFriendCardNumber.
   */
  override fun processFetchFriendCardNumber(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: FetchFriendCardNumber
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    previousState to command {
      manzanaModel.fetchCardNumber(
        previousState.bucketId.toString()
      )
    }

  override fun processOnFetchFriendCardNumber(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnFetchFriendCardNumber
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val card = action.card

    // Loading and error emissions leave the state as it is. Only content stores the card number
    // and starts the balance fetch, and that command does nothing when the content carries no card
    // number.
    return if (card.isContent) {
      previousState.copy(
        card = card.content?.cardNumber
      ) to command {
        card.content?.cardNumber?.let {
          manzanaModel.fetchCardBalance(
            it,
            previousState.bucketId.toString()
          )
        }
      }
    } else {
      previousState to null
    }
  }

  /**
   * Refresh needs both the bucket id and the card from the earlier fetches; isRefresh is cleared
   * again once balance content arrives in processOnFetchCardBalance.
   */
  override fun processRefreshScreen(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: RefreshScreen
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val bucketId = previousState.bucketId
    val card = previousState.card

    return if (bucketId != null && card != null) {
      previousState.copy(isRefresh = true) to command {
        manzanaModel.fetchCardBalance(card, bucketId.toString())
      }
    } else {
      previousState to null
    }
  }

  override fun processOnCouponButtonClick(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnCouponButtonClick
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    // Toggles the coupon number in the same list object. With [A], clicking A gives [] and
    // clicking B gives [A, B]. UpdateCoupons then resyncs the flags and prices the bucket again.
    val updatedList = previousState.listToSendManzana as MutableList<String>
    if (!updatedList.contains(action.number)) {
      updatedList.add(action.number)
    } else {
      updatedList.remove(action.number)
    }
    return previousState.copy(listToSendManzana = updatedList) to actionCommand(UpdateCoupons)
  }

  override fun processOnCouponContainerClick(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnCouponContainerClick
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    previousState.copy(coupon = action.coupon) to null

  override fun processClearCouponState(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: ClearCouponState
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    previousState.copy(coupon = null) to null

  /**
   * On content, bucketId is the id of the first bucket entry, or null when the content is empty or
   * null, and the card-number fetch follows either way.
   */
  override fun processOnFetchProductBucket(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnFetchProductBucket
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val bucket = action.bucket
    return when {
      bucket.isLoading -> previousState to null
      bucket.isError -> previousState.copy(internetError = true) to null
      else -> previousState.copy(
        bucketId = bucket.content?.firstOrNull()?.id
      ) to actionCommand(FetchFriendCardNumber)
    }
  }

  /**
   * Skipped while the bucket id or card is still unknown, so no price check can run before both
   * fetches have finished.
   */
  override fun processCheckCoupons(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: CheckCoupons
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val bucketId = previousState.bucketId
    val card = previousState.card
    val listToSendManzana = previousState.listToSendManzana

    return if (bucketId != null && card != null) {
      previousState to command {
        manzanaModel.fetchSoldPriceForBucket(bucketId, card, null, listToSendManzana)
      }
    } else {
      previousState to null
    }
  }

  /**
   * Loading shows the refresh indicator. Content replaces the coupon list with UI models and flows
   * into UpdateCoupons, which starts the price check.
   */
  override fun processOnFetchCardBalance(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnFetchCardBalance
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val cardBalance = action.cardBalance
    return when {
      cardBalance.isLoading -> previousState.copy(
        isRefresh = true
      ) to null
      cardBalance.isError -> previousState.copy(
        internetError = true
      ) to null
      else
      -> previousState.copy(
        couponList = cardBalance.content?.coupons?.map { it.toUiModel() },
        isRefresh = false
      ) to actionCommand(UpdateCoupons)
    }
  }

  /**
   * Marks each displayed coupon as selected when its number is in listToSendManzana, and blocks
   * back navigation until the applicability reply comes back. A null couponList stays null.
   */
  override fun processUpdateCoupons(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: UpdateCoupons
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val updatedList = previousState.couponList?.map {
      it.copy(isSelected = previousState.listToSendManzana.contains(it.number))
    }
    return previousState.copy(couponList = updatedList, goBackEnabled = false) to actionCommand(CheckCoupons)
  }

  /**
   * On error, back is re-enabled, the message is shown, and every displayed coupon number is
   * removed from the selection. If couponList is null, actionCommand receives null. On content,
   * only coupons whose applicabilityCode is exactly false count, and those without a number are
   * skipped. With A=true, B=false, C=null, only B is removed and couponError is set.
   */
  override fun processOnFetchCouponApplicability(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: OnFetchCouponApplicability
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val manzana = action.manzana
    return when {
      manzana.isLoading -> previousState to null
      manzana.isError -> previousState.copy(
        goBackEnabled = true,
        errorText = manzana.error?.message
      ) to actionCommand(
        previousState.couponList?.let { coupons ->
          RemoveNotApplicableCouponsError(coupons.map(CouponUM::number))
        }
      )
      else -> {
        if (manzana.content?.coupons != null) {
          val notApplicableCoupons = manzana.content?.coupons?.filter {
            it.applicabilityCode == false
          }?.mapNotNull {
            it.number
          }
          if (notApplicableCoupons.isNullOrEmpty()) {
            previousState.copy(goBackEnabled = true, errorText = null) to null
          } else {
            previousState.copy(couponError = true, errorText = null) to
              actionCommand(RemoveNotApplicableCoupons(notApplicableCoupons))
          }
        } else {
          previousState.copy(goBackEnabled = true, errorText = null) to null
        }
      }
    }
  }

  /**
   * filter returns a new list, and UpdateCoupons then blocks back again and reruns CheckCoupons
   * with the smaller selection. This repeats until a reply lists no inapplicable coupons.
   */
  override fun processRemoveNotApplicableCoupons(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: RemoveNotApplicableCoupons
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val updatedList = previousState.listToSendManzana
      .filter { action.notApplicableCoupons.contains(it).not() }
    return previousState.copy(listToSendManzana = updatedList) to actionCommand(UpdateCoupons)
  }

  /**
   * Unlike the non-error removal, this path ends in UpdateCouponError, which does not start
   * another price check.
   */
  override fun processRemoveNotApplicableCouponsError(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: RemoveNotApplicableCouponsError
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val updatedList = previousState.listToSendManzana
      .filter { action.notApplicableCoupons.contains(it).not() }
    return previousState.copy(listToSendManzana = updatedList as MutableList<String>) to
      actionCommand(UpdateCouponError)
  }

  /**
   * Resyncs the selection flags after the error removal and re-enables back navigation without
   * pricing again.
   */
  override fun processUpdateCouponError(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: UpdateCouponError
  ): ReducedState<ProductBucketCouponsScreen.ViewState> {
    val updatedList = previousState.couponList?.map {
      it.copy(isSelected = previousState.listToSendManzana.contains(it.number))
    }
    return previousState.copy(
      couponList = updatedList,
      goBackEnabled = true
    ) to null
  }

  /**
   * Back is allowed only when goBackEnabled is exactly true, so null counts as disabled. The route
   * carries the current selection, and every other saved field is copied from the key's saved
   * state.
   */
  override fun processGoToSecondStep(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: GoToSecondStep
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    if (previousState.goBackEnabled == true) {
      val savedSecondStepState = key.savedSecondStepState
      val bucket = SparRoute.SecondStepProductBucket(
        key.timeToEndTimer,
        previousState.bucketId,
        SavedSecondStepState(
          coupons = previousState.listToSendManzana,
          title = savedSecondStepState?.title,
          type = savedSecondStepState?.type,
          bindedCard = savedSecondStepState?.bindedCard,
          bonuses = savedSecondStepState?.bonuses,
          enteredEmail = savedSecondStepState?.enteredEmail,
          cardNumber = savedSecondStepState?.cardNumber
        )
      )
      // The callable returned by the router is invoked inside the command, so navigation runs when
      // the command executes rather than while the state is reduced.
      val pushAndRemoveUntil = router.pushAndRemoveUntil(bucket) { false }
      previousState to command {
        pushAndRemoveUntil()
      }
    } else {
      previousState to null
    }

  /**
   * Dismissing the coupon error also re-enables back, even though the removal cycle it started may
   * still be awaiting a price check.
   */
  override fun processHideCouponError(
    previousState: ProductBucketCouponsScreen.ViewState,
    action: HideCouponError
  ): ReducedState<ProductBucketCouponsScreen.ViewState> =
    previousState.copy(couponError = false, goBackEnabled = true) to null
}
