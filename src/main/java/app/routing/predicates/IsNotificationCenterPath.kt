/*
 * Returns true only for strings equal to the notification center path.
 */
package app.routing.predicates

import ru.ralvodex.dallavik.ui.routing.SparRoute

object IsNotificationCenterPath : (String) -> Boolean by { it == SparRoute.NotificationCenter.path }
