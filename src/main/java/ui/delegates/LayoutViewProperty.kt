/*
 * View property delegate that stores an optionally transformed value and calls requestLayout()
 * only when that value really changes, so the view is measured and laid out again.
 */
package ui.delegates

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LayoutViewProperty<T>(private var value: T, private val transform: ((T) -> T)?) :
  ReadWriteProperty<View, T> {

  override fun getValue(thisRef: View, property: KProperty<*>): T {
    return value
  }

  override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
    // With no transform, or when transform returns null, the assigned value is kept as is.
    val newValue = transform?.invoke(value) ?: value
    if (this.value != newValue) {
      this.value = newValue
      thisRef.requestLayout()
    }
  }
}
