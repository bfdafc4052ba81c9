// Stand-in for saschpe:android-customtabs, which no registry serves:
// the service a browser binds to keep the app's process alive while a Custom Tab is open (it
// takes effect once declared in the manifest).
package saschpe.android.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service() {
    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder
}
