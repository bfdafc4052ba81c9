/*
 * Epoxy row view for the anniversary purchase list, inflated from a view-binding layout. setModel
 * stores the PurchaseListItem and switches the row between a loading indicator, an error block and
 * the number, sum and date texts. The callback setters attach a row click that reads the stored
 * item at click time and a retry button that fires a refresh, so setter call order does not
 * matter.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDateTime
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.AnniversaryPurchaseHistoryItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: AnniversaryPurchaseHistoryItemBinding

  /**
   * Kept so the click listener can pass the current item; null until the first setModel.
   */
  private var model: PurchaseListItem? = null

  init {
    binding = AnniversaryPurchaseHistoryItemBinding.inflate(LayoutInflater.from(context), this)
    setBackgroundResource(R.color.colorBackground)
  }

  @CallbackProp
  fun setClickListener(listener: ((PurchaseListItem) -> Unit)?) {
    if (listener == null) {
      setOnClickListener(null)
    } else {
      setOnClickListener {
        // Read at click time, so a click before the first setModel does nothing.
        model?.let(listener)
      }
    }
  }

  @ModelProp
  fun setModel(model: PurchaseListItem) {
    this.model = model
    binding.anniversaryPurchaseNomer.isVisible = !(this.model?.isLoading ?: false)
    binding.anniversaryPurchaseHistoryItemSum.isVisible = !(this.model?.isLoading ?: false)
    binding.anniversaryPurchaseHistoryItemDate.isVisible = !(this.model?.isLoading ?: false)
    // The loading indicator is shown exactly when the number, sum and date views are hidden.
    binding.anniversaryPurchaseHistoryItemLoading.isVisible = this.model?.isLoading ?: false
    binding.anniversaryPurchaseHistoryItemError.isVisible = this.model?.isError ?: false
    if (this.model?.isError == true) {
      binding.anniversaryPurchaseHistoryItemError.getTextView().text = this.model?.errorMessage ?: ""
    }
    // Texts are filled only for an item that is neither loading nor an error; other items leave
    // the previous texts in place.
    if (this.model?.isLoading == false && this.model?.isError == false) {
      val purchase = model.purchase
      binding.anniversaryPurchaseNomer.text = purchase.number
      binding.anniversaryPurchaseHistoryItemSum.text = context.resources.getString(
        R.string.purchase_history_item_sum,
        purchase.sum.formatAsMoney(),
      )
      binding.anniversaryPurchaseHistoryItemDate.text = purchase.date.formatAsSimpleDateTime()
    }
  }

  @CallbackProp
  fun setRefreshListener(listener: (() -> Unit)?) {
    if (listener == null) {
      // Passing null clears the retry button's listener, so the button stops invoking a previously
      // set callback.
      binding.anniversaryPurchaseHistoryItemError.getButton().setOnClickListener(null)
    } else {
      binding.anniversaryPurchaseHistoryItemError.getButton().setOnClickListener {
        listener()
      }
    }
  }
}
