/*
 * Epoxy model view for the header of an operation dialog. It shows a bank icon and name, an
 * operation line that joins the operation text with its formatted time, and a signed amount with
 * currency. The amount, currency, operation text, sign and formatted time setters only store their
 * values in fields. setup runs after all props are set and builds both combined text lines from
 * those fields, so it never reads a half-updated set of fields.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewOperationTitleDialogBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationTitleModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    @set:ModelProp
    var amount: String? = null

    @set:TextProp
    var currency: CharSequence? = null

    @set:TextProp
    var transactionOperation: CharSequence? = null

    /**
     * Holds the time string already formatted; only setTransactionDatetime writes it and only
     * setup reads it.
     */
    private var transactionDatetime: String? = null

    @set:ModelProp
    var sign: OperationMoneyFlowDirection? = null

    private val binding: ViewOperationTitleDialogBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewOperationTitleDialogBinding.inflate(layoutInflater, this)

        // Horizontal padding comes from dp16 and vertical padding from dp32, and both are applied
        // to this layout inside its gray background.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp32)

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        setBackgroundResource(R.color.primary_gray_bg)
    }

    @ModelProp
    fun setBankIcon(imageUrl: String?) {
        // A null or blank URL skips Picasso and sets the purchase icon as the view background.
        // Otherwise Picasso shows that same icon while loading and if the load fails.
        if (imageUrl == null || imageUrl.isBlank()) {
            binding.bankIcon.setBackgroundResource(R.drawable.ic_history_purchase)
        } else {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_history_purchase)
                .error(R.drawable.ic_history_purchase)
                .into(binding.bankIcon)
        }
    }

    @TextProp
    fun setBankName(bankName: CharSequence?) {
        binding.bankName.text = bankName
    }

    @ModelProp
    fun setTransactionDatetime(value: Long?) {
        // The millisecond timestamp is formatted with the day, the full month name from the
        // default locale, then hours and minutes, and the result is stored for setup.
        if (value != null) {
            transactionDatetime = value
                .run { SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault()).format(Date(value)) }
        }
    }

    /**
     * Epoxy calls this after every prop of a bind has been set, so the fields read here hold the
     * current values whatever order the setters ran in.
     */
    @AfterPropsSet
    fun setup() {
        binding.operationInfo.text = "$transactionOperation \u00b7 $transactionDatetime"

        // Income maps to "+", Outcome to "-", and any other direction or null to an empty sign.
        // For example, Income with amount 150.00 and currency RUB shows "+ 150.00 RUB".
        val sign = when (sign) {
            OperationMoneyFlowDirection.Income -> "+"
            OperationMoneyFlowDirection.Outcome -> "-"
            else -> ""
        }

        binding.amount.text = "$sign $amount $currency"
    }
}
