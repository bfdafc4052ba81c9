/*
 * A property delegate that holds its value only through a WeakReference, so reads return null once
 * the referent is collected; assigning null drops the reference entirely.
 */
package ui.feedback

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakReferenceProperty<T>(value: T?) : ReadWriteProperty<Any?, T?> {

  private var reference: WeakReference<T>? = value?.let { WeakReference(it) }

  override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
    return reference?.get()
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    reference = value?.let { WeakReference(it) }
  }
}
