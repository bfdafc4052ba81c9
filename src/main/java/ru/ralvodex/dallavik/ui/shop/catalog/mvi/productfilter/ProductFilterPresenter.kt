/*
 * Runs a product filter screen: it loads a category's filters and sorting from ProductListModel
 * and shows them as UI components. The user edits them in the view state, and on submit the edited
 * set goes back to the model and the screen closes. createIntents turns model emissions and view
 * callbacks into ScreenAction values. Each action passes through actionsReducer, which calls the
 * matching process method on this presenter. Each process method returns the next state plus an
 * optional deferred side effect, which only Close and Submit supply. Edits stay in
 * ViewState.filters and reach the model only on Submit.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModel
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformer

/**
 * categoryId selects which category's filters are requested at start and is also written into the
 * ProductFiltersAndSorting sent on submit.
 */
class ProductFilterPresenter(
    private val categoryId: Int,
    schedulers: AppSchedulers,
    private val productListModel: ProductListModel,
    private val router: Router<SparRoute, RouteContext>,
    private val productFilterToUiTransformer: ProductFilterToUiTransformer,
    private val sortingToUiTransformer: SortingToUiTransformer,
    private val filterComponentUiResetter: FilterComponentUiResetter
) : BaseDispatchingMviPresenter<ProductFilterScreen.View, ProductFilterScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Starts with no components and no open dialog; the list fills only when the model's
     * filtersAndSorting stream emits content.
     */
    override fun createInitialState(): ProductFilterScreen.ViewState =
        ProductFilterScreen.ViewState(
            filters = emptyList(),
            singleSelectDialogState = null,
            multiSelectDialogState = null
        )

    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            productListModel
                .filtersAndSorting
                .contentOnly()
                .map { filtersAndSorting ->
                    val filters = listOfNotNull(filtersAndSorting.sorting?.let { sortingToUiTransformer(it) }) +
                        filtersAndSorting.filters.map { productFilterToUiTransformer(it) }
                    // The sorting component, when present, comes first, followed by one component
                    // per filter in model order. For example, a sorting plus three filters gives
                    // four components with the sort at index 0, and a null sorting gives just the
                    // three filter components.
                    FilterAndSortingUpdated(filters)
                }
                // requests the filters of the category once subscribed
                .withBootstrap { productListModel.getFilter(categoryId) },
            intent(ProductFilterScreen.View::onCloseClicked)
                .map { Close },
            intent(ProductFilterScreen.View::onFilterColorValueChanged)
                .map(::FilterColorValueChanged),
            intent(ProductFilterScreen.View::onFilterSliderValueChanged)
                .map(::FilterSliderValueChanged),
            intent(ProductFilterScreen.View::onFilterTextCleared)
                .map(::FilterTextCleared),
            intent(ProductFilterScreen.View::onResetAllFiltersClicked)
                .map { ResetAllFilters },
            intent(ProductFilterScreen.View::onFilterTextClicked)
                .map(::FilterTextClicked),
            intent(ProductFilterScreen.View::onMultiSelectDialogSubmitted)
                .map(::MultiSelectDialogSubmitted),
            intent(ProductFilterScreen.View::onMultiSelectDialogDismissed)
                .map { MultiSelectDialogDismissed },
            intent(ProductFilterScreen.View::onSingleSelectDialogSubmitted)
                .map(::SingleSelectDialogSubmitted),
            intent(ProductFilterScreen.View::onSingleSelectDialogDismissed)
                .map { SingleSelectDialogDismissed },
            intent(ProductFilterScreen.View::onSubmitClicked)
                .map { Submit }
        )
    }

    /**
     * Built with this presenter as receiver, so reduce routes each ScreenAction back to the
     * matching process method below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Returns the next state paired with an optional lambda run after the state change. When that
     * lambda returns a non-null action, it is presumably fed back in as a follow-up action.
     */
    override fun reduceViewState(
        previousState: ProductFilterScreen.ViewState,
        action: ScreenAction
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Replaces the whole component list, so a new emission from the model discards any local edits
     * that have not been submitted.
     */
    override fun processFilterAndSortingUpdated(
        previousState: ProductFilterScreen.ViewState,
        action: FilterAndSortingUpdated
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(filters = action.filters) to null

    override fun processClose(
        previousState: ProductFilterScreen.ViewState,
        action: Close
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // pop() is called while reducing, but the function it returns only runs in the side
        // effect, after the state is emitted. The state itself is left unchanged.
        val closeRoute = router.pop()
        return previousState to { closeRoute.invoke(); null }
    }

    override fun processFilterColorValueChanged(
        previousState: ProductFilterScreen.ViewState,
        action: FilterColorValueChanged
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // Only a ColorList whose id matches is rebuilt; null entries and other components pass
        // through as they are.
        val updatedFilter = previousState.filters
            .map { filteredUi ->
                if (filteredUi?.id == action.value.filterId && filteredUi is FilterComponentUi.ColorList) {
                    val selectedColorIds = action.value.colorId
                    val updatedSelected = filteredUi.payload.selected
                        .toMutableSet()
                        .let {
                            // Toggles membership: if the selected ids are {1, 2}, colorId 2 gives
                            // {1} and colorId 3 gives {1, 2, 3}. The check reads the original set
                            // and the change is made on the copy, so the previous payload is not
                            // mutated.
                            if (filteredUi.payload.selected.contains(selectedColorIds)) {
                                it.remove(selectedColorIds)
                            } else {
                                it.add(selectedColorIds)
                            }
                            it
                        }
                    // The component is rebuilt from the updated payload through the transformer
                    // rather than copied, so its UI fields are derived again from the new
                    // selection.
                    productFilterToUiTransformer(
                        filteredUi.payload.copy(selected = updatedSelected)
                    )
                } else filteredUi
            }
        return previousState.copy(filters = updatedFilter) to null
    }

    override fun processFilterSliderValueChanged(
        previousState: ProductFilterScreen.ViewState,
        action: FilterSliderValueChanged
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // Both bounds are taken from the action together, so a move of one thumb must still carry
        // the current value of the other.
        val updatedFilter = previousState.filters
            .map { filteredUi ->
                if (filteredUi?.id == action.value.filterId && filteredUi is FilterComponentUi.RangeSlider) {
                    productFilterToUiTransformer(
                        filteredUi.payload.copy(
                            minSelected = action.value.minSelected,
                            maxSelected = action.value.maxSelected
                        )
                    )
                } else filteredUi
            }
        return previousState.copy(filters = updatedFilter) to null
    }

    override fun processFilterTextCleared(
        previousState: ProductFilterScreen.ViewState,
        action: FilterTextCleared
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // Resets the matching component through filterComponentUiResetter whatever its subtype;
        // other entries stay as they are.
        val updatedFilter = previousState.filters
            .map { filteredUi ->
                if (filteredUi != null && filteredUi.id == action.filterId) {
                    filterComponentUiResetter.invoke(filteredUi)
                } else filteredUi
            }
        return previousState.copy(filters = updatedFilter) to null
    }

    override fun processFilterTextClicked(
        previousState: ProductFilterScreen.ViewState,
        action: FilterTextClicked
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // If no component has this id, or the match is neither DropDown nor Sort, the state is
        // returned unchanged and no dialog opens.
        val targetFilter = previousState.filters.firstOrNull { it?.id == action.filterId }
        return when {
            targetFilter is FilterComponentUi.DropDown -> {
                // isMultiple decides the dialog type. A single-select dropdown preselects the
                // first element of its selected set, or nothing when the set is empty.
                if (targetFilter.payload.isMultiple) {
                    previousState.copy(
                        multiSelectDialogState = ProductFilterScreen.MultiSelectDialogState(
                            filterId = targetFilter.id,
                            label = targetFilter.label,
                            variants = targetFilter.payload.variants.map { SelectionItem(it.id, it.label) },
                            selectedItems = targetFilter.payload.selected
                        )
                    ) to null
                } else previousState.copy(
                    singleSelectDialogState = ProductFilterScreen.SingleSelectDialogState(
                        filterId = targetFilter.id,
                        label = targetFilter.label,
                        variants = targetFilter.payload.variants.map { SelectionItem(it.id, it.label) },
                        selectedId = targetFilter.payload.selected.firstOrNull()
                    )
                ) to null
            }
            // Sorting always uses the single-select dialog, preselecting its current selectedId.
            targetFilter is FilterComponentUi.Sort -> previousState.copy(
                singleSelectDialogState = ProductFilterScreen.SingleSelectDialogState(
                    filterId = targetFilter.id,
                    label = targetFilter.label,
                    variants = targetFilter.payload.variants.map { SelectionItem(it.id, it.label) },
                    selectedId = targetFilter.payload.selectedId
                )
            ) to null
            else -> previousState to null
        }
    }

    /**
     * Closing without submitting only clears the dialog, so the component keeps its previous
     * selection.
     */
    override fun processMultiSelectDialogDismissed(
        previousState: ProductFilterScreen.ViewState,
        action: MultiSelectDialogDismissed
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(multiSelectDialogState = null) to null

    override fun processMultiSelectDialogSubmitted(
        previousState: ProductFilterScreen.ViewState,
        action: MultiSelectDialogSubmitted
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // The dialog's selection replaces the dropdown's selected set wholesale rather than being
        // merged with it.
        val updatedFilters = previousState.filters
            .map { ui ->
                if (ui?.id == action.result.filterId && ui is FilterComponentUi.DropDown) {
                    productFilterToUiTransformer(
                        ui.payload.copy(selected = action.result.selectedItems)
                    )
                } else ui
            }
        // The dialog state is cleared in the same step, so the dialog closes as the new selection
        // is applied.
        return previousState.copy(
            filters = updatedFilters,
            multiSelectDialogState = null
        ) to null
    }

    override fun processResetAllFilters(
        previousState: ProductFilterScreen.ViewState,
        action: ResetAllFilters
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // Every non-null component is reset and null entries stay null. Nothing reaches the model
        // until Submit.
        val updatedFilters = previousState.filters
            .map { filter -> filter?.let { filterComponentUiResetter.invoke(it) } }
        return previousState.copy(filters = updatedFilters) to null
    }

    override fun processSingleSelectDialogDismissed(
        previousState: ProductFilterScreen.ViewState,
        action: SingleSelectDialogDismissed
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(singleSelectDialogState = null) to null

    override fun processSingleSelectDialogSubmitted(
        previousState: ProductFilterScreen.ViewState,
        action: SingleSelectDialogSubmitted
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        val updatedFilters = previousState.filters
            .map { ui ->
                if (ui?.id == action.result.filterId) {
                     // One single-select result serves both dropdowns and sorting. A DropDown gets
                     // a one-element selected set and a Sort gets the new selectedId. Any other
                     // component type with that id is kept unchanged, though the dialog still
                     // closes.
                     when (ui) {
                        is FilterComponentUi.DropDown ->
                            productFilterToUiTransformer(ui.payload.copy(selected = setOf(action.result.selectedItem)))
                         is FilterComponentUi.Sort ->
                             sortingToUiTransformer(ui.payload.copy(selectedId = action.result.selectedItem))
                        else -> ui
                    }
                } else ui
            }
        return previousState.copy(
            filters = updatedFilters,
            singleSelectDialogState = null
        ) to null
    }

    override fun processSubmit(
        previousState: ProductFilterScreen.ViewState,
        action: Submit
    ): Pair<ProductFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // Splits the component payloads by type. ProductFilter payloads are collected in order, a
        // Sorting payload is kept (the last one wins), and other payload types and null components
        // are dropped. For example, [Sorting A, filter f1, filter f2] gives filters [f1, f2] with
        // sorting A, and a list without a sort gives a null sorting.
        val (filters, sorting) = previousState.filters.mapNotNull { it?.payload }
            .fold(mutableListOf<ProductFilter>() to null as Sorting?) { (filters, sorting), filter ->
                when (filter) {
                    is ProductFilter -> {
                        filters.add(filter)
                        filters to sorting
                    }
                    is Sorting -> filters to filter
                    else -> filters to sorting
                }
            }
        val productFilersAndSorting = ProductFiltersAndSorting(
            categoryId = categoryId,
            filters = filters,
            sorting = sorting
        )
        // The state stays as it is. The side effect first hands the new filters to the model and
        // then closes the screen; it returns null, so no further action follows.
        return previousState to {
            productListModel.changeFilter(productFilersAndSorting)
            router.pop().invoke()
            null
        }
    }
}
