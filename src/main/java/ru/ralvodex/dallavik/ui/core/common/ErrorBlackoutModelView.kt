/*
 * Coordinator layout that inflates the error blackout layout into itself. It lets a caller set or
 * replace the click listener of the whole view.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.ralvodex.dallavik.ui.core.R

class ErrorBlackoutModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : CoordinatorLayout(context, attributeSet, defStyleInt) {
    init {
        View.inflate(context, R.layout.error_blackout, this)
    }

    fun setClickListener(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

}
