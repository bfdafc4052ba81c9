/*
 * A ticket row for Epoxy lists. The @ModelProp setters only store status, date and the click
 * listener. setup, run after all props are set, builds the label and colors from them. Status 5 or
 * 6 replaces the date with a fixed text, and any other status shows the expiry date. Only status 3
 * gets the active styling; every other value is greyed out.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ItemInextinguishableTicketBinding
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate

/**
 * Ticket item showing its status and date
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InextinguishableTicketView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding: ItemInextinguishableTicketBinding


    /**
     * Ticket status
     */
    private var status: Int? = 0

    /**
     * Ticket expiration date
     */
    private var date: LocalDate = LocalDate.now()

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemInextinguishableTicketBinding.inflate(layoutInflater, this)
    }

    @ModelProp
    fun setDate(date: LocalDate) {
        this.date = date
    }

    @AfterPropsSet
    fun setup() {
        val status = status
        val date = date

        // 5 - expired, 6 - burned, 3 - active
        val dateString = when (status) {
            5 -> context.getString(R.string.item_ticket_expired)
            6 -> context.getString(R.string.item_ticket_burned)
            else -> {
                // This branch is also taken for the default status 0 and for any code other than 5
                // and 6.
                context.getString(
                        R.string.item_ticket_until_date,
                        date.formatAsSimpleDate()
                )
            }
        }

        binding.itemTicketDate.text = dateString


        // Each branch sets all four styles (text color, separator filter, first image, second
        // filter). That way a recycled row never keeps the previous ticket's look.
        if (status != 3) {
            binding.itemTicketDate.setTextColor(ContextCompat.getColor(context, R.color.primary_disabled))
            binding.itemTicketSeparateImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
            binding.itemTickerBgImg1.setImageResource(R.drawable.img_target_disabled)
            binding.itemTickerBgImg2.setColorFilter(ContextCompat.getColor(context, R.color.dark_gray_2))
        } else {
            binding.itemTicketSeparateImage.clearColorFilter()
            binding.itemTickerBgImg1.setImageResource(R.drawable.img_target)
            binding.itemTickerBgImg2.clearColorFilter()
            binding.itemTicketDate.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * NullOnRecycle passes null when the row is recycled, so a reused view drops the previous
     * ticket's click handler.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setClickListener(clickListener: KeyedClickListener?) {
        setOnClickListener(clickListener)
    }

    @ModelProp
    fun setStatus(status: Int) {
        this.status = status
    }
}
