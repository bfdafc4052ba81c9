/*
 * Builds the request that sets a promotion's favourite status for the signed-in card. The incoming
 * state supplies the session and user id, and the constructor fixes the promotion, the category
 * and the status string sent in the body.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

class FavouriteStatusMapper(
  private val server: KdPayServerImpl,
  private val itemId: Int,
  private val categoryId: Int,
  private val status: String
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    // Any other state type throws ClassCastException here, which the enclosing Rx operator reports
    // as a stream error.
    val authState = state as SmartKitAuthState
    return server.smartKitApi.setPromotionFavouriteStatus(
        userAgent = server.appInfo.getPlatform(),
        appVersion = server.appInfo.getAppVersion(true),
        sessionId = getSessionToCookie(authState.sessionId),
        projectId = 11,
        bonuscardShortNumber = authState.userId,
        promotionId = itemId,
        categoryId = categoryId,
        body = PromotionFavouriteStatusRequestNM(
          data = PromotionFavouriteStatusRequestNM.Data(status)
        )
    )
  }
}
