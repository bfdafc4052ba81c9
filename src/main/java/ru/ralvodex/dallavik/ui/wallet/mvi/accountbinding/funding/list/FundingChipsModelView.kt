/*
 * Epoxy row that shows a chip group of preset sums. Setting the list prop rebuilds every chip from
 * scratch. Tapping a chip reports that chip's own label text through the callback prop.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FundingChipsModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ChipGroup(context, attrs, defStyleInt) {

    /**
     * Read when a chip is clicked rather than when it is created, so a listener set or cleared
     * after addChips still takes effect.
     */
    private var chipClickListener: ((String) -> Unit)? = null

    init {
        clipToPadding = false
        // The left padding of 10 is in raw pixels, not dp.
        setPadding(10, 0, 0, 0)
    }

    @SuppressLint("SetTextI18n")
    @ModelProp
    fun addChips(chips: List<FundingScreen.SumChip>) {
        // Drops chips from an earlier bind so rebinding does not duplicate them.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        chips.forEach {
            val chip = inflater.inflate(R.layout.summ_chip, null, false)
            // ChipGroup tracks chips by view id, so each inflated chip gets a unique one.
            chip.id = generateViewId()
            // For example, value 500 with currency RUB gives the label "500 RUB". The same label
            // is also the callback argument.
            val chipLabel = "${it.value} ${it.currency}"
            (chip as Chip).text = chipLabel
            chip.setOnClickListener { chipClickListener?.invoke(chipLabel) }
            addView(chip)
        }
    }

    @CallbackProp
    fun setChipClickListener(listener: ((String) -> Unit)?) {
        chipClickListener = listener
    }
}
