/*
 * Sizes a bottom sheet when its dialog is shown and attaches a behavior callback. Kind 0 treats
 * sheet as an age date picker and any other kind as a special-offers category filter. Both
 * branches set the peek height from the measured content height, pin the content root to that
 * height and register a callback built from the same behavior.
 */
package app.ui.sheets

import android.content.DialogInterface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.min
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.AgeDatePickerBehaviorCallback
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.AgeDatePickerBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.SpecialOffersBehaviorCallback
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.SpecialOffersCategoriesFilterBottomSheet

// kind 0 sets up an age date picker dialog, any other kind a special offers filter sheet
class SheetShowListener(val sheet: BottomSheetDialog, val kind: Int) : DialogInterface.OnShowListener {
    /**
     * The di argument is ignored and the sheet field is cast instead, so a kind that does not
     * match the sheet throws ClassCastException here.
     */
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val dialog = sheet as AgeDatePickerBottomSheetDialog

                val behavior = dialog.behavior
                val binding = dialog.binding

                // Peek height equals the full measured content height, so the collapsed sheet
                // shows the whole picker. The layout params then reuse that same value.
                behavior.peekHeight = binding.root.measuredHeight
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    behavior.peekHeight
                )

                val callback = AgeDatePickerBehaviorCallback(behavior)
                behavior.addBottomSheetCallback(callback)
            }
            else -> {
                val filterSheet = sheet as SpecialOffersCategoriesFilterBottomSheet
                val behavior = filterSheet.behavior
                val binding = filterSheet.binding

                // The height is capped by maxContentHeight. For example, content measured at 1200
                // px with a 900 px cap gives 900 for both the peek height and the root height.
                val peekHeight = min(binding.root.measuredHeight, filterSheet.maxContentHeight)
                behavior.peekHeight = peekHeight
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    peekHeight
                )

                val callback = SpecialOffersBehaviorCallback(behavior)
                behavior.addBottomSheetCallback(callback)
            }
        }
    }
}
