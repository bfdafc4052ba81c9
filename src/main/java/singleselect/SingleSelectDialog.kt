/*
 * Shows a bottom sheet listing selection items with at most one selected. Construction inflates
 * the binding, attaches an Epoxy controller and a divider to the list, then fills the data, title
 * and pick listener. Height is settled later by SingleSelectOnShowListener.
 */
package singleselect

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single.SingleSelectEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductFilterSingleSelectBottomSheetBinding

class SingleSelectDialog(
  activity: Context,
  title: String,
  items: List<SelectionItem>,
  selectedItemId: String?,
  itemSelectedListener: (String) -> Unit,
  maxHeight: Int
) : BottomSheetDialog(activity) {

  /**
   * The binding is public so the show listener can measure its root. It is inflated during
   * construction, before init runs.
   */
  val binding = ViewProductFilterSingleSelectBottomSheetBinding.inflate(layoutInflater)

  init {
    val controller = SingleSelectEpoxyController()
    setContentView(binding.root)
    with(binding.productFilterSingleSelectList) {
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      // The custom divider replaces the default one only when the drawable resolves; otherwise the
      // default vertical divider stays.
      ContextCompat.getDrawable(context, R.drawable.bg_multi_select_divider)?.let {
        dividerItemDecoration.setDrawable(it)
      }

      addItemDecoration(dividerItemDecoration)
      setController(controller)
    }
    controller.setData(items, selectedItemId)
    binding.productFilterSingleSelectTitle.text = title
    controller.setItemSelectedListener(itemSelectedListener)

    // Capping the height is deferred to the show callback, which reads the root's measured height.
    setOnShowListener(SingleSelectOnShowListener(this, maxHeight))
  }
}
