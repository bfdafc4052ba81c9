/*
 * Shows a bottom-sheet dialog where the user checks special-offer subcategories, with a "-1" entry
 * acting as select-all. The dialog keeps its own mutable copy of the selection. Each checkbox
 * change or Clear press edits that set, sends it again with the full list to the Epoxy controller
 * and refreshes the Clear button. Confirm passes the set to the caller's listener and dismisses
 * the dialog. When the dialog is shown, the sheet is held at a peek height capped by
 * maxContentHeight.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.math.min

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSpecialOffersBottomSheetBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.controller.SpecialOffersCategoryFilterBottomSheetEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

internal class SpecialOffersCategoriesFilterBottomSheet(
    context: Context,
    title: String,
    filterSubcategories: List<SpecialOffersSimpleCategoryUi>,
    selectedSubcategories: Set<String>,
    itemsSelectedClickListener: (Set<String>) -> Unit,
    maxContentHeight: Int
) : BottomSheetDialog(context) {

    /**
     * Copied with toMutableSet, so edits never change the caller's set and stay local until
     * Confirm.
     */
    val selectedSubcategories = selectedSubcategories.toMutableSet()
    val binding = ViewSpecialOffersBottomSheetBinding.inflate(layoutInflater)

    val controller = SpecialOffersCategoryFilterBottomSheetEpoxyController()

    init {
        setContentView(binding.root)

        binding.specialOffersBottomSheetTitle.setText(title)
        binding.specialOffersBottomSheetList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.bg_multi_select_divider)
                    ?.let { divider ->
                        setDrawable(divider)
                    }
            }
        )
        binding.specialOffersBottomSheetList.setController(controller)
        // Inside init the constructor parameter shadows the property, so the first render uses the
        // caller's set; later renders use this.selectedSubcategories.
        controller.setData(
            filterSubcategories,
            selectedSubcategories
        )
        controller.itemChangedListener =  { itemId, isChecked ->
            // "-1" is the id of the item that selects all subcategories
            if (itemId == "-1") {
                if (isChecked) {
                    // Select-all adds every listed id, which includes "-1" when the list holds
                    // that entry, so the select-all box also renders checked.
                    this.selectedSubcategories.clear()
                    this.selectedSubcategories.addAll(filterSubcategories.map { it.id })
                } else {
                    this.selectedSubcategories.clear()
                }
                controller.setData(
                    filterSubcategories,
                    this.selectedSubcategories
                )
            } else {
                if (isChecked) {
                    this.selectedSubcategories.add(itemId)
                } else {
                    this.selectedSubcategories.remove(itemId)
                }
                // Keeps "-1" in step with the other ids. With a four-entry list that includes
                // "-1", unchecking a from {-1,a,b,c} leaves three ids, so "-1" is removed.
                // Checking c in {a,b} brings the set to three ids without "-1", so "-1" is added.
                if (this.selectedSubcategories.size < filterSubcategories.size && this.selectedSubcategories.contains("-1")){
                    this.selectedSubcategories.remove("-1")
                }

                if (this.selectedSubcategories.size + 1  == filterSubcategories.size && !this.selectedSubcategories.contains("-1")){
                    this.selectedSubcategories.add("-1")
                }
                controller.setData(
                    filterSubcategories,
                    this.selectedSubcategories
                )
            }
            updateClearButtonVisibility()
        }
        binding.specialOffersBottomSheetConfirmButton.setOnClickListener {
            // The listener receives the dialog's own mutable set, not a copy.
            itemsSelectedClickListener.invoke(this.selectedSubcategories)
            dismiss()
        }
        binding.specialOffersBottomSheetClear.setOnClickListener {
            this.selectedSubcategories.clear()
            controller.setData(
                filterSubcategories,
                this.selectedSubcategories
            )
            updateClearButtonVisibility()
        }
        updateClearButtonVisibility()
        // The height is read when the dialog shows, so a 1200 px root with a 900 px cap gives a
        // 900 px peek. The added callback snaps any drag back to collapsed, so the sheet stays at
        // that height.
        setOnShowListener {
            val containerHeight = min(
                this.binding.root.height,
                maxContentHeight
            )
            behavior.peekHeight = containerHeight
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.addBottomSheetCallback(BehaviorStateCallback(behavior))
        }
    }

    /**
     * Clear is visible only while something is selected; this runs after every change to the set
     * and once at setup.
     */
    fun updateClearButtonVisibility() {
        binding.specialOffersBottomSheetClear.isVisible = selectedSubcategories.isNotEmpty()
    }
}
