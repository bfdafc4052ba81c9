/*
 * Epoxy row view holding one labelled checkbox. Epoxy passes the text, checked and listener props;
 * only the text is applied at once. The other two are stored in fields until setup runs after all
 * props are set. Setup then applies the checked value and only afterwards attaches the listener.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewMultiSelectModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MultipleSelectItemModelView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMultiSelectModelBinding
    /**
     * Held here until setup runs; setting this prop alone does not change the checkbox.
     */
    private var checked: Boolean = false
    private var checkedChangeListener: KeyedCheckedChangeListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument binding inflate attaches the layout's views to this FrameLayout.
        binding = ViewMultiSelectModelBinding.inflate(inflater, this)
    }

    @ModelProp
    fun setItemText(itemText: String) {
        binding.multiSelectCheckbox.text = itemText
    }

    @AfterPropsSet
    fun setup() {
        // Remove old listener so we don't trigger it when setting the checked value
        binding.multiSelectCheckbox.setOnCheckedChangeListener(null)

        binding.multiSelectCheckbox.isChecked = checked

        // Attached last, so the programmatic change above is never reported and only later user
        // taps reach it.
        binding.multiSelectCheckbox.setOnCheckedChangeListener(checkedChangeListener)
    }

    @ModelProp
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Cleared to null when the view is recycled, so a reused row keeps no listener from its
     * previous item.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setCheckedChangeListener(listener: KeyedCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }
}
