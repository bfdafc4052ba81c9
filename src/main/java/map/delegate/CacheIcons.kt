/*
 * Builds one marker bitmap per partner name on first request, from the drawable a subclass maps
 * that name to, and returns the cached descriptor on every later request.
 */
package map.delegate

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import timber.log.Timber

abstract class CacheIcons(val context: Context) {

  private val iconCache = mutableMapOf<String, BitmapDescriptor>()

  @DrawableRes
  abstract fun nameToResMapper(name: String): Int

  fun icon(partner: Shop.Partner) = iconCache.getOrPut(partner.name) {
    Timber.d("ShopCluster = ${partner.name}")
    getBitmapDescriptor(context, nameToResMapper(partner.name))
  }

}
