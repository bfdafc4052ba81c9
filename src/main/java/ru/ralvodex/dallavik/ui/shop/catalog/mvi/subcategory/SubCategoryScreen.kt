/*
 * Declares the contract of the subcategory screen in an MVI setup. View exposes each user
 * interaction as an Observable intent stream, and ViewState holds the whole screen state in one
 * immutable value. Renderer splits drawing that state into separate calls, one per area of the
 * screen. ErrorState and ShoppingCartState are small value types nested in ViewState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

interface SubCategoryScreen {

  /**
   * Each method returns a stream of one kind of user event. Unit streams only signal that the
   * event happened, while onCategoryItemClicked carries the chosen SubCategory.
   */
  interface View : MviView<ViewState> {
    fun onBackClicked(): Observable<Unit>
    fun onCameraPermissionGranted(): Observable<Unit>
    fun onCameraPermissionDenied(): Observable<Unit>
    fun onCameraPermissionDialogDismissed(): Observable<Unit>
    fun onBarcodeSearchClicked(): Observable<Unit>
    fun onAgeVerificationPositiveButtonClicked(): Observable<Unit>
    fun onAgeVerificationNegativeButtonClicked(): Observable<Unit>
    fun onSearchClicked(): Observable<Unit>
    fun onNewsErrorShown(): Observable<Unit>
    fun onAgeVerificationDialogDismissed(): Observable<Unit>
    fun onRefreshContentClicked(): Observable<Unit>
    fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit>
    fun onShoppingCartClicked(): Observable<Unit>
    fun onCategoryItemClicked(): Observable<SubCategory>
  }

  interface Renderer {
    /**
     * Takes the list together with the loading flag, so both are drawn in one call; the list may
     * be null.
     */
    fun renderSubCategoryList(
      subCategoryList: SubCategoryList?,
      isLoading: Boolean
    )
    fun renderError(error: ErrorState)
    fun renderNewsError(newsError: Oneshot<String>?)
    fun renderShoppingCartState(shoppingCartState: ShoppingCartState)
    fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)

    fun renderIsCameraPermissionSettingsDialogVisible(
      isCameraPermissionSettingsDialogVisible: Boolean
    )

    fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState)
    fun renderContent(isContent: Boolean)
  }

  /**
   * As a data class, equality covers all ten fields, and copy gives updated states without
   * mutation.
   */
  data class ViewState(
    val alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState,
    val ageValidationState: UserAgeValidationState,
    val isLoading: Boolean,
    val isContent: Boolean,
    val error: ErrorState,
    val newsError: Oneshot<String>?,
    val shoppingCartState: ShoppingCartState,
    val subCategoryList: SubCategoryList?,
    val isPermissionDialogVisible: SingleEvent<Boolean>?,
    val isCameraPermissionSettingsDialogVisible: Boolean
  )

  data class ErrorState(
    val isError: Boolean,
    val errorMessage: String?
  ) {
    companion object {
      /**
       * Shared no-error value: isError is false and there is no message.
       */
      val EMPTY = ErrorState(false, null)
    }
  }

  data class ShoppingCartState(
    val totalPrice: String,
    val showPlaceholder: Boolean
  )
}
