/*
 * Runs one of two deferred constructions as a Callable, chosen by `type` and fed from five untyped
 * constructor slots whose meaning depends on that type. Type 0 builds a TokenRegistrar around a
 * process-wide AppIdStore, and any other type blocks the calling thread in runBlocking to produce
 * a FormDraft.
 */
package app.callbacks4

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.galnedex.wallet.domain.forms.FormDraft
import com.galnedex.wallet.rx.WalletRx

import app.wallet3.SendFormDraftAction

import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.runBlocking

class CallableAdapter(
    val owner: Any,
    val secondary: Any,
    val tertiary: Any,
    val quaternary: Any,
    val quinary: Any,
    val type: Int
) :
    Callable<Any?> {
    /**
     * InterruptedException can come from runBlocking in the second branch when the waiting thread
     * is interrupted.
     */
    @Throws(InterruptedException::class)
    override fun call(): Any? = when (type) {
        0 -> {
            val context = owner as Context
            val scheduler = secondary as ScheduledExecutorService
            val firebaseMessaging = tertiary as FirebaseMessaging
            val registration = quaternary as Registration
            val settings = quinary as Settings2
            var store: AppIdStore?
            // Reuses the weakly cached store, creating and caching a new one when it is gone.
            synchronized(AppIdStore::class.java) {
                // The check and the creation share one lock on the class object, so two threads
                // cannot each build a store and overwrite the other's cached reference.
                store = AppIdStore.instanceRef?.get()
                if (store == null) {
                    val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                    store = AppIdStore(prefs, scheduler).apply {
                        synchronized(this) {
                            set = PersistentStringSet.create(prefs, scheduler)
                        }
                        AppIdStore.instanceRef = WeakReference(this)
                    }
                }
            }
            // `store` is non-null here because the block above assigns it on both paths.
            TokenRegistrar(firebaseMessaging, registration, store, settings, context, scheduler)
        }
        else -> runBlocking { SendFormDraftAction(owner as WalletRx, secondary as String, tertiary as Int?, quaternary as Int?, quinary as Map<String, String?>) } as FormDraft
    }
}
