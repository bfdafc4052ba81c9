/*
 * Epoxy holder whose bindView keeps no view references and does nothing.
 */
package ru.ralvodex.base.ui.core.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class BaseEpoxyHolder: EpoxyHolder() {

    override fun bindView(itemView: View) {
        // empty body
    }
}
