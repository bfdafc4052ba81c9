/*
 * Provides a full-width text row with a plus icon before the label and a chevron after it, used as
 * an Epoxy view. The label comes from setName and the tap action from setClickListener. The init
 * block runs inside each constructor, so this styling is in place before Epoxy calls either
 * setter.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.shop.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderCreationAddCustomerButtonModel : MaterialTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleInt: Int) : super(context, attrs, defStyleInt)

    @ModelProp
    fun setName(name: String) {
        text = name
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // A null listener clears the tap handler, which Epoxy passes when the model has no
        // callback.
        setOnClickListener(listener)
    }

    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The arguments are left, top, right and bottom drawable ids, and 0 means no drawable on
        // that side.
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_plus_24,
            0,
            R.drawable.ic_chevron_big,
            0
        )
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Bold)
        // There is no horizontal padding, so the icons line up with the parent's edges. The top
        // gap of dp32 is larger than the bottom gap of dp8.
        setPadding(
            0, resources.getDimensionPixelSize(R.dimen.dp32), 0,
            resources.getDimensionPixelSize(R.dimen.dp8)
        )
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp4)
    }
}
