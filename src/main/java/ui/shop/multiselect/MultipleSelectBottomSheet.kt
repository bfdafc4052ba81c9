/*
 * Shows a bottom sheet dialog with a title, a list of selectable items and a confirm button. The
 * init block inflates the layout and attaches a MultipleSelectEpoxyController to the list with the
 * starting selection. It keeps selectedIds in step with each item change, and the confirm button
 * hands selectedIds to submitClickListener. When the dialog is shown, a listener sizes the sheet,
 * capped by maxContentHeight.
 */
package ui.shop.multiselect

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple.MultipleSelectEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductFilterMultiSelectBottomSheetBinding

/**
 * [BottomSheetDialog], который имеет динамическую высоту и имеет контейнер [RecyclerView]
 * для отображения списка выбора.
 */
class MultipleSelectBottomSheet(
    activity: Context,
    title: String,
    items: List<SelectionItem>,
    selectedItemIds: Set<String>,
    submitClickListener: (Set<String>) -> Unit,
    val maxContentHeight: Int
) : BottomSheetDialog(activity) {

    /**
     * Property initializers run before the init block, so binding already exists when init uses
     * it.
     */
    val binding = ViewProductFilterMultiSelectBottomSheetBinding.inflate(layoutInflater)
    /**
     * A new mutable copy, so toggling items never changes the caller's set.
     */
    val selectedIds = selectedItemIds.toMutableSet()

    init {
        val controller = MultipleSelectEpoxyController()
        setContentView(binding.root)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the drawable resolves to null, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.bg_multi_select_divider)?.let { setDrawable(it) }
        }
        binding.productFilterMultiSelectList.addItemDecoration(dividerItemDecoration)
        binding.productFilterMultiSelectList.setController(controller)
        // The controller receives the original starting set, not the mutable copy.
        controller.setData(items, selectedItemIds)
        controller.setItemChangedListener { id, isChecked ->
            if (isChecked) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }
        }
        binding.productFilterConfirmButton.setOnClickListener {
            // The callback receives the same mutable set that the item listener keeps editing, not
            // a snapshot.
            submitClickListener(selectedIds)
        }
        binding.productFilterMultiSelectTitle.text = title
        // The root is measured once the dialog is shown, so its height can then be read and
        // clamped to maxContentHeight.
        setOnShowListener(BottomSheetShowListener(dialog = this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
