/*
 * Exposes the suspending showcase network-to-domain conversion through a named object's map
 * function.
 */
package showcase.mapping

import ru.ralvodex.dallavik.data.network.models.tickets.ShowcaseNM
import ru.ralvodex.dallavik.repository.datamappers.showcase.toDomainModel

object ShowcaseToDomainMapper {
  suspend fun map(showcase: ShowcaseNM) = showcase.toDomainModel()
}
