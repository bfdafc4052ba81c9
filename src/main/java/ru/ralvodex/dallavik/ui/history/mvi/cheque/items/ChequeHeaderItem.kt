/*
 * Epoxy-bound vertical block that shows a Cheque's owner name and card number, with an optional
 * header above them. Its layout is inflated into the block, and setModel sets the header's
 * visibility and both texts on every bind.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import kotlin.jvm.JvmOverloads

import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ChequeHeaderItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ChequeHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the merged children become direct children of the
     * LinearLayout.
     */
    private val binding = ChequeHeaderItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.colorBackgroundSecondary)
    }

    @ModelProp
    fun setModel(model: Cheque) {
        // The header is shown only when showHeader is exactly true; in every other case it is GONE
        // and takes no space.
        binding.chequeHeaderItemHeader.visibility = if (model.showHeader == true) View.VISIBLE else View.GONE
        binding.chequeHeaderItemName.text = model.ownerName
        binding.chequeHeaderCardNumber.text = model.cardNumber
    }
}
