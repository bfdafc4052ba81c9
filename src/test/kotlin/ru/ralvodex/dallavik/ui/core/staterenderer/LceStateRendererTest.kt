/*
 * Checks LceStateRenderer against a real view tree: a root holding content and progress views that
 * the renderer finds by id, plus the error view that the renderer adds itself. render takes the
 * new state and the previous one. Each step asserts the visibility of the content, the progress
 * and any error views, in that order.
 */
package ru.ralvodex.dallavik.ui.core.staterenderer

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.common.ErrorView

/** Rule under every list screen: loading, error (with its text and retry) and content each show their own view. */
@RunWith(RobolectricTestRunner::class)
class LceStateRendererTest {

    @Test
    fun `loading shows the progress, an error its text in place of the content, and content the content`() {
        // The views are built in a Material Components theme context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root = FrameLayout(context)
        val content = FrameLayout(context).apply { id = 101 }
        val progress = ProgressBar(context).apply { id = 102 }
        root.addView(content); root.addView(progress)
        var retried = 0
        // Ids 101 and 102 must match the content and progress views below; the error binder fills
        // in the text and counts retries.
        val renderer = LceStateRenderer<String, LceStateGeneric<List<String>, String>>(101, 102, { it },
            { errorView, error -> errorView.textView.text = error; errorView.button.setOnClickListener { retried++ } })
        renderer.onViewCreated(root)
        // Error views come after the two fixed views, so the list grows once one exists.
        val shown = { listOf(content.visibility, progress.visibility) + root.errorViews().map { it.visibility } }

        renderer.render(LceStateGeneric.Loading(), null)
        // Two entries: no error view exists before the first error.
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())

        renderer.render(LceStateGeneric.Error("No connection"), LceStateGeneric.Loading())
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), shown())
        // single requires that exactly one error view was added.
        val error = root.errorViews().single()
        assertEquals("No connection", error.textView.text.toString())
        error.button.performClick()
        assertEquals(1, retried)

        renderer.render(LceStateGeneric.Content(listOf("a")), LceStateGeneric.Error("No connection"))
        // The error view stays in the tree, hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown())
    }

    private fun FrameLayout.errorViews() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ErrorView>()
}
