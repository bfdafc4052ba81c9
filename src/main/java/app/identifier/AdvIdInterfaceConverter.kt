/*
 * Function object that passes an IBinder to b.a and returns the resulting c unchanged.
 */
package app.identifier

import android.os.IBinder
import com.yandex.metrica.identifiers.impl.b
import com.yandex.metrica.identifiers.impl.c

object AdvIdInterfaceConverter : (IBinder) -> c {
    override fun invoke(binder: IBinder): c {
        return b.a(binder)
    }
}
