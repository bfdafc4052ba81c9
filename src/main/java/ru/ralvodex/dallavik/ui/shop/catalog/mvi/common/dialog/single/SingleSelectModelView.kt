/*
 * Epoxy row view holding one labelled radio button. Epoxy passes the text, checked and listener
 * props; only the text is applied at once. The checked value and the listener are kept in fields
 * until setup runs after all props are set. Setup applies the checked value first and only then
 * attaches the listener.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSingleSelectModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SingleSelectModelView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSingleSelectModelBinding
    /**
     * Held here until setup runs; setting this prop alone does not change the radio button.
     */
    private var itemChecked: Boolean = false
    private var checkedChangeListener: KeyedCheckedChangeListener? = null

    init {
        val inflater = LayoutInflater.from(getContext())
        // The two-argument binding inflate attaches the layout's views to this FrameLayout.
        binding = ViewSingleSelectModelBinding.inflate(inflater, this)
    }

    @ModelProp
    fun setItemText(itemText: String) {
        binding.singleSelectRadioButton.text = itemText
    }

    @AfterPropsSet
    fun setup() {
        // Remove old listener so we don't trigger it when setting the checked value
        binding.singleSelectRadioButton.setOnCheckedChangeListener(null)
        binding.singleSelectRadioButton.isChecked = itemChecked
        // Attached last, so the programmatic change above is never reported and only later user
        // taps reach it.
        binding.singleSelectRadioButton.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Cleared to null when the view is recycled, so a reused row keeps no listener from its
     * previous item.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setCheckedChangeListener(listener: KeyedCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }

    @ModelProp
    fun setItemChecked(itemChecked: Boolean) {
        this.itemChecked = itemChecked
    }
}
