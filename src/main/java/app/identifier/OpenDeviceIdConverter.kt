/*
 * Turns a binder into an OpenDeviceIdentifierService, preferring an in-process implementation and
 * otherwise wrapping the binder in a proxy that forwards calls across processes.
 */
package app.identifier

import android.os.IBinder
import android.os.IInterface
import com.yandex.metrica.identifiers.impl.u

object OpenDeviceIdConverter : (IBinder) -> OpenDeviceIdentifierService {
    override fun invoke(binder: IBinder): OpenDeviceIdentifierService {
        // reading the field triggers class initialization of u
        u.a
        val service: OpenDeviceIdentifierService? = if (binder == null) {
            null
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was attached under exactly this descriptor string.
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            if (localInterface != null && localInterface is OpenDeviceIdentifierService) {
                localInterface
            } else {
                OpenDeviceIdentifierServiceProxy(binder)
            }
        }
        return service!!
    }
}
