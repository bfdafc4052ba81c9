/*
 * Reads the bonus-transfer flag: null features give null, and only the value 1 gives true.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import ru.ralvodex.dallavik.data.network.models.profile.AvailableFeatures

internal fun AvailableFeatures?.toDomain(): Boolean? {
  return this?.let { features -> features.transfer_bonuses == 1 }
}
