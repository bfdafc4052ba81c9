/*
 * Forwards only user-made rating changes to the controller's event relay. Each is sent as a pair
 * of the event key and a nested pair of product id and rating.
 */
package rating

import android.widget.RatingBar
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.EVENT_PRODUCT_RATING_CHANGED
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen

class ProductRatingChangeListener(
  private val controller: ProductRatingDetailsController,
  private val productRating: ProductRatingDetailsScreen.ProductDialogBottom
) : RatingBar.OnRatingBarChangeListener {

  override fun onRatingChanged(
    bar: RatingBar?,
    rating: Float,
    fromUser: Boolean
  ) {
    // Changes made from code arrive with fromUser false and are dropped, so setting the bar from
    // state does not emit an event again.
    if (fromUser) {
      // toInt truncates a half-star, so 3.5 is sent as 3.
      controller.eventsRelay.accept(EVENT_PRODUCT_RATING_CHANGED to (productRating.productId to rating.toInt()))
    }
  }
}
