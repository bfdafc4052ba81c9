/*
 * Turns one Advantage, an expanded flag and a click listener into Epoxy models. A title row is
 * always built, then, only when expanded, one row per advantage item and a bottom spacer. The
 * listener goes to the title model unchanged, so the rows only change when the caller passes a new
 * flag through setData.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list

import android.view.View
import com.airbnb.epoxy.Typed3EpoxyController
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.AdvantageModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.AdvantageTitleModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_

class AdvantageEpoxyController : Typed3EpoxyController<Advantage?, Boolean, View.OnClickListener?>() {
  public override fun buildModels(advantage: Advantage?, isExpanded: Boolean, expandedClickListener: View.OnClickListener?) {
    // A null advantage adds no models, so the list renders empty.
    advantage ?: return
    val titleModel = AdvantageTitleModelViewModel_()
      .id("advantage_title")
      .titleText(advantage.title)
      .descriptionText(advantage.description)
      .isExpanded(isExpanded)
      .expandedClickListener(expandedClickListener)
    add(titleModel)
    if (isExpanded) {
      // Ids come from the item index, e.g. three items give advantage_0 to advantage_2.
      advantage.advantages.forEachIndexed { i, item ->
        val model = AdvantageModelViewModel_()
          .id("advantage_$i")
          .titleText(item.title)
          .descriptionText(item.text)
          .iconUrl(item.iconUrl)
        add(model)
      }
      add(BlankSpaceModelViewModel_().id("footer_space").heightResId(R.dimen.dp24))
    }
  }
}
