/*
 * Shows a horizontal header row bound by Epoxy, which calls each setter with its prop. The row has
 * a title and an optional "show all" link whose text, visibility and click listener are set
 * separately, all on child views created once by the binding.
 */
package ru.ralvodex.dallavik.ui.core.tickets.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.CouponHeaderLayoutBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CouponHeaderModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {
    /**
     * Inflates the layout with this view as parent, so the child views exist before any prop
     * setter runs.
     */
    private val binding = CouponHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    @ModelProp
    fun setShowAll(showAll: CharSequence) {
        binding.ticketsShowAll.text = showAll
    }

    @ModelProp
    fun setTitle(title: CharSequence) {
        binding.ticketsHeader.text = title
    }

    @ModelProp
    fun setVisibleTicketsShowAll(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden link takes no room in the row.
        binding.ticketsShowAll.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @CallbackProp
    fun setOnShowAllListener(listener: OnClickListener?) {
        // A null listener is passed on and replaces any earlier one, which matters when a recycled
        // view is bound again.
        binding.ticketsShowAll.setOnClickListener(listener)
    }
}
