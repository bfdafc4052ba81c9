/*
 * Packs three unrelated jobs into one Callable: each constructor fixes the job in type and fills
 * only the fields that job reads, leaving the rest null. call() switches on type, uses !! on the
 * fields its job needs, and casts the outcome to T without a check, so T must match the job's
 * result: whatever invokeSuspend returns, a ProductListParams, or Unit.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService

class MixedTask<T : Any?> : Callable<T> {
  @Suppress("UNCHECKED_CAST")
  override fun call() = when (type) {
    Type.FORM -> runBlocking {
      // Blocks the calling thread until the suggestions coroutine returns.
      GetFormSuggestionsCoroutine(walletRx!!, number, value!!).invokeSuspend()
    }
    // Turns the preview's filters into params for the model, then builds ProductListParams from
    // number, a null second argument, that list and the selected sorting id, which is null when no
    // sorting is set.
    Type.MODEL_FILTER_PARAM -> previewState!!.let {
      val list = productListModel!!.toFilterParamsForTest(it.filters)
      ProductListParams(number, null, list, it.sorting?.selectedId)
    }
    Type.STORIES -> stories!!.let { (forced, name) ->
      // Without a screen name the main screen's stories are fetched.
      forced.storiesModel.fetchStory(number, name ?: "main_screen", true, true)
      // Drops fetchStory's result so this branch yields Unit.
      Unit
    }
  } as T

  // Selects which job call() runs; set by the constructor used.
  private enum class Type {
    FORM,
    MODEL_FILTER_PARAM,
    STORIES
  }

  private val type: Type
  private val number: Int
  private val walletRx: WalletRx?
  private val value: String?
  private val productListModel: ProductListModelImpl?
  private val previewState: ProductListWithCategories?
  private val stories: Pair<ForcedStoriesSyncService, String?>?

  constructor(walletRx: WalletRx, number: Int, value: String) {
    type = Type.FORM
    this.number = number
    this.walletRx = walletRx
    this.value = value
    productListModel = null
    previewState = null
    stories = null
  }

  constructor(
    number: Int,
    productListModel: ProductListModelImpl,
    previewState: ProductListWithCategories
  ) {
    type = Type.MODEL_FILTER_PARAM
    this.number = number
    this.productListModel = productListModel
    this.previewState = previewState
    value = null
    walletRx = null
    stories = null
  }

  /**
   * Service and screen are kept together as a Pair and destructured in call().
   */
  constructor(forcedSyncTasks: ForcedStoriesSyncService, screen: String?, number: Int) {
    type = Type.STORIES
    this.number = number
    stories = forcedSyncTasks to screen
    productListModel = null
    value = null
    walletRx = null
    previewState = null
  }
}
