/*
 * Builds a shortened Firebase Dynamic Link for sharing and delivers it through an RxJava
 * Observable. The stored values are read only when subscribe runs, which sets the redirect,
 * domain, Android, iOS and social-preview options on one builder and then requests the short link.
 * The result arrives asynchronously on the Firebase task listeners, which forward it to the
 * emitter.
 */
package app.deeplink

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ru.ralvodex.base.core.IS_RELEASE
import ru.ralvodex.dallavik.domain.entities.DYNAMICLINK_FIREBASE

class DeeplinkShareSubscriber(
        val url: Uri,
        val title: String,
        val description: String?,
        val imageUrl: String?
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val linkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(url)

        linkBuilder.apply {
            setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                            .setForcedRedirectEnabled(true)
                            .build()
            )
            setDomainUriPrefix(DYNAMICLINK_FIREBASE)
            // IS_RELEASE picks which app package the link opens, so release and non-release builds
            // each get their own links; the iOS bundle below is chosen the same way.
            setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(if (IS_RELEASE) "com.example.shop" else "com.example.shop.internal")
                            .build()
            )
            setIosParameters(
                    DynamicLink.IosParameters.Builder(
                            if (IS_RELEASE) "com.example.shop.ios" else "com.example.shop.ios.develop"
                    )
                            .setAppStoreId("APP_STORE_ID")
                            .build()
            )

            val metaTagParamsBuilder = DynamicLink.SocialMetaTagParameters.Builder().setTitle(title)
            // A null or blank description is left out of the preview rather than set as empty
            // text, and the image URL follows the same rule.
            if (description != null && !description.isBlank()) {
                metaTagParamsBuilder.setDescription(description)
            }
            if (imageUrl != null && !imageUrl.isBlank()) {
                metaTagParamsBuilder.setImageUrl(Uri.parse(imageUrl))
            }

            setSocialMetaTagParameters(metaTagParamsBuilder.build())

            // Each subscription starts its own request: success emits the ShortDynamicLink result
            // through onNext, and failure passes the exception to onError.
            buildShortDynamicLink()
                    .addOnSuccessListener { emitter.onNext(it) }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }
}
