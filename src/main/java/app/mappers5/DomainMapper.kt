package app.mappers5

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayStatusNM
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel

/**
 * Both branches use the dpi given at construction. Kind 0 expects an order pay status; every other
 * kind expects a suggestions map.
 */
class DomainMapper(val dpi: Int, val kind: Int) : Function<Any, Any> {
  override fun apply(data: Any): Any = when(kind) {
    0 -> (data as OrderPayStatusNM).toDomainModel(dpi)

    // Map is covariant in its value type, so Nothing fits whatever value type toDomain expects
    else -> @Suppress("UNCHECKED_CAST") Suggestions.toDomain(data as Map<Int, String>, dpi)
  }
}
