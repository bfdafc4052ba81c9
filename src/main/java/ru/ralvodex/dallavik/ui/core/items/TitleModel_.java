/*
 * Epoxy model over TitleModel that carries a text resource, a text string and a color for a
 * TitleModel.Holder made by createNewHolder. Each builder setter calls onMutation and then the
 * matching TitleModel setter, and each getter reads back through TitleModel, so the attribute
 * values are held by the superclass. This class adds the four optional listeners, which are
 * invoked from the bind, unbind and visibility callbacks, along with equality, hashing and reset
 * that cover both the listeners and the attributes. The two text forms are stored side by side,
 * and nothing marks which one was set last.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public class TitleModel_ extends TitleModel

        implements GeneratedModel<TitleModel.Holder>, TitleModelBuilder {

    /**
     * Each listener stays null until its builder method sets it and is nulled again by reset.
     */
    public OnModelBoundListener<TitleModel_, Holder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<TitleModel_, Holder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<TitleModel_, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<TitleModel_, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first. addWithDebugValidation then records the state that the later
        // validate calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Set {@link TitleModel#setText(int)} attribute.
     */
    @Override

    public TitleModel_ text(@StringRes int text) {
        // Setting the resource does not clear textString, and setting textString does not clear
        // the resource. That is why equals compares both.
        onMutation();
        super.setText(text);
        return this;
    }

    /**
     * Get the current value of {@link TitleModel#setText(int)} attribute.
     */

    @StringRes
    public int text() {
        return super.getText();
    }

    /**
     * Set {@link TitleModel#setTextString(CharSequence)} attribute.
     */
    @Override
    public TitleModel_ textString(@NotNull CharSequence textString) {
        // The parameter is declared NotNull. reset stores an empty string rather than null.
        onMutation();
        super.setTextString(textString);
        return this;
    }

    /**
     * Get the current value of {@link TitleModel#setTextString(CharSequence)} attribute.
     */

    @NotNull
    public CharSequence textString() {
        return super.getTextString();
    }

    /**
     * Set {@link TitleModel#setColor(int)} attribute.
     */
    @Override
    public TitleModel_ color(@ColorRes int color) {
        // The color is a color resource id. reset sets it back to 0.
        onMutation();
        super.setColor(color);
        return this;
    }

    /**
     * Get the current value of {@link TitleModel#setColor(int)} attribute.
     */

    @ColorRes
    public int color() {
        return super.getColor();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              Holder object, final int position) {
        // Fails if a setter changed the model after it was added to a controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // The listener runs before the second check, so a listener that changes the model makes
        // that check fail.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TitleModel_ onBind(
            OnModelBoundListener<TitleModel_, Holder> listener) {
        // onMutation runs before the listener field is replaced, because listener presence takes
        // part in equals and hashCode.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModel_ onUnbind(
            OnModelUnboundListener<TitleModel_, Holder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleModel_, Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleModel_, Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TitleModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // Delegates to EpoxyModel and only narrows the return type for chaining.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * The id overloads only narrow the return type. EpoxyModel computes the id.
     */
    @Override
    public TitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public void unbind(Holder object) {
        // The superclass unbind runs first, and the listener is notified after it.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        // The listener hears about the state before the superclass handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TitleModel_ layout(@LayoutRes int layoutRes) {
        // A layout override is accepted and handed to the superclass.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TitleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TitleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TitleModel_ reset() {
        // The listeners are dropped first, since their presence counts in equals and hashCode.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;

        // Reset goes through the TitleModel setters directly and skips onMutation. textString
        // becomes empty here.
        super.setText(0);
        super.setTextString("");
        super.setColor(0);
        // The superclass reset runs last, after the attributes already hold their reset values.
        super.reset();
        return this;
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        // A new holder is made on each call, and it takes no constructor arguments.
        return new Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TitleModel_)) {
            return false;
        }
        // The superclass equality has to pass before any of this class's fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        TitleModel_ that = (TitleModel_) o;
        // Listeners count only by presence, so different listener instances still compare equal.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getText() != that.getText()) {
            return false;
        }
        // Null-safe comparison, which also covers a null string on either side.
        if (getTextString() != null ? !getTextString().equals(that.getTextString()) : that.getTextString() != null) {
            return false;
        }
        return getColor() == that.getColor();
    }

    @Override
    public int hashCode() {
        // Follows equals: each listener adds 1 or 0, and then the resource id, the string hash and
        // the color are folded in with the usual factor 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getText();
        result = 31 * result + (getTextString() != null ? getTextString().hashCode() : 0);
        result = 31 * result + getColor();
        return result;
    }

    @Override
    public String toString() {
        // The listeners are left out of the text.
        return "TitleModel_{"
                + "text=" + getText()
                + ", textString=" + getTextString()
                + ", color=" + getColor()
                + "}"
                + super.toString();
    }
}
