/*
 * Shows one ticket as an elevated card with rounded corners, bound by Epoxy. It holds an image
 * loaded from a URL or a resource, a title, an optional end date, a main button and an optional
 * second button; the main button's text, icon and enabled look are set apart. Most setters write
 * straight to the binding's views. The date is only stored, and setup, which Epoxy calls after all
 * props are set, shows or hides it.
 */
package ru.ralvodex.dallavik.ui.core.tickets.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso

import org.threeten.bp.LocalDate

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ViewTicketModelBinding
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TicketModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val binding = ViewTicketModelBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = resources.getDimension(R.dimen.dp8)
        radius = resources.getDimension(R.dimen.dp10)
    }


    /**
     * Holds the value between setDate and setup; null hides the date line.
     */
    private var date: LocalDate? = null

    /**
     * A used (5) or burned (6) ticket shows its image faded.
     */
    @ModelProp
    fun status(ticketStatus: Int?) {
        // A null status or any other code keeps full opacity.
        binding.image.alpha = if (ticketStatus == 5 || ticketStatus == 6) 0.5f else 1f
    }

    @ModelProp
    fun buttonImageRes(@DrawableRes drawableRes: Int?) {
        // With no icon the text gets side padding from buttonPadding; with an icon all padding is
        // removed.
        if (drawableRes.isNull()) {
            binding.button.setPadding(buttonPadding, 0, buttonPadding, 0)
        } else {
            binding.button.setPadding(0, 0, 0, 0)
        }
        // Passing 0 as the left drawable clears any icon left from an earlier bind.
        binding.button.setCompoundDrawablesWithIntrinsicBounds(drawableRes ?: 0, 0, 0, 0)
    }

    /**
     * buttonTitle and buttonTitleRes share a group, so the model sets the button text from only
     * one of them.
     */
    @ModelProp(group = "button")
    fun buttonTitle(title: String) {
        binding.button.text = title
    }

    @ModelProp(group = "button")
    fun buttonTitleRes(@StringRes title: Int?) {
        if (title != null) {
            binding.button.setText(title)
        } else {
            // A null resource clears the text instead of keeping the text from an earlier bind.
            binding.button.text = null
        }
    }

    /**
     * Set during construction, before Epoxy can call buttonImageRes, so the padding is ready when
     * used.
     */
    private val buttonPadding = resources.getDimensionPixelSize(R.dimen.dp16)

    @ModelProp
    fun setAdditionalButton(button: Pair<Int, OnClickListener>?) {
        binding.additionalButton.visibility = if (button.isNotNull()) View.VISIBLE else View.GONE
        if (button != null) {
            val (text, listener) = button
            binding.additionalButton.setText(text)
            binding.additionalButton.setOnClickListener(listener)
        }
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        // The listener goes on the whole card, not on a child view.
        setOnClickListener(listener)
    }

    @ModelProp
    fun setDate(end: LocalDate?) {
        // Only stores the value; setup updates the view, so the order in which props are set does
        // not matter.
        date = end
    }

    @AfterPropsSet
    fun setup() {
        if (date == null) {
            binding.date.visibility = View.GONE
        } else {
            binding.date.visibility = View.VISIBLE
            // The formatted date fills the item_ticket_until_date string.
            binding.date.text = context.getString(
                    R.string.item_ticket_until_date,
                    date?.formatAsSimpleDate()
            )
        }
    }

    /**
     * The two setTitle overloads form one group, so the title comes from plain text or from a
     * string resource.
     */
    @ModelProp(group = "title")
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @ModelProp(group = "title")
    fun setTitle(@StringRes title: Int) {
        binding.title.setText(title)
    }

    @ModelProp(group = "image")
    fun setUrl(url: String?) {
        // The URL passes through blankToNull first; for a null URL Picasso makes no request and
        // shows only the placeholder.
        Picasso.get()
                .load(url?.blankToNull())
                .placeholder(R.drawable.ic_ticket_placeholder)
                .into(binding.image)
    }

    @ModelProp(group = "image")
    fun setImage(@DrawableRes imageRes: Int) {
        // Cancels any Picasso load still pending for this ImageView, such as one from setUrl on a
        // recycled view, so it cannot replace the resource image later.
        Picasso.get().cancelRequest(binding.image)
        binding.image.setImageResource(imageRes)
    }

    @ModelProp
    fun setButtonEnabled(isEnabled: Boolean) {
        // Picks the background and text color as one pair: the normal background with red text
        // when enabled, the disabled background with gray text otherwise.
        val (bg, textColor) = if (isEnabled) {
            R.drawable.bg_ticket_button to binding.button.context.toColor(R.color.primary_red_100)
        } else {
            R.drawable.bg_ticket_button_disabled to binding.button.context.toColor(R.color.primary_gray_40)
        }
        binding.button.setBackgroundResource(bg)
        binding.button.setTextColor(textColor)
    }
}
