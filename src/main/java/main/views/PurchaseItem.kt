/*
 * Binds one purchase entry to a row that can be checked, renamed inline, swiped to delete and
 * marked with sale details. setModel stores the model, resets the edit flag, and then either
 * blanks the row for a stub or runs setupItem, which calls setupSale for visible sale items. The
 * row height is chosen last, from whether the time-remaining text ended up visible. Listeners
 * installed once in init read the current model and callbacks when they fire, and a trailing
 * newline typed into the name commits a rename.
 */
package main.views

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import android.content.Context
import android.widget.FrameLayout
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.purchases.mvi.databinding.ItemPurchaseBinding
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

/**
 * Epoxy model view for a purchase list entry: check state, editable name, sale info and a swipe-to-delete action.
 *
 * Use PurchaseItemModel_ in epoxy list.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  private lateinit var model: PurchaseUM
  private var onDeleteCallback: ((PurchaseUM) -> Unit)? = null
  private var onCheckedCallback: ((PurchaseUM) -> Unit)? = null
  private var onNameChangedCallback: ((PurchasesScreen.RenameData) -> Unit)? = null
  private var onFocusChangedCallback: ((PurchasesScreen.KeyboardToggleData) -> Unit)? = null
  /**
   * Set the first time the text differs from the model name during a binding, so the icon swap
   * runs only once per binding; setModel clears it.
   */
  private var nameEdited = false

  val binding: ItemPurchaseBinding = ItemPurchaseBinding.inflate(LayoutInflater.from(context), this)

  init {
    // The model passed is the one bound at click time, and the lateinit field is read only when a
    // callback is set.
    binding.itemPurchaseDelete.setOnClickListener { onDeleteCallback?.invoke(model) }
    binding.itemPurchaseCheck.setOnClickListener { onCheckedCallback?.invoke(model) }
    binding.itemPurchaseName.setOnEditorActionListener { textView, actionId, keyEvent ->
      if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER) {
        // When the editor action comes from an Enter key, the last character is dropped and the
        // event is consumed.
        binding.itemPurchaseName.setText(binding.itemPurchaseName.text.toString().dropLast(1))
        true
      } else {
        false
      }
    }
    binding.itemPurchaseName.setOnFocusChangeListener { textView, hasFocus ->
      onFocusChangedCallback?.invoke(PurchasesScreen.KeyboardToggleData(textView, hasFocus))
    }
    binding.itemPurchaseName.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Because model is assigned before setupItem calls setText(model.name), that programmatic
        // text matches and is not counted as an edit.
        if (!nameEdited && s.toString() != model.name) {
          nameEdited = true
          binding.itemPurchaseSaleIcon.visibility = View.INVISIBLE
          binding.itemPurchaseRenameConfirmIcon.visibility = View.VISIBLE
        }
        // A trailing newline ends editing and commits the new name
        if (!s.toString().isBlank() && s.toString().last() == '\n') {
          // A text made only of a newline is blank and never commits; otherwise focus is cleared
          // first, so the focus callback hears focus lost before the rename is reported.
          binding.itemPurchaseName.clearFocus()
          // Removing the newline fires this watcher again, but the new text no longer ends in a
          // newline, so it recurses only one step.
          binding.itemPurchaseName.setText(binding.itemPurchaseName.text.toString().dropLast(1))
          onNameChangedCallback?.invoke(PurchasesScreen.RenameData(model, binding.itemPurchaseName.text.toString()))
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    })
  }

  private fun setupItem(model: PurchaseUM) {
    with(binding) {
      itemPurchaseLayout.setLockDrag(false)
      itemPurchaseRenameConfirmIcon.visibility = View.GONE
      itemPurchaseRenameConfirmIcon.setImageResource(R.drawable.ic_ok)
      itemPurchaseCheck.isActivated = model.isPurchased
      itemPurchaseName.setText(model.name)

      itemPurchaseName.isEnabled = !model.isPurchased
      // Strikethrough and text color are reset on every bind, because a recycled view may still
      // carry them from an earlier purchased item.
      itemPurchaseName.paintFlags = itemPurchaseName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
      itemPurchaseName.setTextColorByRes(R.color.textColorPrimary)

      if (model.isPurchased) {
        itemPurchaseName.setTextColorByRes(R.color.text_secondary)
        // A hidden purchased item gets only the secondary color, without strikethrough.
        if (!model.isHidden) {
          itemPurchaseName.paintFlags = itemPurchaseName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
      }
      if (!model.isHidden && model.isSale) {
        setupSale(model)
      } else {
        itemPurchaseSaleIcon.visibility = View.INVISIBLE
        itemPurchaseTimeRemaining.visibility = View.GONE
      }
    }
  }

  private fun setupSale(model: PurchaseUM) {
    // Without sale info, the method returns early and leaves the sale views as they were.
    val saleInfo: FuturePurchaseSaleInfo = model.saleInfo ?: return
    val saleInFuture = saleInfo.saleEndDate
    val now = LocalDateTime.now()
    // Counts whole days only: a sale ending in 2 days 5 hours gives 2, and one that ended 5 hours
    // ago gives 0, not -1.
    val daysRemaining = ChronoUnit.DAYS.between(now, saleInFuture).toInt()
    val daysRemainingText = if (daysRemaining < 0) {
      context.resources.getString(R.string.purchase_list_sale_ended)
    } else if (daysRemaining in 0..3) {
      binding.itemPurchaseTimeRemaining.visibility = View.VISIBLE
      if (daysRemaining == 0) {
        context.resources.getString(R.string.purchase_list_zero_days_remaining)
      } else {
        context.resources.getQuantityString(R.plurals.purchase_list_days_remaining, daysRemaining, daysRemaining)
      }
    } else {
      ""
    }
    with(binding) {
      // An ended sale (negative days) keeps the text visible but hides the icon, while a sale more
      // than 3 days away shows the icon and hides the empty text.
      itemPurchaseTimeRemaining.visibility = if (daysRemaining <= 3) View.VISIBLE else View.GONE
      itemPurchaseTimeRemaining.text = daysRemainingText
      itemPurchaseSaleIcon.visibility = if (daysRemaining >= 0) View.VISIBLE else View.GONE
      itemPurchaseSaleIcon.setImageResource(
        when (saleInfo.saleType) {
          1 -> R.drawable.ic_bonus
          2 -> R.drawable.ic_discount
          else -> R.drawable.ic_sale_hybrid
        }
      )
    }
  }

  @ModelProp
  fun setModel(model: PurchaseUM) {
    this.model = model
    nameEdited = false
    with(binding) {
      // Stub rows can be neither dragged nor checked, and close(false) shuts any swipe left open
      // on a recycled view.
      itemPurchaseLayout.setLockDrag(model.isStub)
      itemPurchaseLayout.close(false)
      itemPurchaseCheck.isEnabled = !model.isStub
      if (model.isStub) {
        itemPurchaseCheck.isActivated = false
        itemPurchaseName.setText(null)
        itemPurchaseTimeRemaining.text = null
        itemPurchaseSaleIcon.visibility = View.INVISIBLE
        itemPurchaseTimeRemaining.visibility = View.GONE
      } else {
        setupItem(model)
      }

      // Must run after the branch above, because the height depends on the time-remaining
      // visibility it sets. When that text is visible, both the delete button and the main layout
      // get the taller sale-time height.
      val resources = this@PurchaseItem.context.resources
      val height = resources.getDimensionPixelSize(
        if (itemPurchaseTimeRemaining.visibility == View.VISIBLE) R.dimen.purchase_height_with_sale_time
        else R.dimen.purchase_height_normal)
      itemPurchaseDelete.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
      itemPurchaseMainLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
  }

  @CallbackProp
  fun setOnCheckedCallback(callback: ((PurchaseUM) -> Unit)?) {
    this.onCheckedCallback = callback
  }

  @CallbackProp
  fun setOnDeleteCallback(callback: ((PurchaseUM) -> Unit)?) {
    this.onDeleteCallback = callback
  }

  @CallbackProp
  fun setOnFocusChangedCallback(callback: ((PurchasesScreen.KeyboardToggleData) -> Unit)?) {
    this.onFocusChangedCallback = callback
  }

  @CallbackProp
  fun setOnNameChangedCallback(callback: ((PurchasesScreen.RenameData) -> Unit)?) {
    this.onNameChangedCallback = callback
  }
}
