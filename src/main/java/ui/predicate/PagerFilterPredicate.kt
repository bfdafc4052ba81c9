/*
 * Filters pager stream items, with the test chosen by kind. Kind 0 passes a promotion state only
 * when its content's id equals the detail pager's sale id. Other kinds pass a slide event only
 * when the slide is listed, its duration is positive and it is not the current slide.
 */
package ui.predicate

import io.reactivex.functions.Predicate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerPresenter
import story.pager.SlidePagerPresenter

class PagerFilterPredicate(
  val presenter: BaseDispatchingMviPresenter<*, *, *>,
  val kind: Int
) : Predicate<Any> {

  override fun test(item: Any): Boolean = when (kind) {
    0 -> {
      // The presenter must be the type that matches kind, or the cast throws.
      presenter as DetailPagerPresenter
      item as LceStateGeneric<*, *>
      val promotion = item.asContent() as PromotionItem
      promotion.id == presenter.params.saleId
    }
    else -> {
      presenter as SlidePagerPresenter
      item as Pair<List<Int>, Pair<Int, Long>>
      val (slideIds, slideIdAndDuration) = item
      val (slideId, duration) = slideIdAndDuration
      // Passes only when the slide is not the current one (or none is current yet)
      ((slideIds.contains(slideId)) && (duration > 0)
        && presenter.currentSlideId.value != slideId)
    }
  }
}
