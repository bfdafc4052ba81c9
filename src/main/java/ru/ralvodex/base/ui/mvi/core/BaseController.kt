package ru.ralvodex.base.ui.mvi.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bluelinelabs.conductor.Controller

/**
 * A screen without a presenter: it inflates [viewLayout] and lets the subclass fill the view in
 * [initializeView].
 */
abstract class BaseController : Controller {

    constructor() : super()
    constructor(args: Bundle) : super(args)

    @get:LayoutRes
    abstract val viewLayout: Int

    protected abstract fun initializeView(rootView: View)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        val view = inflater.inflate(viewLayout, container, false)
        initializeView(view)
        return view
    }
}
