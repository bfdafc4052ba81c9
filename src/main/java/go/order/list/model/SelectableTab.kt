/*
 * Draws a two-option switch between active and completed orders inside one rounded container. Only
 * setActive changes its look: the chosen button gets the filled primary background and bold
 * inverse text, and the other loses its background and turns gray. Clicks are only forwarded to
 * the listeners the owner sets, so the owner must call setActive itself to move the highlight.
 */
package go.order.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewTabBinding

class SelectableTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    /**
     * Inflated before the init block runs, because property initializers and init blocks execute
     * in declaration order.
     */
    private val tabBinding = GoViewTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_secondary_rounded_12dp)
        with(resources.getDimensionPixelSize(R.dimen.dp4)) {
            setPadding(this, this, this, this)
        }
        orientation = LinearLayoutCompat.HORIZONTAL
    }

    /**
     * True highlights the active button and false the completed one; both views are restyled on
     * every call, so calling again with the same value gives the same result.
     */
    fun setActive(isActive: Boolean) {
        with(tabBinding) {
            if (isActive) {
                active.setBackgroundResource(R.drawable.bg_rectangle_corners_primary_10dp)
                active.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold_Inverse)

                completed.background = null
                completed.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Gray59)
            } else {
                active.background = null
                active.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Gray59)

                completed.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold_Inverse)
                completed.setBackgroundResource(R.drawable.bg_rectangle_corners_primary_10dp)
            }
        }
    }

    fun setActiveButtonClickListener(listener: View.OnClickListener) {
        tabBinding.active.setOnClickListener(listener)
    }

    fun setCompletedButtonClickListener(listener: View.OnClickListener) {
        tabBinding.completed.setOnClickListener(listener)
    }
}
