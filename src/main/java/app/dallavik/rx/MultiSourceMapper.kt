/*
 * Dispatches on the kind code to one of five unrelated operations, each casting owner, arg and the
 * incoming state to its own types. The operations are fetching stories for a scenario, deleting a
 * shared-account notification, starting login with a credential, changing the user level and
 * updating the user device. Both network cases short-circuit for guests: stories with an error
 * Single, and the notification delete with an already-completed Completable. Callers must pair
 * kind with matching owner, arg and state types, or a ClassCastException follows.
 */
package app.dallavik.rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.story.StoriesDataNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.authentication.login.LoginModelImpl
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import timber.log.Timber

class MultiSourceMapper(
  private val kind: Int,
  private val owner: Any,
  private val arg: Any
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    return when (kind) {
      0 -> {
        val impl = owner as KdPayServerImpl
        val storyScenario = arg as String
        val authState = state as SmartKitAuthState
        // A guest session gets a Single failing with a bare Exception, so no stories request is
        // made.
        if (authState is SmartKitGuestState) {
          Single.error<StoriesDataNM>(Exception())
        } else {
          // Only this branch pins its request to the owner's io scheduler; the others leave
          // scheduling to the caller.
          impl.smartKitApi.getStories(
            impl.appInfo.getPlatform(),
            impl.appInfo.getAppVersion(true),
            getSessionToCookie(authState.sessionId),
            11,
            storyScenario
          ).subscribeOn(impl.schedulers.io)
        }
      }
      1 -> {
        val api = owner as MiddlewareServerImpl
        val id = arg as String
        val authState = state as AuthState
        if (authState is GuestState) {
          Completable.complete()
        } else {
          api.smartKitApi.deleteSharedAccountNotification(
            api.appInfo.getPlatform(), api.appInfo.getAppVersion(true),
            getSessionToCookie(authState.sessionId), authState.contactId, id)
        }
      }
      2 -> {
        val impl = owner as LoginModelImpl
        val request = arg as LoginModelImpl.Request.StartAuthentication
        val credential = state as String
        // The incoming state is the credential string, paired with the password from the request.
        // The login result is converted by toLceEventObservable with UpdateAuthenticationState as
        // the action.
        impl.authenticationRepository.login(AuthCredentials(credential, request.password))
          .toLceEventObservable(LoginModelImpl.Action::UpdateAuthenticationState)
      }
      3 -> {
        val impl = owner as UserStateRepository
        val api = arg as MiddlewareRepository
        val profile = state as Profile

        Timber.tag("SparWork").d("SparWork Work!!! ${Thread.currentThread().name}")
        Timber.tag("SparWork").d("Repository data: ${profile.firstName} ${profile.secondName}")

        // The profile is used only for logging. The level change result is then passed to a
        // CompositeRequestFunction built with kind 2 and the middleware repository.
        return impl.changeLevel().flatMap(
          CompositeRequestFunction(2, impl, api) as Function<UserLevelChange, Single<Any>>)
      }
      else -> {
        val impl = owner as LaunchRepositoryImpl
        val version = arg as String
        val pub = state as String
        impl.wallet.updateUserDevice(version, pub)
      }
    }
  }
}
