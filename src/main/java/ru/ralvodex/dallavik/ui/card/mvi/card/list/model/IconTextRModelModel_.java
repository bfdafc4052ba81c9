/*
 * Describes one full-width list row for an Epoxy controller, holding an icon drawable resource, a
 * required title and an optional click listener, and pushes them onto an IconTextRModel view that
 * it builds in code rather than from a layout resource. Callers set values through chained
 * setters, and each setter calls onMutation before storing. addTo rejects the model if no title
 * was set. equals and hashCode compare listeners only by whether they are present, and the
 * two-argument bind uses the same rule when it pushes changed properties onto a reused view.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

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

public class IconTextRModelModel_ extends EpoxyModel<IconTextRModel> implements GeneratedModel<IconTextRModel>, IconTextRModelModelBuilder {
    public OnModelBoundListener<IconTextRModelModel_, IconTextRModel> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<IconTextRModelModel_, IconTextRModel> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<IconTextRModelModel_, IconTextRModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<IconTextRModelModel_, IconTextRModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    
    /**
     * Records which attributes were assigned: title sets bit 1 and addTo checks it, and no other
     * bit is set in this class; reset clears every bit, and 3 is only an initial size.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Defaults to 0 and is passed to the view unchanged by bind, so a model built without
     * icon(...) binds icon 0.
     */
    @DrawableRes
    public int icon_Int_Int = 0;
    /**
     * Stays null until title(...) is called and returns to null after reset, so the not-null
     * annotation holds only once a title was assigned.
     */
    @NotNull
    public String title_String_NotNull;
    @Nullable
    public View.OnClickListener clickListener_OnClickListener_Nullable = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The controller's add and debug validation run first, so a model missing its title has
        // already been handed to the controller when the exception below is thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Example: a model given only icon(...) and clickListener(...) reaches here with bit 1
        // clear and throws IllegalStateException.
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IconTextRModelModel_)) return false;
        if (!super.equals(o)) return false;
        IconTextRModelModel_ that = (IconTextRModelModel_) o;
        // Each listener is compared only by being null or non-null, so two models holding
        // different non-null listeners still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (icon_Int_Int != that.icon_Int_Int) {
            return false;
        }
        // Null-safe comparison: two null titles are equal, and a null against a non-null title is
        // not.
        if ((title_String_NotNull != null) ? !title_String_NotNull.equals(that.title_String_NotNull) : that.title_String_NotNull != null) {
            return false;
        }
        if ((clickListener_OnClickListener_Nullable == null) != (that.clickListener_OnClickListener_Nullable == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 by presence, matching equals, so models that equals treats as the
        // same get the same hash code.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + icon_Int_Int;
        result = 31 * result + (title_String_NotNull != null ? title_String_NotNull.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener_Nullable != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IconTextRModelModel_{" +
                "icon_Int=" + icon_Int_Int +
                ", title_String=" + title_String_NotNull +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener_Nullable +
                "}" + super.toString();
    }

    @Override
    public IconTextRModel buildView(ViewGroup parent) {
        IconTextRModel v = new IconTextRModel(parent.getContext());
        // Fills the parent's width and wraps its content's height; MarginLayoutParams lets the
        // parent apply margins to the view.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final IconTextRModel object, int position) {
        // The bound listener runs after bind, and the check that follows fails if the listener or
        // bind changed the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final IconTextRModel object,
            final int position) {
        // Fails if the model was changed after being added to the controller but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IconTextRModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view always comes from buildView, so asking for a layout resource throws here, as
        // layout(int) below also does.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, e.g. in a three-column grid the row gets span 3 and fills the
        // width.
        return totalSpanCount;
    }

    @Override
    public IconTextRModelModel_ icon(@DrawableRes int icon) {
        // onMutation runs before the field changes so that EpoxyModel can detect changes made
        // after the model was added to a controller.
        onMutation();
        this.icon_Int_Int = icon;
        return this;
    }

    @DrawableRes
    public int icon() {
        return icon_Int_Int;
    }

    @Override
    public IconTextRModelModel_ onBind(OnModelBoundListener<IconTextRModelModel_, IconTextRModel> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextRModelModel_ onUnbind(OnModelUnboundListener<IconTextRModelModel_, IconTextRModel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextRModelModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        icon_Int_Int = 0;
        this.title_String_NotNull = null;
        this.clickListener_OnClickListener_Nullable = null;
        super.reset();
        return this;
    }

    @Override
    public IconTextRModelModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public IconTextRModelModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public IconTextRModelModel_ title(@NotNull String title) {
        // A null title throws IllegalArgumentException before the assigned bit or the field is
        // touched.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // Marks the title as assigned; this is the only place bit 1 is set, and addTo requires it.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.title_String_NotNull = title;
        return this;
    }

    @NotNull
    public String title() {
        return title_String_NotNull;
    }

    @Override
    public void unbind(IconTextRModel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the view's click listener on unbind so that a reused view does not keep this
        // model's listener.
        object.setClickListener(null);
    }

    @Override
    public void bind(IconTextRModel object) {
        super.bind(object);
        // Pushes all three properties on every full bind, regardless of the view's current values.
        object.setIcon(icon_Int_Int);
        object.setClickListener(clickListener_OnClickListener_Nullable);
        object.setTitle(title_String_NotNull);
    }

    @Override
    public void bind(IconTextRModel object, EpoxyModel previousModel) {
        // With no earlier model of this class, nothing can be compared, so every property is
        // pushed as in a full bind.
        if (!(previousModel instanceof IconTextRModelModel_)) {
            bind(object);
            return;
        }
        IconTextRModelModel_ that = (IconTextRModelModel_) previousModel;
        super.bind(object);
        if (icon_Int_Int != that.icon_Int_Int) {
            object.setIcon(icon_Int_Int);
        }
        // The click listener is pushed only when its presence changes; a change from one non-null
        // listener to another leaves the view's listener as it was.
        if ((clickListener_OnClickListener_Nullable == null) != (that.clickListener_OnClickListener_Nullable == null)) {
            object.setClickListener(clickListener_OnClickListener_Nullable);
        }
        // Same null-safe title comparison as equals, so setTitle is called only when the text
        // differs.
        if ((title_String_NotNull != null) ? !title_String_NotNull.equals(that.title_String_NotNull) : that.title_String_NotNull != null) {
            object.setTitle(title_String_NotNull);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public IconTextRModelModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        // Stores the plain View.OnClickListener directly; null removes any click listener.
        onMutation();
        this.clickListener_OnClickListener_Nullable = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener_Nullable;
    }

    @Override
    public IconTextRModelModel_ clickListener(@Nullable OnModelClickListener<IconTextRModelModel_, IconTextRModel> clickListener) {
        onMutation();
        // A null model click listener clears the stored listener; a non-null one is wrapped so it
        // can be stored and set on the view as a View.OnClickListener.
        if (clickListener == null) {
            this.clickListener_OnClickListener_Nullable = null;
        } else {
            this.clickListener_OnClickListener_Nullable = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public IconTextRModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IconTextRModelModel_ id(@androidx.annotation.Nullable Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public IconTextRModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IconTextRModelModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IconTextRModelModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IconTextRModelModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IconTextRModel object) {
        // The model's own listener is called before the superclass handling, and only when one was
        // set.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, IconTextRModel object) {
        // Forwards the visible percentages and pixel sizes unchanged to the listener before the
        // superclass handling.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public IconTextRModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IconTextRModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IconTextRModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<IconTextRModelModel_, IconTextRModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconTextRModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IconTextRModelModel_, IconTextRModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }
}
