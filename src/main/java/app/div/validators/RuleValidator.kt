/*
 * One instance serves two callers: Div JSON parsing calls isValid on a parsed value, and RxJava
 * filtering calls test on each emitted item. Both methods cast the input to the type their branch
 * expects. An input of another type, such as an Int given to a Double branch, throws
 * ClassCastException instead of returning false.
 */
package app.div.validators

import com.yandex.div.json.ValueValidator

import io.reactivex.functions.Predicate

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

// The number picks both the value rule and the stream filter rule; numbers not listed use the last branch.
class RuleValidator(val itemName:Int):ValueValidator<Any>,
    Predicate<Any>{
    /**
     * Numbers 1 and 4 have no branch here, so they get the Int rule at the end.
     */
    override fun isValid(value: Any): Boolean {
        when (itemName) {
            0 -> return (value as String).length > 0

            2 -> return (value as String).length >= 1
            3 -> return (value as Int) >= 0

            5 -> return (value as Int) >= 0

            6 -> return (value as Int) >= 0
            // Both bounds are inclusive: 0.0 and 1.0 pass, 1.01 fails.
            7 -> return (value as Double) >= 0.0 && (value as Double) <= 1.0

            8 -> return (value as Int) >= 0
            9 -> return (value as Int) >= 0

            10 -> return (value as Double) >= 0.0 && (value as Double) <= 1.0
            11 -> return (value as String).length >= 1

            12 -> return (value as String).length >= 1
            13 -> return (value as Int) >= 0

            // Strictly positive, so 0 fails here while the other Int branches accept it.
            14 -> return (value as Int) > 0
            15 -> return (value as Double) >= 0.0 && (value as Double) <= 1.0

            16 -> return (value as Int) >= 0
            17 -> return (value as String).length >= 1

            18 -> return (value as Double) >= 0.0 && (value as Double) <= 1.0
            19 -> return (value as String).length >= 1

            20 -> return (value as Double) >= 0.0 && (value as Double) <= 1.0
            21 -> return (value as String).length >= 1

            22 -> return (value as Int) >= 0
            23 -> return (value as Int) >= 0

            24 -> return (value as Int) >= 0
            // Only a lower bound is checked, so 250.0 passes.
            25 -> return (value as Double) >= 0.0

            26 -> return (value as String).length >= 1
            else -> return (value as Int) >= 0
        }
    }

    override fun test(data: Any): Boolean {
        when (itemName) {
            // Every auth state passes except a GuestState.
            0 -> return (data as AuthState) !is GuestState
            1 -> return (data as PasswordRecoveryModelImpl.State).passwordRecoverySms != null
            2 -> return (data as RegistrationModelImpl.State).resendPhoneConfirmSmsState != null
            3 -> return !(data as List<*>).isEmpty()
            // Only states in their content phase pass; branch 7 passes the rest.
            4 -> return (data as LceStateGeneric<*, *>).isContent
            5 -> return (data as LceStateGeneric<*, *>).isContent
            6 -> return data as Boolean
            7 -> return !(data as LceStateGeneric<*, *>).isContent
            // Needs at least three characters: "ab" fails, "abc" passes.
            8 -> return !(data as List<*>).isEmpty()
            else -> return (data as String).length >= 3
        }
    }
}
