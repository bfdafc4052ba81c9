/*
 * Shows one bonus transfer row with a name, a formatted date, a signed amount and a direction icon
 * inside a ConstraintLayout. Epoxy builds its model from the @ModelProp setters and calls them
 * when binding, so each setter writes one part of the row. setAmount and setType both touch the
 * amount view: the first sets its text and the second sets its colour.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewTransferHistoryItemModelBinding
import ru.ralvodex.dallavik.ui.core.utils.formatAsBonusHistoryDate

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransferItemModelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0,
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding: ViewTransferHistoryItemModelBinding =
            ViewTransferHistoryItemModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Colours are resolved from resources once per view instance, so setType only assigns stored
     * values on each bind.
     */
    private val incomingColor = ContextCompat.getColor(context, R.color.green)
    private val outgoingColor = ContextCompat.getColor(context, R.color.textColorPrimary)

    private val incomingIcon = R.drawable.ic_incoming_transfer
    private val outgoingIcon = R.drawable.ic_outgoing_transfer

    init {
        val paddingVertical = context.resources.getDimension(R.dimen.dp8).toInt()
        setPadding(0, paddingVertical, 0, paddingVertical)
    }

    @ModelProp
    fun setAmount(amount: Pair<String, TransferItem.Type>) {
        // Only the incoming type gets a plus sign, and every other type gets a minus. For example,
        // ("150", incoming) shows +150 and ("150", outgoing) shows -150.
        val amountText = if (amount.second == TransferItem.Type.incoming)
            "+${amount.first}"
        else
            "-${amount.first}"
        binding.amount.text = amountText
    }

    @ModelProp
    fun setDate(date: LocalDateTime) {
        binding.date.text = date.formatAsBonusHistoryDate()
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @ModelProp
    fun setType(itemType: TransferItem.Type) {
        // Any type other than incoming uses the outgoing icon and colour.
        if (itemType == TransferItem.Type.incoming) {
            binding.transferType.setImageResource(incomingIcon)
            binding.amount.setTextColor(incomingColor)
        } else {
            binding.transferType.setImageResource(outgoingIcon)
            binding.amount.setTextColor(outgoingColor)
        }
    }
}
