/*
 * Draws one purchase history row as an Epoxy model view that switches between loading, error and
 * content states. Epoxy passes a PurchaseListItem to setModel, which stores it in model and shows
 * or hides the child views. The row tap and evaluation button callbacks read that stored item when
 * tapped, so they get the latest bound item. The error view's button runs the refresh callback.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.PurchaseHistoryItemBinding

/**
 * Epoxy creates this view itself and gives it full width and wrap-content height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout.
     */
    private val binding = PurchaseHistoryItemBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var model: PurchaseListItem? = null

    init {
        setBackgroundResource(R.color.colorBackground)
    }


    @ModelProp
    fun setModel(model: PurchaseListItem) {
        this.model = model
        with(binding) {
            // While loading, every content view is hidden and only the spinner shows; error
            // visibility is set apart from loading, so both can show at once.
            purchaseHistoryItemTitle.isVisible = !model.isLoading
            purchaseHistoryItemAddress.isVisible = !model.isLoading
            purchaseHistoryItemPlusBonuses.isVisible = !model.isLoading
            purchaseHistoryItemMinusBonuses.isVisible = !model.isLoading
            purchaseHistoryItemSum.isVisible = !model.isLoading
            purchaseHistoryItemDate.isVisible = !model.isLoading
            purchaseHistoryItemLoading.isVisible = model.isLoading
            purchaseHistoryItemError.isVisible = model.isError
            purchaseHistorySaleFlag.isVisible = !model.isLoading

            // Reset on every bind so a recycled row does not keep the evaluation views of an
            // earlier item.
            purchaseHistoryItemEvaluation.isVisible = false
            purchaseHistoryItemEvaluationBtn.isVisible = false

            // Error text is written only in the error state; otherwise the error view stays hidden
            // with its old text.
            if (model.isError) {
                purchaseHistoryItemError.getTextView().text = model.errorMessage
            }
        }
    }


    /**
     * Exactly one of the two views ends up visible: a non-null text shows the badge with that
     * text, and null shows the button.
     */
    private fun setEvaluation(text: String?) {
        with(binding) {
            purchaseHistoryItemEvaluation.isVisible = text.isNotNull()
            purchaseHistoryItemEvaluationBtn.isVisible = text.isNull()
            if (text != null) {
                purchaseHistoryItemEvaluation.setEvaluation(text)
            }
        }
    }

    @CallbackProp
    fun setRefreshListener(listener: (() -> Unit)?) {
        // A null listener clears the old one, so a recycled row does not call an earlier item's
        // callback.
        if (listener == null) {
            binding.purchaseHistoryItemError.getButton().setOnClickListener(null)
        } else {
            binding.purchaseHistoryItemError.getButton().setOnClickListener { listener() }
        }
    }

    @ModelProp
    fun setButtonText(text: CharSequence) {
        binding.purchaseHistoryItemEvaluationBtn.text = text
    }

    @CallbackProp
    fun setClickListener(listener: ((id: PurchaseListItem) -> Unit)?) {
        if (listener == null) {
            setOnClickListener(null)
        } else {
            // The stored model is read at tap time, not when the listener is set.
            setOnClickListener { model?.let(listener) }
        }
    }

    @CallbackProp
    fun setEvaluationClickListener(listener: ((id: PurchaseListItem) -> Unit)?) {
        if (listener == null) {
            binding.purchaseHistoryItemEvaluationBtn.setOnClickListener(null)
        } else {
            binding.purchaseHistoryItemEvaluationBtn.setOnClickListener { model?.let(listener) }
        }
    }

    @ModelProp
    fun setServiceText(text: CharSequence) {
        // The text goes to the evaluation view, not to this row.
        binding.purchaseHistoryItemEvaluation.setServiceText(text)
    }
}
