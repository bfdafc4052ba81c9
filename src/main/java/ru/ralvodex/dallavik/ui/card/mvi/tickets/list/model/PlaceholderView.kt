/*
 * Reusable placeholder layout with a title, an icon above the title, a description and an action
 * button, each set on the inflated binding. The String overloads hide the description or button
 * when the text is null or blank. The string-resource overloads only set the text and leave
 * visibility unchanged.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.card.mvi.databinding.LayoutTicketPlaceholderBinding

class PlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding = LayoutTicketPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Takes a string resource id, which is resolved by the TextView.
     */
    fun setTitle(@StringRes title: Int) {
        binding.placeholderTitle.setText(title)
    }

    fun setTitle(title: String) {
        binding.placeholderTitle.text = title
    }

    fun setPlaceholderDrawable(@DrawableRes drawable: Int) {
        // The drawable is placed in the top slot, above the title text. Passing 0 as the drawable
        // removes the icon, and the left, right and bottom slots are always cleared.
        binding.placeholderTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, drawable, 0, 0
        )
    }

    fun setDescription(@StringRes description: Int) {
        binding.placeholderDescription.setText(description)
    }

    fun setDescription(description: String?) {
        // Visibility is set from the text itself, so null, "" or "   " hides the description, and
        // any other text shows it again.
        binding.placeholderDescription.isVisible = description.isNullOrBlank().not()
        binding.placeholderDescription.text = description
    }

    /**
     * Does not touch visibility, so a button hidden by an earlier null or blank String call stays
     * hidden.
     */
    fun setupButton(@StringRes button: Int, listener: View.OnClickListener) {
        binding.placeholderButton.setText(button)
        binding.placeholderButton.setOnClickListener(listener)
    }

    fun setupButton(button: String?, listener: View.OnClickListener) {
        binding.placeholderButton.isVisible = button.isNullOrBlank().not()
        binding.placeholderButton.text = button
        // The listener is attached even when the button is hidden, so it takes effect once the
        // button is shown again.
        binding.placeholderButton.setOnClickListener(listener)
    }
}
