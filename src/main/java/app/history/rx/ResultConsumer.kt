/*
 * Rx consumer whose behaviour is picked by an integer type. Type 0 reports a failed
 * purchase-history load into a data source's state relay. Any other type stores the filters and
 * sorting of a loaded product list on a product repository. obj and param must match the chosen
 * type.
 */
package app.history.rx

import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource
import ru.ralvodex.dallavik.repository.shop.product.ProductRepositoryImpl
import timber.log.Timber

class ResultConsumer(
    private val type: Int,
    private val obj: Any,
    private val param: Any) : Consumer<Any> {

  override fun accept(any: Any?) {
    when (type) {
      0 -> {
        // Type 0 expects a Throwable and logs it as a warning. It then emits an Error state whose
        // cursor carries param as a String.
        Timber.w(any as Throwable)
        (obj as PurchasesHistoryDataSource).stateRelay.accept(LceStateGeneric.Error(any,
            PageableCursor<ChequeDb>(null, param as String, true)))
      }
      else -> {
        val categories = any as ProductListWithCategories
        (obj as ProductRepositoryImpl).lastFiltersAndSorting.accept(
            ProductFiltersAndSorting(
                (param as ProductListParams).categoryId,
                categories.filters,
                categories.sorting))
      }
    }
  }
}
