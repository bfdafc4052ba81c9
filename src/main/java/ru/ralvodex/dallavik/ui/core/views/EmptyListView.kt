/*
 * A ConstraintLayout placeholder for empty lists that shows an icon and a message from
 * view_empty_list. Each constructor inflates the binding into this view and then applies the
 * empty_icon and empty_text XML attributes.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ViewEmptyListBinding

class EmptyListView : ConstraintLayout {

    private val binding: ViewEmptyListBinding

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated views to this layout before
        // applyAttributes uses the binding.
        binding = ViewEmptyListBinding.inflate(LayoutInflater.from(this.context), this)
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEmptyListBinding.inflate(LayoutInflater.from(this.context), this)
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewEmptyListBinding.inflate(LayoutInflater.from(this.context), this)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs, for example from the code-only constructor, the lookup still succeeds
        // and returns default values.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyListView, 0, 0)

        // The value -1 means no empty_icon was given, in which case the icon from the layout is
        // kept.
        val emptyIcon = array.getResourceId(R.styleable.EmptyListView_empty_icon, -1)
        if (emptyIcon != -1) {
            binding.viewEmptyListIcon.setImageResource(emptyIcon)
        }

        // When empty_text is missing, getString returns null and the text is cleared.
        binding.viewEmptyListText.text = array.getString(R.styleable.EmptyListView_empty_text)

        array.recycle()
    }
}
