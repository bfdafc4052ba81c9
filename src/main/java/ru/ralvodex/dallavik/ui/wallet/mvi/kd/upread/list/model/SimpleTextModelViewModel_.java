/*
 * Describes one list row of text for an Epoxy RecyclerView setup and pushes that description onto
 * a SimpleTextModelView, which this model builds in code rather than from a layout. Callers set
 * the text, padding and line-height dimensions, text style, single-line flag and listeners through
 * chained setters, then add the model to a controller. Each setter calls onMutation. When a row is
 * shown, handlePreBind checks the model has not changed since it was added. Next, bind copies
 * every property to the view, or copies only the changed ones when a previous model is given.
 * handlePostBind then runs the bound listener, checks again and calls the view's setup. The text
 * content is one of three exclusive forms, tracked by assignedFlags.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimpleTextModelViewModel_ extends EpoxyModel<SimpleTextModelView> implements GeneratedModel<SimpleTextModelView>, SimpleTextModelViewModelBuilder {
    /**
     * Lifecycle listeners stored by onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. They are called from handlePostBind, unbind and the two visibility
     * callbacks. equals and hashCode look only at whether each one is null.
     */
    public OnModelBoundListener<SimpleTextModelViewModel_, SimpleTextModelView> boundListener;
    public OnModelUnboundListener<SimpleTextModelViewModel_, SimpleTextModelView> unbindListener;
    public OnModelVisibilityStateChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> visibilityStateListener;
    public OnModelVisibilityChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> visibilityListener;
    // Bits 6, 7 and 8 mark which content variant (String, CharSequence, string resource) was set
    public final BitSet assignedFlags = new BitSet(12);
    /**
     * The boxed dimension resource fields (line height and the four paddings) use null to mean
     * "not set", which keeps it apart from resource id 0. The value, null included, is passed
     * straight to the matching view setter on bind.
     */
    @DimenRes
    @Nullable
    public Integer lineHeightRes_Integer = null;
    @DimenRes
    @Nullable
    public Integer bottomPaddingRes_Integer = null;
    @DimenRes
    @Nullable
    public Integer topPaddingRes_Integer = null;
    @DimenRes
    @Nullable
    public Integer leftPaddingRes_Integer = null;
    @DimenRes
    @Nullable
    public Integer rightPaddingRes_Integer = null;
    /**
     * Style resource for the text. The default 0 is still passed to setAppearance on a full bind.
     */
    @StyleRes
    public int appearance_Int = 0;
    /**
     * Holds a value only while bit 6 is set. The other two content setters and reset put it back
     * to null, so it can be null despite the annotation.
     */
    @NotNull
    public String content_String;
    @NotNull
    public CharSequence content_CharSequence;
    /**
     * String resource id for the content. When no content form was chosen, bind sends this field's
     * current value (0 unless a content setter changed it) to setContent.
     */
    @StringRes
    public int content_Int = 0;
    public boolean isSingleLine_Boolean = false;
    /**
     * Holds either a plain View.OnClickListener or the wrapper made from an OnModelClickListener.
     * Both clickListener overloads write here, so the later call wins.
     */
    @Nullable
    public View.OnClickListener clickListener_OnClickListener = null;
    @Nullable
    public View.OnTouchListener touchListener_OnTouchListener = null;

    /**
     * After the base class attaches the model, addWithDebugValidation records the model's state.
     * The checks in handlePreBind and handlePostBind can then detect later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleTextModelViewModel_)) return false;
        if (!super.equals(o)) return false;

        SimpleTextModelViewModel_ that = (SimpleTextModelViewModel_) o;

        // Listeners only count by presence. For example, two models with the same text and
        // different non-null click listeners are equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (lineHeightRes_Integer != null ? !lineHeightRes_Integer.equals(that.lineHeightRes_Integer) : that.lineHeightRes_Integer != null) {
            return false;
        }
        if (bottomPaddingRes_Integer != null ? !bottomPaddingRes_Integer.equals(that.bottomPaddingRes_Integer) : that.bottomPaddingRes_Integer != null) {
            return false;
        }
        if (topPaddingRes_Integer != null ? !topPaddingRes_Integer.equals(that.topPaddingRes_Integer) : that.topPaddingRes_Integer != null) {
            return false;
        }
        if (leftPaddingRes_Integer != null ? !leftPaddingRes_Integer.equals(that.leftPaddingRes_Integer) : that.leftPaddingRes_Integer != null) {
            return false;
        }
        if (rightPaddingRes_Integer != null ? !rightPaddingRes_Integer.equals(that.rightPaddingRes_Integer) : that.rightPaddingRes_Integer != null) {
            return false;
        }
        if (appearance_Int != that.appearance_Int) {
            return false;
        }
        if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
            return false;
        }
        if (content_CharSequence != null ? !content_CharSequence.equals(that.content_CharSequence) : that.content_CharSequence != null) {
            return false;
        }
        if (content_Int != that.content_Int) {
            return false;
        }
        if (isSingleLine_Boolean != that.isSingleLine_Boolean) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return (touchListener_OnTouchListener == null) == (that.touchListener_OnTouchListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (lineHeightRes_Integer != null ? lineHeightRes_Integer.hashCode() : 0);
        result = 31 * result + (bottomPaddingRes_Integer != null ? bottomPaddingRes_Integer.hashCode() : 0);
        result = 31 * result + (topPaddingRes_Integer != null ? topPaddingRes_Integer.hashCode() : 0);
        result = 31 * result + (leftPaddingRes_Integer != null ? leftPaddingRes_Integer.hashCode() : 0);
        result = 31 * result + (rightPaddingRes_Integer != null ? rightPaddingRes_Integer.hashCode() : 0);
        result = 31 * result + appearance_Int;
        result = 31 * result + (content_String != null ? content_String.hashCode() : 0);
        result = 31 * result + (content_CharSequence != null ? content_CharSequence.hashCode() : 0);
        result = 31 * result + content_Int;
        result = 31 * result + (isSingleLine_Boolean ? 1 : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (touchListener_OnTouchListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SimpleTextModelViewModel_{" +
                "lineHeightRes_Integer=" + lineHeightRes_Integer +
                ", bottomPaddingRes_Integer=" + bottomPaddingRes_Integer +
                ", topPaddingRes_Integer=" + topPaddingRes_Integer +
                ", leftPaddingRes_Integer=" + leftPaddingRes_Integer +
                ", rightPaddingRes_Integer=" + rightPaddingRes_Integer +
                ", appearance_Int=" + appearance_Int +
                ", content_String=" + content_String +
                ", content_CharSequence=" + content_CharSequence +
                ", content_Int=" + content_Int +
                ", isSingleLine_Boolean=" + isSingleLine_Boolean +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                ", touchListener_OnTouchListener=" + touchListener_OnTouchListener +
                "}" + super.toString();
    }

    @Override
    public void bind(SimpleTextModelView object) {
        super.bind(object);
        object.setLeftPaddingRes(leftPaddingRes_Integer);
        object.setRightPaddingRes(rightPaddingRes_Integer);
        object.setClickListener(clickListener_OnClickListener);
        object.setBottomPaddingRes(bottomPaddingRes_Integer);
        object.setTopPaddingRes(topPaddingRes_Integer);
        object.setAppearance(appearance_Int);
        object.setLineHeightRes(lineHeightRes_Integer);
        object.setTouchListener(touchListener_OnTouchListener);
        // The content setters leave at most one of bits 6, 7 and 8 set, so only one branch
        // applies. Example: after content("Hi") bit 6 is set and setContent receives "Hi". With no
        // content form chosen, the final branch sends content_Int, which is 0 after construction
        // or reset.
        if (assignedFlags.get(6)) {
            object.setContent(content_String);
        } else if (assignedFlags.get(7)) {
            object.setContent(content_CharSequence);
        } else if (assignedFlags.get(8)) {
            object.setContent(content_Int);
        } else {
            object.setContent(content_Int);
        }
        object.setIsSingleLine(isSingleLine_Boolean);
    }

    @Override
    public void bind(SimpleTextModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof SimpleTextModelViewModel_)) {
            bind(object);
            return;
        }
        SimpleTextModelViewModel_ that = (SimpleTextModelViewModel_) previousModel;
        super.bind(object);
        if (leftPaddingRes_Integer != null ? !leftPaddingRes_Integer.equals(that.leftPaddingRes_Integer) : that.leftPaddingRes_Integer != null) {
            object.setLeftPaddingRes(leftPaddingRes_Integer);
        }
        if (rightPaddingRes_Integer != null ? !rightPaddingRes_Integer.equals(that.rightPaddingRes_Integer) : that.rightPaddingRes_Integer != null) {
            object.setRightPaddingRes(rightPaddingRes_Integer);
        }
        // Like equals, this checks only whether each listener is present. The view's listener is
        // replaced only when one side is null and the other is not.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        if (bottomPaddingRes_Integer != null ? !bottomPaddingRes_Integer.equals(that.bottomPaddingRes_Integer) : that.bottomPaddingRes_Integer != null) {
            object.setBottomPaddingRes(bottomPaddingRes_Integer);
        }
        if (topPaddingRes_Integer != null ? !topPaddingRes_Integer.equals(that.topPaddingRes_Integer) : that.topPaddingRes_Integer != null) {
            object.setTopPaddingRes(topPaddingRes_Integer);
        }
        if (appearance_Int != that.appearance_Int) {
            object.setAppearance(appearance_Int);
        }
        if (lineHeightRes_Integer != null ? !lineHeightRes_Integer.equals(that.lineHeightRes_Integer) : that.lineHeightRes_Integer != null) {
            object.setLineHeightRes(lineHeightRes_Integer);
        }
        if ((touchListener_OnTouchListener == null) != (that.touchListener_OnTouchListener == null)) {
            object.setTouchListener(touchListener_OnTouchListener);
        }
        // For the String and CharSequence forms, a switch from any other form always resets the
        // text. Staying on the same form resets it only when the value differs. Example: earlier
        // content(int), now content("Hi"): bit 6 is not set on the earlier model, so
        // setContent("Hi") runs.
        if (assignedFlags.get(6)) {
            if (!that.assignedFlags.get(6)) {
                object.setContent(content_String);
            } else if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
                object.setContent(content_String);
            }
        } else if (assignedFlags.get(7)) {
            if (!that.assignedFlags.get(7)) {
                object.setContent(content_CharSequence);
            } else if (content_CharSequence != null ? !content_CharSequence.equals(that.content_CharSequence) : that.content_CharSequence != null) {
                object.setContent(content_CharSequence);
            }
        } else if (assignedFlags.get(8)) {
            // For the resource form, only the two ids are compared.
            if (content_Int != that.content_Int) {
                object.setContent(content_Int);
            }
        } else if (that.assignedFlags.get(6) || that.assignedFlags.get(7) || that.assignedFlags.get(8)) {
            object.setContent(content_Int);
        }
        if (isSingleLine_Boolean != that.isSingleLine_Boolean) {
            object.setIsSingleLine(isSingleLine_Boolean);
        }
    }

    @Override
    public void unbind(SimpleTextModelView object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        object.setClickListener(null);
        object.setTouchListener(null);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SimpleTextModelViewModel_ lineHeightRes(@DimenRes @Nullable Integer lineHeightRes) {
        onMutation();
        this.lineHeightRes_Integer = lineHeightRes;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ bottomPaddingRes(@DimenRes @Nullable Integer bottomPaddingRes) {
        onMutation();
        this.bottomPaddingRes_Integer = bottomPaddingRes;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ topPaddingRes(@DimenRes @Nullable Integer topPaddingRes) {
        onMutation();
        this.topPaddingRes_Integer = topPaddingRes;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ leftPaddingRes(@DimenRes @Nullable Integer leftPaddingRes) {
        onMutation();
        this.leftPaddingRes_Integer = leftPaddingRes;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ rightPaddingRes(@DimenRes @Nullable Integer rightPaddingRes) {
        onMutation();
        this.rightPaddingRes_Integer = rightPaddingRes;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ appearance(@StyleRes int appearance) {
        onMutation();
        this.appearance_Int = appearance;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ content(@NotNull String content) {
        if (content == null) {
            throw new IllegalArgumentException("content cannot be null");
        }
        assignedFlags.set(6);
        assignedFlags.clear(7);
        content_CharSequence = null;
        assignedFlags.clear(8);
        content_Int = 0;
        onMutation();
        this.content_String = content;
        return this;
    }

    /**
     * Getters return the stored fields unchanged. A content getter for a form other than the one
     * last set returns null or 0.
     */
    @DimenRes
    @Nullable
    public Integer lineHeightRes() {
        return lineHeightRes_Integer;
    }

    @DimenRes
    @Nullable
    public Integer bottomPaddingRes() {
        return bottomPaddingRes_Integer;
    }

    @DimenRes
    @Nullable
    public Integer topPaddingRes() {
        return topPaddingRes_Integer;
    }

    @DimenRes
    @Nullable
    public Integer leftPaddingRes() {
        return leftPaddingRes_Integer;
    }

    @DimenRes
    @Nullable
    public Integer rightPaddingRes() {
        return rightPaddingRes_Integer;
    }

    @StyleRes
    public int appearance() {
        return appearance_Int;
    }

    @NotNull
    public String contentString() {
        return content_String;
    }

    @NotNull
    public CharSequence contentCharSequence() {
        return content_CharSequence;
    }

    @StringRes
    public int contentInt() {
        return content_Int;
    }

    public boolean isSingleLine() {
        return isSingleLine_Boolean;
    }

    @Override
    public SimpleTextModelViewModel_ isSingleLine(boolean isSingleLine) {
        onMutation();
        this.isSingleLine_Boolean = isSingleLine;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ clickListener(@Nullable OnModelClickListener<SimpleTextModelViewModel_, SimpleTextModelView> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public SimpleTextModelViewModel_ touchListener(@Nullable View.OnTouchListener touchListener) {
        onMutation();
        this.touchListener_OnTouchListener = touchListener;
        return this;
    }

    @Nullable
    public View.OnTouchListener touchListener() {
        return touchListener_OnTouchListener;
    }

    @Override
    public SimpleTextModelViewModel_ content(@StringRes int content) {
        assignedFlags.set(8);
        assignedFlags.clear(6);
        content_String = null;
        assignedFlags.clear(7);
        content_CharSequence = null;
        onMutation();
        this.content_Int = content;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ content(@NotNull CharSequence content) {
        if (content == null) {
            throw new IllegalArgumentException("content cannot be null");
        }
        assignedFlags.set(7);
        assignedFlags.clear(6);
        content_String = null;
        assignedFlags.clear(8);
        content_Int = 0;
        onMutation();
        this.content_CharSequence = content;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ reset() {
        boundListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        assignedFlags.clear();
        lineHeightRes_Integer = null;
        bottomPaddingRes_Integer = null;
        topPaddingRes_Integer = null;
        leftPaddingRes_Integer = null;
        rightPaddingRes_Integer = null;
        appearance_Int = 0;
        content_String = null;
        content_CharSequence = null;
        content_Int = 0;
        isSingleLine_Boolean = false;
        clickListener_OnClickListener = null;
        touchListener_OnTouchListener = null;
        super.reset();
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ onBind(OnModelBoundListener<SimpleTextModelViewModel_, SimpleTextModelView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ onUnbind(OnModelUnboundListener<SimpleTextModelViewModel_, SimpleTextModelView> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SimpleTextModelView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SimpleTextModelView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SimpleTextModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SimpleTextModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public SimpleTextModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public SimpleTextModelView buildView(@NotNull ViewGroup parent) {
        SimpleTextModelView view = new SimpleTextModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SimpleTextModelView view, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SimpleTextModelView view, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.setup();
    }
}
