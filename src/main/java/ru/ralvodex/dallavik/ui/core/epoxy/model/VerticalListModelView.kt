/*
 * Defines an Epoxy RecyclerView that scrolls vertically and is itself an Epoxy model, so a column
 * of child models can sit inside another list.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * With saveViewState, Epoxy saves and restores this view's state, such as scroll position, when it
 * is bound again.
 */
@ModelView(
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true
)
open class VerticalListModelView constructor(context: Context) : EpoxyRecyclerView(context) {
    override fun init() {
        super.init()
        layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Keeps the adapter attached after the view leaves the window instead of removing it.
        setRemoveAdapterWhenDetachedFromWindow(false)
    }

    /**
     * Overridden only so the annotation makes the generated model expose models(...).
     */
    @ModelProp
    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)
    }
}
