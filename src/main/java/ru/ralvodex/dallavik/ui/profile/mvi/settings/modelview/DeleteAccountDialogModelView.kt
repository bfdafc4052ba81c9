/*
 * A vertical Epoxy row showing a confirm-delete dialog with a title, a description and two
 * buttons. Epoxy's model calls the setters below when it binds this view. Each `@ModelProp` setter
 * copies text into one view of the inflated layout. Each `@CallbackProp` setter attaches a click
 * listener to the delete or cancel button, and accepts null.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ViewDeleteAccountBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DeleteAccountDialogModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    /**
     * This two-argument inflate adds the layout's children straight into this view. That is why
     * orientation and gravity are set in code rather than on a separate root.
     */
    private val binding: ViewDeleteAccountBinding =
        ViewDeleteAccountBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    @ModelProp
    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    @ModelProp
    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    @ModelProp
    fun setButtonDelete(buttonDelete: CharSequence) {
        binding.buttonDelete.text = buttonDelete
    }

    @ModelProp
    fun setButtonCancel(buttonCancel: CharSequence) {
        binding.buttonCancel.text = buttonCancel
    }

    /**
     * Passing null to setOnClickListener removes any earlier listener, so a recycled row keeps no
     * stale click handling.
     */
    @CallbackProp
    fun setOnCancelClicked(listener: View.OnClickListener?) {
        binding.buttonCancel.setOnClickListener(listener)
    }

    @CallbackProp
    fun setOnDeleteClicked(listener: View.OnClickListener?) {
        binding.buttonDelete.setOnClickListener(listener)
    }
}
