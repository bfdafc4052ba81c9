package ru.ralvodex.dallavik.domain.shop.catalog.category

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository

class CategoryModelImpl @Inject constructor(
  schedulers: AppSchedulers,
  private val catalogRepository: CatalogRepository
) : ReactiveModel<CategoryState, CategoryRequest, CategoryAction>(CategoryState(), schedulers), CategoryModel {

  override fun createCommand(
    request: CategoryRequest,
    state: CategoryState
  ): Observable<CategoryAction> {
    // The `when` is used as an expression over a sealed class, so adding a new request type will
    // not compile until it gets a branch here.
    return when (request) {
      is CategoryRequest.Refresh -> catalogRepository.getMainCategories(false)
        .toLceEventObservable(CategoryAction::CategoriesUpdated)
    }
  }

  override fun reduceState(
    previousState: CategoryState,
    action: CategoryAction
  ): CategoryState {
    // Only the categories field is replaced; any other state fields carry over unchanged.
    return when (action) {
      is CategoryAction.CategoriesUpdated -> previousState.copy(categories = action.state)
    }
  }

  /**
   * The initial CategoryState has null categories, so subscribers receive nothing until the first
   * update. distinctUntilChanged then drops repeated states that compare equal.
   */
  override val categories: Observable<LceStateGeneric<MainCategoryList, Throwable>> =
    stateChanges
      .filter { it.categories != null }
      .map { it.categories!! }
      .distinctUntilChanged()

  override fun refresh() {
    // Does not load directly; it queues a Refresh request for createCommand to handle.
    scheduleRequest(CategoryRequest.Refresh)
  }

}
