/*
 * Row view for one bank. Epoxy generates BankItemModelViewModel_ from its @ModelProp setters, and
 * that model is what the controller and the bankItemModelView helper build. Each setter applies
 * one property: the name text, the logo loaded through Picasso with a placeholder, or the click
 * listener.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBankItemModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class BankItemModelView : LinearLayout {

    /**
     * Declared before the init block, so inflation into this layout runs before orientation and
     * padding are set.
     */
    private val binding = ViewBankItemModelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(padding, padding, padding, padding)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleInt: Int) : super(context, attrs, defStyleInt)

    /**
     * NullOnRecycle makes Epoxy pass null on recycle, so a reused row drops the previous bank's
     * listener.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setClickListener(listener: KeyedClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setImageUrl(url: String?) {
        // When the path is null, Picasso shows only the placeholder.
        Picasso.get().load(url?.blankToNull()).placeholder(R.drawable.ic_bank_emblema).into(binding.bankLogo)
    }

    @ModelProp
    fun setName(bankName: String) {
        binding.bankName.text = bankName
    }
}
