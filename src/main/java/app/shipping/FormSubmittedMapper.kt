/*
 * Converts a submit state of any content type into a FormSubmitted action that carries only
 * loading, Unit-or-null content and error.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val formSubmittedMapper: (LceStateGeneric<*, Throwable>) -> ShippingAction = {
    val content = it.content
    ShippingAction.FormSubmitted(
            // Keeps loading and error state, replacing the content with Unit
            LceStateGeneric(
                    it.isLoading,
                    if (content != null) {
                        // Any non-null content must be a ShippingAction; otherwise this cast
                        // throws ClassCastException inside the mapper.
                        content as ShippingAction
                        Unit
                    } else {
                        null
                    },
                    it.error
            )
    )
}
