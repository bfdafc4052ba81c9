/*
 * Supplies marker icons for shops and clusters: two separate name caches hold the normal and
 * selected variants of each partner icon, while the cluster badge is drawn fresh with its text on
 * every call.
 */
package map.delegate

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.shops.mvi.R

class Icons(val context: Context) {

  /**
   * Index 0 is the normal icon and index 1 the selected one; the two caches below read these
   * positions, and unknown names fall back to the plain marker pair.
   */
  private val resourceIdsByName = mapOf(
      "BARAKA" to listOf(R.drawable.ic_map_marker, R.drawable.ic_map_marker_active),
      "Семья" to listOf(R.drawable.ic_map_family, R.drawable.ic_map_family_active),
      "Победа" to listOf(R.drawable.ic_map_victory, R.drawable.ic_map_victory_active)
  )

  private val selectedIconCache = object: CacheIcons(context) {
    override fun nameToResMapper(name: String) =
        resourceIdsByName[name]?.get(1) ?: R.drawable.ic_map_marker_active
  }

  private val upIconCache = object: CacheIcons(context) {
    override fun nameToResMapper(name: String) =
        resourceIdsByName[name]?.get(0) ?: R.drawable.ic_map_marker
  }

  fun iconSelected(partner: Shop.Partner): BitmapDescriptor {
    return selectedIconCache.icon(partner)
  }

  fun iconUp(partner: Shop.Partner): BitmapDescriptor {
    return upIconCache.icon(partner)
  }

  /**
   * No caching here: each call draws a new bitmap with the given text.
   */
  fun more(text: String): BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(getBitmapMarker(context, R.drawable.ic_more, text))
  }
}
