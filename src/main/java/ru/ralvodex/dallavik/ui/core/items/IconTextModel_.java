/*
 * Concrete Epoxy model for an icon-and-text row that keeps its data in IconTextModel and adds
 * chained setters, optional lifecycle listeners and value equality. Each attribute setter calls
 * onMutation before writing. addTo records the model's state through addWithDebugValidation, so
 * handlePreBind and handlePostBind can check that nothing changed between adding, binding and the
 * onBind callback. The four listener fields are read in the bind, unbind and visibility hooks, and
 * a null field skips its callback. equals and hashCode cover every attribute plus whether each
 * listener is set, which is what Epoxy compares when diffing.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IconTextModel_ extends IconTextModel
        implements GeneratedModel<IconTextModel.Holder>, IconTextModelBuilder {
    /**
     * These listener slots are set by onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. They start null and reset clears them. Equality only looks at whether
     * each one is non-null, never at which listener it holds.
     */
    public OnModelBoundListener<IconTextModel_, IconTextModel.Holder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<IconTextModel_, IconTextModel.Holder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<IconTextModel_, IconTextModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<IconTextModel_, IconTextModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;


    /**
     * The parent adds the model first, and then addWithDebugValidation captures its state so the
     * later bind-time checks have something to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs after the view is bound. The onBind listener runs first and the validation comes after
     * it, so a listener that changes the model during the bind is also caught.
     */
    @Override
    public void handlePostBind(final IconTextModel.Holder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only validates before binding, so a setter called after the model was added to the
     * controller but before this point is reported with the message below.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, IconTextModel.Holder object,
                              final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * The parent's unbind runs before the onUnbind listener, so the listener receives the holder
     * after the base cleanup has happened.
     */
    @Override
    public void unbind(IconTextModel.Holder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Always returns a fresh empty Holder, and the parent view is not used here.
     */
    @Override
    public IconTextModel.Holder createNewHolder(ViewParent parent) {
        return new IconTextModel.Holder();
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this as IconTextModel_, so a chain such
     * as id(1).icon(r).text(s) keeps access to the setters declared here.
     */
    @Override
    public IconTextModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IconTextModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public IconTextModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IconTextModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IconTextModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public IconTextModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IconTextModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * show, show(boolean) and hide forward to the parent for the same chaining reason.
     */
    @Override
    public IconTextModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IconTextModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IconTextModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * onMutation is called before the field changes, so swapping in a listener after the model was
     * added is treated like any other attribute change.
     */
    @Override
    public IconTextModel_ onBind(
            OnModelBoundListener<IconTextModel_, IconTextModel.Holder> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextModel_ onUnbind(
            OnModelUnboundListener<IconTextModel_, IconTextModel.Holder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IconTextModel_, IconTextModel.Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<IconTextModel_, IconTextModel.Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The user's listener hears the visibility change before the parent's own handling runs, and
     * with no listener set only the parent is called.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    IconTextModel.Holder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Same order as above: the listener first, then the parent.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, IconTextModel.Holder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public IconTextModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Getters read straight from the parent and do not call onMutation, so reading a bound model
     * does not count as a change.
     */
    @StringRes
    public int text() {
        return super.getText();
    }

    /**
     * Stores a string resource id that is independent of textString, so both can be set at once
     * and both take part in equals.
     */
    @Override
    public IconTextModel_ text(@StringRes int text) {
        onMutation();
        super.setText(text);
        return this;
    }

    @NotNull
    public String textString() {
        return super.getTextString();
    }

    @Override
    public IconTextModel_ textString(@NotNull String textString) {
        onMutation();
        super.setTextString(textString);
        return this;
    }

    @NotNull
    public String details() {
        return super.getDetails();
    }

    @Override
    public IconTextModel_ details(@NotNull String details) {
        onMutation();
        super.setDetails(details);
        return this;
    }

    @DrawableRes
    public int icon() {
        return super.getIcon();
    }

    @Override
    public IconTextModel_ icon(@DrawableRes int icon) {
        onMutation();
        super.setIcon(icon);
        return this;
    }

    @Nullable
    public Function0<Unit> clickListener() {
        return super.getClickListener();
    }

    @Override
    public IconTextModel_ clickListener(@Nullable Function0<Unit> clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * Returns the model to its blank state so it can be rebuilt. All listeners and the click
     * listener become null, and then super.reset clears the parent's own state.
     */
    @Override
    public IconTextModel_ reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        // After reset, text and icon are 0 and textString and details are empty. textString() and
        // details() then return empty strings until they are set again.
        super.setText(0);
        super.setTextString("");
        super.setDetails("");
        super.setIcon(0);
        super.setClickListener(null);
        super.reset();
        return this;
    }

    /**
     * Two models with different onBind lambdas still compare equal when both lambdas are non-null
     * and every attribute matches, because listener fields are checked for presence only.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IconTextModel_)) return false;
        if (!super.equals(o)) return false;
        IconTextModel_ that = (IconTextModel_) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Int attributes are compared by value. Strings and the click listener are compared with
        // equals, with null matching only null.
        if (getText() != that.getText()) return false;
        if (getTextString() != null ? !getTextString().equals(that.getTextString()) : that.getTextString() != null)
            return false;
        if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null)
            return false;
        if (getIcon() != that.getIcon()) return false;
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null)
            return false;
        return true;
    }

    /**
     * Mirrors equals step by step so equal models hash alike. Each listener adds just 0 or 1: if
     * result is r before that step, a set onBind listener gives 31*r+1 and an unset one gives
     * 31*r.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getText();
        result = 31 * result + (getTextString() != null ? getTextString().hashCode() : 0);
        result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
        result = 31 * result + getIcon();
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        return result;
    }

    /**
     * Lists the four data attributes followed by the parent's string, leaving out the listeners
     * and clickListener.
     */
    @Override
    public String toString() {
        return "IconTextModel_{" +
                "text=" + getText() +
                ", textString=" + getTextString() +
                ", details=" + getDetails() +
                ", icon=" + getIcon() +
                "}" + super.toString();
    }
}
