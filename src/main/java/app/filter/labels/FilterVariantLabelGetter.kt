/*
 * A function object that maps a text filter variant to its label, unchanged.
 */
package app.filter.labels

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterVariant

object FilterVariantLabelGetter : (FilterVariant.Text) -> String {
    override fun invoke(variant: FilterVariant.Text): String = variant.label
}
