/*
 * A vertical Epoxy row for the delete-succeeded dialog: a description and a single button.
 * `@ModelProp` setters copy text into the inflated layout. The `@CallbackProp` setter wires the
 * button's click. A null listener is accepted.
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

import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ViewDeleteAccountSucceedBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DeleteAccountSucceedDialogModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    /**
     * The children are inflated directly into this layout, which is why orientation and gravity
     * are set in init.
     */
    private val binding: ViewDeleteAccountSucceedBinding =
        ViewDeleteAccountSucceedBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The layout's only button is `buttonCancel`, so this label and `setOnCancelClicked` both
     * target the same view.
     */
    @ModelProp
    fun setButton(button: CharSequence) {
        binding.buttonCancel.text = button
    }

    @ModelProp
    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    @CallbackProp
    fun setOnCancelClicked(listener: View.OnClickListener?) {
        binding.buttonCancel.setOnClickListener(listener)
    }
}
