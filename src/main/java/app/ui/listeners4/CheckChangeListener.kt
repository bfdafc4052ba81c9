/*
 * Checked-change listener that routes toggles by type. Type 0 passes the controller, item, button
 * and new checked state to GoSharedCartEpoxyController.onItemCheckedChanged. Any other type treats
 * controller as a CategoriesModelView and item as a PromotionCategory.
 */
package app.ui.listeners4

import android.widget.CompoundButton

import go.sharedcart.list.controllers.GoSharedCartEpoxyController

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CategoriesModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

class CheckChangeListener(val type: Int, val controller: Any, val item: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> GoSharedCartEpoxyController.onItemCheckedChanged(controller as GoSharedCartEpoxyController, item as SharedCartUiItem, buttonView, isChecked)
            else -> {
                val controller = controller as CategoriesModelView
                val item = item as PromotionCategory

                // The category id is reported only when the button becomes checked; unchecking
                // does nothing, and a null changeCategoryClickListener skips the call.
                if (isChecked)
                    controller.changeCategoryClickListener?.invoke(item.id)
            }
        }
    }
}
