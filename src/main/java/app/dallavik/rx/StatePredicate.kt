/*
 * Filters emitted items with a check picked by type, casting each item to the class that check
 * expects. Types 0 to 9 test auth, registration, notification, biometric, LCE and ticket states.
 * Any other type treats the item itself as the Boolean result. If type and the item's class don't
 * match, test throws a ClassCastException instead of returning false.
 */
package app.dallavik.rx

import io.reactivex.functions.Predicate
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthHelperResult
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthResult
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthSource

// type selects which check is applied to the emitted item
class StatePredicate(private val type: Int):Predicate<Any>{
    override fun test(s: Any): Boolean {
        return when(type){
            // Passes every authenticated state that isn't a guest.
            0 -> (s as AuthState) !is GuestState
            // True once a phone confirmation by SMS state is present.
            1 -> (s as RegistrationModelImpl.State).let{if(it.confirmPhoneBySmsState == null) false else true}
            2 -> (s as NotificationsModelImpl.State).let{if(it.sendPushSettingState == null) false else true}
            // Passes only a successful biometric result that the user started.
            3 -> (s as BioAuthHelperResult).run { source == BioAuthSource.USER && result == BioAuthResult.Success }
            // Logically the same as type 8: true only when the state is content and its content
            // passes isNotNull.
            4 -> (s as LceStateGeneric<*, *>).let{if(!it.isContent || !s.content.isNotNull()) false else true}
            // Passes every state that is not content.
            5 -> (s as LceStateGeneric<*, *>).run { !isContent }
            // Like type 4, but checks content with a direct null comparison.
            6 -> (s as LceStateGeneric<*, *>).let{if(!it.isContent || s.content == null) false else true}
            7 -> (s as LceStateGeneric<*, *>).isError
            8 -> (s as LceStateGeneric<*, *>).run { if(isContent && content.isNotNull()) true else false }
            // Only partner tickets pass.
            9 -> (s as TicketModel).let { if(it.type == TicketType.Partner) true else false }
            else -> s as Boolean
        }
    }
}
