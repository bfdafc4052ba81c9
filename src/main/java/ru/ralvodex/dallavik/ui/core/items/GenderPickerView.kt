/*
 * Presents a text input that picks a gender from a dialog instead of taking typed text. A
 * full-size view laid over the input takes the taps, calls the click callback and shows the dialog
 * that setGenders built. Picking an entry writes it into the field, shows the ok mark, notifies
 * both change listeners and dismisses the dialog. The dialog is built with whatever selectedGender
 * holds at that moment. An initial gender set after setGenders therefore appears in the field but
 * is not passed to the picker.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.databinding.InputTextItemBinding
import ru.ralvodex.dallavik.ui.core.utils.createGenderPicker

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenderPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = InputTextItemBinding.inflate(LayoutInflater.from(context), this)
    internal var clickListener: ((Unit) -> Unit)? = null
    private var genderChangeListener: ((String) -> Unit)? = null
    private var genderStringChangeListener: ((String) -> Unit)? = null
    internal var genderDialog: AlertDialog? = null
    private var selectedGender: String? = null

    @ModelProp
    fun setError(error: String?) {
        // The ok mark shows only when there is no error and the field already holds text; the !!
        // throws if the input has no edit text.
        binding.inputTextItemOk.isVisible = error.isNullOrEmpty()
                && binding.inputTextItemInput.editText!!.text.isNotEmpty()
        binding.inputTextItemInput.errorIconDrawable = null
        binding.inputTextItemInput.error = error
    }

    @ModelProp
    fun setGenders(genders: List<String>?) {
        genderDialog = createGenderPicker(
            context = binding.root.context,
            genders = genders?.toTypedArray(),
            selectedGender = selectedGender,
            onGenderSelected = { gender ->
                binding.inputTextItemInput.editText?.setText(gender)
                binding.inputTextItemOk.isVisible = true
                genderChangeListener?.invoke(gender)
                genderStringChangeListener?.invoke(gender)
                genderDialog?.dismiss()
            }
        )
    }

    @ModelProp
    fun setHintRes(@StringRes hintRes: Int) {
        // 0 (DEFAULT_INT) means no resource was given and leaves the current hint unchanged. When
        // both hint props are set, the one applied later wins.
        if (hintRes != DEFAULT_INT) {
            binding.inputTextItemInput.hint =
                resources.getString(hintRes)
        }
    }

    @ModelProp(defaultValue = "")
    fun setHint(hint: String) {
        if (hint.isNotEmpty()) {
            binding.inputTextItemInput.hint = hint
        }
    }

    @ModelProp
    fun setInitialGender(gender: String?) {
        // A null gender clears the stored selection, the text and the ok mark, so a reused view
        // does not keep an earlier gender.
        if (gender != null) {
            selectedGender = gender
            binding.inputTextItemInput.editText?.setText(gender)
            binding.inputTextItemOk.isVisible = true
        } else {
            selectedGender = null
            binding.inputTextItemInput.editText?.setText("")
            binding.inputTextItemOk.isVisible = false
        }
    }

    @CallbackProp
    fun setGenderChangeListener(listener: ((String) -> Unit)?) {
        this.genderChangeListener = listener
    }

    @CallbackProp
    fun setGenderStringChangeListener(listener: ((String) -> Unit)?) {
        this.genderStringChangeListener = listener
    }

    init {
        val touchArea = View(context)
        touchArea.id = View.generateViewId()
        // -1 is MATCH_PARENT. Adding this view after the inflated layout puts it on top, so it
        // receives the taps that would otherwise reach the input.
        touchArea.layoutParams = LayoutParams(-1, -1)
        touchArea.setOnClickListener {
            // The click callback runs before the gender dialog is shown.
            clickListener?.invoke(Unit)
            genderDialog?.show()
        }
        addView(touchArea)
    }

    @CallbackProp
    fun setOnClickListener(listener: ((Unit) -> Unit)?) {
        clickListener = listener
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
