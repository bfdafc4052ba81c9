/*
 * Lays out the About list: a header model with version and developer text, then a divider, then
 * one clickable row per info item that calls onItemClick with that item.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.ui.core.items.AboutAppModel_
import ru.ralvodex.dallavik.ui.core.items.IconTextModel_
import ru.ralvodex.dallavik.ui.core.items.ThickDividerModel_

class AboutAppEpoxyController(
    private val onItemClick: (item: AboutAppScreen.InfoItem) -> Unit
) : TypedEpoxyController<AboutAppScreen.AboutAppInfo>() {

    override fun buildModels(aboutAppInfo: AboutAppScreen.AboutAppInfo) {
        add(AboutAppModel_().apply {
            id("about_app")
            // A fixed suffix is appended after the version text from the state.
            version("${aboutAppInfo.version} 1.2.0.68")
            madeByText(aboutAppInfo.madeBy.toString())
        })
        add(ThickDividerModel_().apply {
            id("divider_1")
        })
        aboutAppInfo.items.forEach { item ->
            add(IconTextModel_().apply {
                // Row ids come from item titles, so two items with equal titles share an id.
                id(item.title)
                textString(item.title.toString())
                clickListener {
                    onItemClick(item)
                }
            })
        }
    }
}
