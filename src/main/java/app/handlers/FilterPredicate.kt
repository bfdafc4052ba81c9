/*
 * RxJava predicate whose check is picked by an integer at construction; the payload and the tested
 * item must have the types that branch casts to, or the cast throws.
 */
package app.handlers

import io.reactivex.functions.Predicate
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import kotlin.jvm.internal.Ref

// kind selects the check: 0 = auth state filter, otherwise shop id match.
class FilterPredicate(private val payload: Any, private val kind: Int) : Predicate<Any> {
    override fun test(it: Any): Boolean = when(this.kind) {
        // Every state passes while the counter holds 0; otherwise only guest states pass.
        0 -> (it as SmartKitAuthState).let { (this.payload as Ref.IntRef).element == 0 || it is SmartKitGuestState }
        else -> (it as Shop).id == (this.payload as ShopsModel.Wish.GetShopById).shopId
    }
}
