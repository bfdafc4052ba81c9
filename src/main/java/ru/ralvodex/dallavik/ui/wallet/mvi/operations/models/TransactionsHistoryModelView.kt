/*
 * Epoxy row for one operation in the transactions history, showing a bank icon with optional
 * additional and multiple badges, the bank name, a description, a date and a signed total. The
 * image, text, date and visibility setters write to the binding as they arrive. Sign, amount,
 * currency and padding are only stored, and setup applies them together after all props are set.
 * clear zeroes the row's padding when Epoxy recycles the view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewTransactionsHistoryModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransactionsHistoryModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

    @set:ModelProp
    var sign: OperationMoneyFlowDirection? = null

    @set:ModelProp
    var amount: String? = null

    @set:ModelProp
    var currency: String? = null

    /**
     * Left, top, right and bottom padding in pixels, in setPadding order. It must hold at least
     * four entries because setup reads indexes 0 to 3.
     */
    private var paddingList: IntArray = intArrayOf(0, 0, 0, 0)
    private val binding: ViewTransactionsHistoryModelBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewTransactionsHistoryModelBinding.inflate(layoutInflater, this)
    }

    @ModelProp
    fun setAdditionalImageUrl(imageUrl: String?) {
        // The badge is visible only for a non-blank URL. For null the left side is null, which
        // does not equal false, so null, empty and blank values all hide it.
        binding.historyBankIconAdditional.isVisible = imageUrl?.isBlank() == false
        if (imageUrl.isNullOrBlank().not()) {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_history_purchase)
                .into(binding.historyBankIconAdditional)
        }
    }

    @ModelProp
    fun setBankIcon(imageUrl: String?) {
        // Cancelling first stops a load started for this ImageView by an earlier bind from later
        // replacing the default purchase icon.
        if (imageUrl == null || imageUrl.isBlank()) {
            Picasso.get().cancelRequest(binding.historyBankIcon)
            binding.historyBankIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_history_purchase)
            )
        } else {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_history_purchase)
                .error(R.drawable.ic_history_purchase)
                .into(binding.historyBankIcon)
        }
    }

    @TextProp
    fun setBankName(bankName: CharSequence?) {
        binding.historyBankName.text = bankName
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    @TextProp
    fun setDescription(description: CharSequence?) {
        binding.historyOperationDescription.text = description
    }

    @ModelProp
    fun setMultipleIsVisible(visible: Boolean?) {
        // Only an explicit true shows the multiple badge; null and false both hide it.
        binding.historyBankIconMultiple.isVisible = visible == true
    }

    @ModelProp
    fun setTransactionDatetime(value: Long?) {
        // The date view is hidden for null. Otherwise the timestamp is shown as hours and minutes,
        // then day, month and two-digit year, using the default locale.
        binding.historyOperationDate.isVisible = value.isNotNull()
        if (value != null) {
            binding.historyOperationDate.text = value
                .run { SimpleDateFormat("HH:mm, dd.MM.yy", Locale.getDefault()).format(Date(value)) }
        }
    }

    @ModelProp
    fun setPaddingList(paddingList: IntArray?) {
        // A null list keeps the stored padding, which starts out as all zeros.
        if (paddingList != null) {
            this.paddingList = paddingList
        }
    }

    @AfterPropsSet
    fun setup() {
        // The row padding is applied here, after every prop of the bind has been set.
        binding.root.setPadding(paddingList[0], paddingList[1], paddingList[2], paddingList[3])
        // Any direction other than Income or Outcome, including null, gives an empty sign. That
        // leaves a leading space before the amount, for example " 150.00 RUB".
        val sign = when (sign) {
            OperationMoneyFlowDirection.Income -> "+"
            OperationMoneyFlowDirection.Outcome -> "-"
            else -> ""
        }

        binding.historyBankTotal.text = "$sign $amount $currency"
    }

    /**
     * Runs when Epoxy recycles the view. It zeroes the root padding so a reused row does not keep
     * the last item's insets before its next setup.
     */
    @OnViewRecycled
    fun clear() {
        binding.root.setPadding(0, 0, 0, 0)
    }
}
