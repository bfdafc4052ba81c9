/*
 * Reactive model that loads the subcategories of one category and streams them. refresh schedules
 * a Refresh request, createCommand turns it into a repository call whose results become
 * SubCategoriesUpdated actions, reduceState stores each one in SubCategoryState, and
 * categoriesObservable reads it back from the state changes.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository

class SubCategoryModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val catalogRepository: CatalogRepository
) : ReactiveModel<SubCategoryState, SubCategoryRequest, SubCategoryAction>(SubCategoryState(), schedulers), SubCategoryModel {

    /**
     * The filter drops states where nothing has arrived yet, so the initial empty state emits
     * nothing; the !! cannot fail after it, and distinctUntilChanged skips an equal repeat.
     */
    private val categoriesObservable = stateChanges
        .filter { it.categories != null }
        .map { it.categories!! }
        .distinctUntilChanged()

    override fun getSubCategories(): Observable<LceStateGeneric<SubCategoryList, Throwable>> = categoriesObservable

    /**
     * Each Refresh calls the repository anew; the current state is not consulted.
     */
    override fun createCommand(request: SubCategoryRequest, state: SubCategoryState): Observable<SubCategoryAction> = when(request) {
        is SubCategoryRequest.Refresh -> catalogRepository.getCategoriesById(request.categoryId)
            .toLceEventObservable { SubCategoryAction.SubCategoriesUpdated(it) }
    }


    override fun reduceState(previousState: SubCategoryState, action: SubCategoryAction): SubCategoryState = when(action) {
        is SubCategoryAction.SubCategoriesUpdated -> previousState.copy(categories = action.state)
    }

    override fun refresh(categoryId: Int) {
        scheduleRequest(SubCategoryRequest.Refresh(categoryId))
    }
}
