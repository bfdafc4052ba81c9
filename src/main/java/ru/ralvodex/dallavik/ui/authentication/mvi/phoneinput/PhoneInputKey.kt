package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PhoneInputKey : ScreenKey() {
    /**
     * Each call builds a new controller for this key.
     */
    override fun createController(): Controller = PhoneInputController()
}
