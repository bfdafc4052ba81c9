// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout, which no registry serves: a
// layout of two children, the secondary view (first child, e.g. a delete button) lying at the
// right edge under the main view (last child); swiping the main view to the left reveals it.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout?)
        fun onOpened(view: SwipeRevealLayout?)
        /** [slideOffset] runs from 0 (closed) to 1 (open). */
        fun onSlide(view: SwipeRevealLayout?, slideOffset: Float)
    }

    /** A SwipeListener whose methods do nothing; override the ones needed. */
    open class SimpleSwipeListener : SwipeListener {
        override fun onClosed(view: SwipeRevealLayout?) {}
        override fun onOpened(view: SwipeRevealLayout?) {}
        override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {}
    }

    private var swipeListener: SwipeListener? = null

    /** Whether the layout is (or is settling to) open. */
    private var opened = false

    /** How far the main view is moved to the left, in pixels (0 when closed). */
    private var offset = 0

    /** Drag is ignored while locked. */
    private var dragLocked = false

    private val mainView: View? get() = if (childCount >= 2) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val range: Int get() = secondaryView?.width ?: 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            !dragLocked && child === mainView && range > 0

        override fun getViewHorizontalDragRange(child: View): Int = range

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(paddingLeft - range, paddingLeft)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            offset = paddingLeft - left
            if (range > 0) swipeListener?.onSlide(this@SwipeRevealLayout, offset.toFloat() / range)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = when {
                xvel < -minFlingVelocity -> true
                xvel > minFlingVelocity -> false
                else -> offset > range / 2
            }
            settle(open, animate = true)
        }
    })

    private val minFlingVelocity = 300f * resources.displayMetrics.density

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    /** Reveals the secondary view, sliding when [animation] is true. */
    fun open(animation: Boolean) = settle(true, animation)

    /** Hides the secondary view again, sliding when [animation] is true. */
    fun close(animation: Boolean) = settle(false, animation)

    fun isOpened(): Boolean = opened

    fun isClosed(): Boolean = !opened

    fun setLockDrag(lock: Boolean) {
        dragLocked = lock
    }

    fun isDragLocked(): Boolean = dragLocked

    private fun settle(open: Boolean, animate: Boolean) {
        val changed = open != opened
        opened = open
        val main = mainView
        val target = if (open) range else 0
        if (main != null && animate && isLaidOut && range > 0) {
            if (dragHelper.smoothSlideViewTo(main, paddingLeft - target, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            offset = target
            main?.let { it.offsetLeftAndRight(paddingLeft - target - it.left) }
            if (range > 0) swipeListener?.onSlide(this, if (open) 1f else 0f)
        }
        if (changed) {
            if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
        }
    }

    /**
     * The library measures its children with plain ViewGroup.LayoutParams, which its callers set
     * (PurchaseItem sizes its rows so); FrameLayout needs its own, so they are converted first.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.layoutParams !is LayoutParams) child.layoutParams = generateLayoutParams(child.layoutParams)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val secondary = secondaryView ?: return
        val main = mainView ?: return
        // The secondary view lies at the right edge, under the main view.
        val secondaryRight = right - left - paddingRight
        secondary.layout(secondaryRight - secondary.measuredWidth, secondary.top,
            secondaryRight, secondary.top + secondary.measuredHeight)
        // Layout was done from scratch: keep the main view where the state wants it.
        offset = if (opened) range else 0
        main.offsetLeftAndRight(paddingLeft - offset - main.left)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /** A closed row gives its touches to its front: the action lying under it takes none while hidden. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val secondary = secondaryView
        if (ev.actionMasked != MotionEvent.ACTION_DOWN || offset != 0 || secondary?.visibility != VISIBLE) return super.dispatchTouchEvent(ev)
        secondary.visibility = INVISIBLE
        try { return super.dispatchTouchEvent(ev) } finally { secondary.visibility = VISIBLE }
    }

    private var downX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragLocked) return super.onInterceptTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        val intercept = dragHelper.shouldInterceptTouchEvent(ev)
        // A clear horizontal move takes the gesture from the children (e.g. a clickable row).
        val horizontalDrag = ev.actionMasked == MotionEvent.ACTION_MOVE &&
            abs(ev.x - downX) > dragHelper.touchSlop
        if (horizontalDrag) parent?.requestDisallowInterceptTouchEvent(true)
        return intercept || horizontalDrag
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragLocked) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }
}
