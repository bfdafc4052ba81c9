/*
 * Describes one story preview tile in an Epoxy list and carries its state into a
 * StoryPreviewModelView that is built in code rather than from a layout. Callers chain setters
 * such as id, backgroundUrl, isShownStory, textColor, text, clickStory and the listener setters,
 * then add the model to an EpoxyController. Each of these attribute and listener setters calls
 * onMutation before writing and returns this. On a first bind every attribute is pushed to the
 * view. When the view is rebound against an earlier model of this class, only the attributes that
 * differ are pushed. equals and hashCode cover the same fields, so Epoxy's diffing and its
 * changed-after-added checks see every attribute.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class StoryPreviewModelViewModel_ extends EpoxyModel<StoryPreviewModelView> implements GeneratedModel<StoryPreviewModelView>, StoryPreviewModelViewModelBuilder {

    /**
     * Optional lifecycle and visibility callbacks; equals and hashCode only record whether each
     * one is set, never which instance it is.
     */
    public OnModelBoundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onBindListener;
    public OnModelUnboundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onVisibilityChangedListener;
    /**
     * Background image address for the tile; null until set and again after reset.
     */
    @Nullable
    public String backgroundUrl_String = null;

    /**
     * Passed to the view unchanged on bind; false by default and after reset.
     */
    public boolean isShownStory_Boolean = false;

    /**
     * Text colour, forwarded to the view as a string; null by default.
     */
    @Nullable
    public String textColor_String = null;

    /**
     * Holds the text as a plain CharSequence, a string resource with optional format arguments, or
     * a plural resource, and only turns it into text once a Context is available.
     */
    public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

    /**
     * Click handler given to the view: either the caller's own listener or a wrapper around a
     * model click listener.
     */
    @Nullable
    public View.OnClickListener clickStory_OnClickListener = null;

    /**
     * The id overloads only forward to EpoxyModel and return this, so the chain keeps the concrete
     * type; the id is what the diff uses to match this tile to its earlier version.
     */
    @Override
    public StoryPreviewModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ id(@androidx.annotation.Nullable Number... arr) {
        super.id(arr);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Adds the model to the controller, then records its hashCode at that moment, so handlePreBind
     * and handlePostBind can later detect changes made after adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Creates the view in code from the parent's context with wrap-content width and height, since
     * this model has no layout resource.
     */
    @Override
    public StoryPreviewModelView buildView(ViewGroup parent) {
        StoryPreviewModelView view = new StoryPreviewModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Always throws, because the view comes from buildView; layout(int) throws for the same
     * reason.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns 0 instead of a layout id, since getDefaultLayout throws, so Epoxy derives the view
     * type from the model class.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Runs after bind. The onBind listener receives this model, the view and the adapter position,
     * and the check that follows fails if the listener or bind changed the model.
     */
    @Override
    public void handlePostBind(final StoryPreviewModelView object, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and fails if the model changed after addTo, by comparing against the
     * hashCode recorded there.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, StoryPreviewModelView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StoryPreviewModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Registers a listener that is called each time this model is bound to a view.
     */
    @Override
    public StoryPreviewModelViewModel_ onBind(
            OnModelBoundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener) {

        // Every setter calls onMutation before writing, so Epoxy can reject a change to a model
        // that is already added to a controller.
        onMutation();
        this.onBindListener = listener;
        return this;
    }


    /**
     * Registers a listener that is called each time this model is unbound from a view.
     */
    @Override
    public StoryPreviewModelViewModel_ onUnbind(
            OnModelUnboundListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener) {

        onMutation();
        this.onUnbindListener = listener;
        return this;
    }


    @Override
    public StoryPreviewModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    /**
     * Epoxy calls this when the visibility state changes; the user listener runs first, then the
     * base class handling.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityStateChanged(int visibilityState, StoryPreviewModelView view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public StoryPreviewModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryPreviewModelViewModel_, StoryPreviewModelView> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    /**
     * Visibility percentages follow the same order: the listener first, then the base class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoryPreviewModelView view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public StoryPreviewModelViewModel_ backgroundUrl(@Nullable String backgroundUrl) {
        onMutation();
        this.backgroundUrl_String = backgroundUrl;
        return this;
    }

    @Nullable
    public String backgroundUrl() {
        return backgroundUrl_String;
    }

    @Override
    public StoryPreviewModelViewModel_ isShownStory(boolean isShownStory) {
        onMutation();
        this.isShownStory_Boolean = isShownStory;
        return this;
    }

    public boolean isShownStory() {
        return isShownStory_Boolean;
    }

    @Override
    public StoryPreviewModelViewModel_ textColor(@Nullable String textColor) {
        onMutation();
        this.textColor_String = textColor;
        return this;
    }

    @Nullable
    public String textColor() {
        return textColor_String;
    }

    /**
     * Each text overload replaces whatever form was stored before, so only the last call counts;
     * for example, text(someRes) followed by text("Hi") binds "Hi".
     */
    @Override
    public StoryPreviewModelViewModel_ text(@StringRes int stringRes) {
        onMutation();
        text_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ text(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        text_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ text(@androidx.annotation.Nullable CharSequence text) {
        onMutation();
        text_StringAttributeData.setValue(text);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ textQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the stored text with the given context, for example a format resource together with
     * its arguments; returns null when no text was set.
     */
    @androidx.annotation.Nullable
    public CharSequence getText(Context context) {
        return text_StringAttributeData.toString(context);
    }

    /**
     * Wraps a model click listener so the callback receives this model and the view; null clears
     * the handler instead of wrapping.
     */
    @Override
    public StoryPreviewModelViewModel_ clickStory(@Nullable OnModelClickListener<StoryPreviewModelViewModel_, StoryPreviewModelView> listener) {
        onMutation();
        if (listener == null) {
            this.clickStory_OnClickListener = null;
        } else {
            this.clickStory_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ clickStory(@Nullable View.OnClickListener listener) {
        onMutation();
        this.clickStory_OnClickListener = listener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickStory() {
        return clickStory_OnClickListener;
    }

    /**
     * Full bind: pushes every attribute to the view, click handler first, and resolves the text
     * with the view's own context.
     */
    @Override
    public void bind(StoryPreviewModelView object) {
        super.bind(object);
        object.setClickStory(clickStory_OnClickListener);
        object.setIsShownStory(isShownStory_Boolean);
        object.setBackgroundUrl(backgroundUrl_String);
        object.setTextColor(textColor_String);
        object.setText(text_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Partial bind after a diff. If the previous model is of another class, the full bind runs
     * instead. Otherwise each attribute is set only where it differs; for example, if only
     * isShownStory went from false to true, only setIsShownStory(true) is called.
     */
    @Override
    public void bind(StoryPreviewModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StoryPreviewModelViewModel_)) {
            bind(object);
            return;
        }
        StoryPreviewModelViewModel_ that = (StoryPreviewModelViewModel_) previousModel;
        super.bind(object);
        // The click handler is compared only by presence, the same way equals compares it.
        if ((clickStory_OnClickListener == null) != (that.clickStory_OnClickListener == null)) {
            object.setClickStory(clickStory_OnClickListener);
        }
        if (isShownStory_Boolean != that.isShownStory_Boolean) {
            object.setIsShownStory(isShownStory_Boolean);
        }
        // Null-safe comparison: the view is updated when exactly one side is null, or when both
        // are set and differ.
        if (backgroundUrl_String != null ? !backgroundUrl_String.equals(that.backgroundUrl_String) : that.backgroundUrl_String != null) {
            object.setBackgroundUrl(backgroundUrl_String);
        }
        if (textColor_String != null ? !textColor_String.equals(that.textColor_String) : that.textColor_String != null) {
            object.setTextColor(textColor_String);
        }
        if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
            object.setText(text_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * The onUnbind listener runs first; then the click handler is cleared, so a recycled view
     * stops calling the handler of a model it no longer shows.
     */
    @Override
    public void unbind(StoryPreviewModelView object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        object.setClickStory(null);
    }

    @Override
    public StoryPreviewModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public StoryPreviewModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Takes the whole row in a grid: with totalSpanCount 3 this returns 3 at every position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Equality used by Epoxy's diffing. Listeners count only by presence, every other attribute by
     * value, on top of the base model's own fields such as the id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryPreviewModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StoryPreviewModelViewModel_ that = (StoryPreviewModelViewModel_) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (backgroundUrl_String != null ? !backgroundUrl_String.equals(that.backgroundUrl_String) : that.backgroundUrl_String != null) {
            return false;
        }
        if (isShownStory_Boolean != that.isShownStory_Boolean) {
            return false;
        }
        if (textColor_String != null ? !textColor_String.equals(that.textColor_String) : that.textColor_String != null) {
            return false;
        }
        if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
            return false;
        }
        if ((clickStory_OnClickListener == null) != (that.clickStory_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so that equal models hash alike. Each listener and isShownStory add 1 or 0,
     * the strings and text add their own hashes, and the running total is multiplied by 31 before
     * each step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (backgroundUrl_String != null ? backgroundUrl_String.hashCode() : 0);
        result = 31 * result + (isShownStory_Boolean ? 1 : 0);
        result = 31 * result + (textColor_String != null ? textColor_String.hashCode() : 0);
        result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
        result = 31 * result + (clickStory_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Listeners are left out; the base model's description is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "StoryPreviewModelViewModel_{" +
            "backgroundUrl_String=" + backgroundUrl_String +
            ", isShownStory_Boolean=" + isShownStory_Boolean +
            ", textColor_String=" + textColor_String +
            ", text_StringAttributeData=" + text_StringAttributeData +
            ", clickStory_OnClickListener=" + clickStory_OnClickListener +
            "}" + super.toString();
    }

    /**
     * Restores every field to its declared default, giving the text a fresh empty
     * StringAttributeData, and then lets the base class reset its own state.
     */
    @Override
    public StoryPreviewModelViewModel_ reset() {
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        backgroundUrl_String = null;
        isShownStory_Boolean = false;
        textColor_String = null;
        text_StringAttributeData = new StringAttributeData(null);
        clickStory_OnClickListener = null;
        super.reset();
        return this;
    }
}
