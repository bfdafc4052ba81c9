/*
 * Epoxy-bound horizontal row that shows a footer title and value from a ChequeFooterData. The
 * layout is inflated straight into the row. setModel then resolves the title, formats the value
 * when a format resource is given, and picks a value colour with a fallback.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import kotlin.jvm.JvmOverloads

import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ChequeFooterItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ChequeFooterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The two-argument ViewBinding inflate means the layout's root is a merge tag, so its children
     * attach directly to this LinearLayout and follow its orientation.
     */
    private val binding = ChequeFooterItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.color.colorBackground)
    }

    @ModelProp
    fun setModel(model: ChequeFooterData) {
        binding.chequeFooterItemTitle.text = context.getString(model.titleResourceId)
        // With a format resource, valueString is passed as its argument; without one, valueString
        // is shown exactly as given.
        binding.chequeFooterItemValue.text = model.valueStringRes?.let { stringRes ->
            context.getString(stringRes, model.valueString)
        } ?: model.valueString
        // The colour is set on every bind, falling back to textColorPrimary, so a recycled view
        // never keeps an earlier model's colour.
        binding.chequeFooterItemValue.setTextColor(
            ContextCompat.getColor(context, model.valueColorRes ?: R.color.textColorPrimary)
        )
    }
}
