/*
 * Epoxy-bound row for one ChequeElement that shows its number, name, quantity, bonus, sum and
 * prices. Money values go through formatAsMoney. When hasDiscounted() is true, a struck-through
 * original price appears beside the discounted price. Otherwise that view stays invisible and the
 * plain price shows in the discounted-price slot.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import kotlin.jvm.JvmOverloads

import ru.ralvodex.dallavik.domain.entities.history.ChequeElement
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ChequeItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ChequeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ChequeItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.color.colorBackground)
        // The strike-through flag is set once here and is never cleared, so the original price
        // always renders crossed out whenever it is visible.
        binding.chequeItemPrice.paintFlags = binding.chequeItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @ModelProp
    fun setModel(model: ChequeElement) {
        binding.chequeItemNumber.text = context.getString(R.string.cheque_number, model.number)
        binding.chequeItemProductName.text = model.productName
        binding.chequeItemQuantity.text = model.quantity
        binding.chequeItemPlusBonuses.text =
            context.getString(R.string.cheque_plus_sum, model.bonus?.let { it.formatAsMoney() })
        // A null amount stays null through let, and a TextView shows null text as empty.
        binding.chequeItemSum.text = model.discountedSumm?.let { it.formatAsMoney() }
        binding.chequeItemPrice.text = model.price?.let { it.formatAsMoney() }
        // INVISIBLE rather than GONE keeps the price's space, so the row's layout does not shift
        // between discounted and plain items.
        binding.chequeItemPrice.visibility = if (model.hasDiscounted()) View.VISIBLE else View.INVISIBLE

        // With a discount, this shows discountedPrice() formatted, or an empty string if it is
        // null. Without one, it shows the plain price, so that price appears only once in the row.
        binding.chequeItemDiscountedPrice.text = if (model.hasDiscounted())
            model.discountedPrice()?.let { it.formatAsMoney() }.orEmpty()
        else
            model.price?.let { it.formatAsMoney() }
    }

}
