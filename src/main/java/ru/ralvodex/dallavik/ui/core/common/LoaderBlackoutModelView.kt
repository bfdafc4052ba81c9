/*
 * CoordinatorLayout whose only behavior is inflating the loader_blackout layout into itself at
 * construction; it holds no state and offers no methods.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.ralvodex.dallavik.ui.core.R

class LoaderBlackoutModelView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleInt: Int = 0
) : CoordinatorLayout(context, attributeSet, defStyleInt) {

    init {
        View.inflate(context, R.layout.loader_blackout, this)
    }
}
