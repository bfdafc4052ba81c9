/*
 * Renders a sales set as a fixed-height Epoxy card, with a banner image behind the set's name and
 * description. setModel keeps the SaleView and cancels any earlier banner load. It then clears the
 * texts for a missing set, or starts a Picasso load whose callback recolors the texts: light on
 * success, gray on failure. A blank banner URL also gives gray texts. The click listener reads the
 * stored model only when the card is tapped, so it passes the latest bound SaleView as the ISale.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import ru.ralvodex.dallavik.domain.entities.sale.ISale
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleSetItemBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SaleSet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: SaleSetItemBinding
    /**
     * Read at tap time by the click handler, so a tap before setModel throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var model: SaleView
    /**
     * These fields hold color resource ids, not resolved color values, and are passed to
     * setTextColorByRes.
     */
    private val titleColor: Int
    private val descriptionColor: Int
    private val errorColor: Int


    companion object {
        val tint = listOf(R.color.green_tint,
                R.color.blue_tint,
                R.color.orange_tint,
                R.color.dark_blue_tint,
                R.color.purple_tint)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = SaleSetItemBinding.inflate(layoutInflater, this)

        val pad = resources.getDimensionPixelSize(R.dimen.dp4)
        setPadding(0, resources.getDimensionPixelSize(R.dimen.dp12), pad, resources.getDimensionPixelSize(R.dimen.dp16))
        setBackgroundResource(R.color.colorBackground)
        // The card wraps its width, has a fixed height from the dp140 dimension, and has no left
        // padding.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, resources.getDimensionPixelOffset(R.dimen.dp140))

        titleColor = R.color.white
        descriptionColor = R.color.white_60
        errorColor = R.color.primary_gray_50
    }

    @CallbackProp
    fun setClickListener(listener: ((set: ISale)-> Unit)?) {
        if (listener == null) {
            setOnClickListener(null)
        } else {
            // The lambda reads model when tapped, not when the listener is set, so rebinding to a
            // new model needs no new listener.
            setOnClickListener {
                listener(model)
            }
        }
    }

    @ModelProp
    fun setModel(model: SaleView) {
        this.model = model
        // Cancelling first stops a load started for a previous model from finishing later and
        // overwriting this model's background or text colors.
        Picasso.get().cancelRequest(binding.saleSetBackground)
        // A null set clears the title, description and background.
        if (model.set == null) {
            // The text colors stay as the previous binding left them.
            binding.saleSetBackground.setImageDrawable(null)
            binding.saleSetTitle.text = null
            binding.saleSetDescription.text = null
        }
        model.set?.let {
            // A blank banner URL skips loading and shows the error background with gray text.
            if (!it.logoUrlBanner.isBlank()) {
                // The gray placeholder shows while loading, and on failure Picasso shows the error
                // background and then calls onError.
                Picasso.get()
                        .load(it.logoUrlBanner)
                        .placeholder(R.color.primary_gray_10)
                        .error(R.drawable.ic_sale_set_error_background)
                        .into(binding.saleSetBackground, object : Callback {
                            override fun onSuccess() {
                                // A loaded banner gets a white title and a white_60 description.
                                binding.saleSetTitle.setTextColorByRes(titleColor)
                                binding.saleSetDescription.setTextColorByRes(descriptionColor)
                            }

                            override fun onError(e: Exception?) {
                                // After a failed load the texts turn gray, the same as in the
                                // blank-URL branch.
                                binding.saleSetTitle.setTextColorByRes(errorColor)
                                binding.saleSetDescription.setTextColorByRes(errorColor)
                            }

                        })
            } else {
                binding.saleSetBackground.setImageResource(R.drawable.ic_sale_set_error_background)
                binding.saleSetTitle.setTextColorByRes(errorColor)
                binding.saleSetDescription.setTextColorByRes(errorColor)
            }
            // The texts are set straight away in both branches, and only their colors wait for the
            // load result.
            binding.saleSetTitle.text = it.name
            binding.saleSetDescription.text = it.description
        }
    }

}
