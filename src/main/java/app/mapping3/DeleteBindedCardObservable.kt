/*
 * Builds a fresh Observable on each invoke that emits one DeleteBindedCardFromList action for the
 * card given at construction and then completes; the card is kept for the instance's whole
 * lifetime.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard

internal class DeleteBindedCardObservable(
  private val bindedCard: BindedCard
) : () -> Observable<ProductBucketScreenModelImpl.Action.DeleteBindedCardFromList> {
  override fun invoke(): Observable<ProductBucketScreenModelImpl.Action.DeleteBindedCardFromList> {
    return Observable.just(ProductBucketScreenModelImpl.Action.DeleteBindedCardFromList(bindedCard))
  }
}
