/*
 * An Epoxy model for one full-width row of a SpecialOffersCategoryModelView that is built in code.
 * The row holds a text, a quantity, a checked flag and a checked-change listener. Fluent setters
 * store each value and call onMutation first, so the base class can catch changes made after the
 * model was added to a controller. addTo then requires that itemText was set. On bind, the model
 * pushes all four values to the view, or, given the previously bound model, only the ones that
 * differ. handlePostBind runs the bound listener and then the view's setup.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.models;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener;

public class SpecialOffersCategoryModelViewModel_ extends EpoxyModel<SpecialOffersCategoryModelView> implements GeneratedModel<SpecialOffersCategoryModelView>, SpecialOffersCategoryModelViewModelBuilder {
    public OnModelBoundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onBindListener;
    public OnModelUnboundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onVisibilityChangedListener;
    /**
     * Only bit 0 is ever set or read: itemText sets it, addTo checks it and reset clears it. The
     * constructor argument is only an initial capacity.
     */
    public final BitSet assignedFlags = new BitSet(4);

    /**
     * There is no default, so the field reads null until itemText is called and again after reset,
     * even though it is annotated not-null.
     */
    @NotNull
    public String itemText;

    public int itemQuantity = 0;

    public boolean checked = false;

    /**
     * Passed to the view on bind and replaced with null on unbind, so a recycled view stops
     * holding this listener.
     */
    @Nullable
    public KeyedCheckedChangeListener itemCheckedChangeListener = null;


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The required-field check runs after the base registration steps, so a missing itemText
        // surfaces as an IllegalStateException from this call.
        addWithDebugValidation(epoxyController);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItemText");
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpecialOffersCategoryModelViewModel_)) return false;
        if (!super.equals(o)) return false;

        SpecialOffersCategoryModelViewModel_ that = (SpecialOffersCategoryModelViewModel_) o;

        // Only null versus non-null is compared for the four lifecycle listeners. Two models with
        // different onBind lambdas but equal data are equal, so swapping such a listener alone is
        // not seen as a change.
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
        if (itemText != null ? !itemText.equals(that.itemText) : that.itemText != null) {
            return false;
        }
        if (itemQuantity != that.itemQuantity) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        // The checked-change listener is compared by equals. A new listener that is not equal to
        // the old one counts as a change and is pushed to the view in the partial bind.
        if (itemCheckedChangeListener != null ? !itemCheckedChangeListener.equals(that.itemCheckedChangeListener) : that.itemCheckedChangeListener != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each lifecycle listener adds only 1 or 0, which keeps hashCode
        // consistent with the presence-only comparison.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemText != null ? itemText.hashCode() : 0);
        result = 31 * result + itemQuantity;
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (itemCheckedChangeListener != null ? itemCheckedChangeListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpecialOffersCategoryModelViewModel_{" +
                "itemText_String=" + itemText +
                ", itemQuantity_Int=" + itemQuantity +
                ", checked_Boolean=" + checked +
                ", itemCheckedChangeListener_KeyedCheckedChangeListener=" + itemCheckedChangeListener +
                "}" + super.toString();
    }

    @Override
    public void unbind(SpecialOffersCategoryModelView object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        // The user unbind listener runs first, while the view still has its checked-change
        // listener. The listener is then detached.
        object.setItemCheckedChangeListener(null);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView instead of a layout resource, so both this method and
        // layout(int) throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public SpecialOffersCategoryModelView buildView(ViewGroup parent) {
        SpecialOffersCategoryModelView v = new SpecialOffersCategoryModelView(parent.getContext());
        // The width fills the parent and the height wraps the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the whole span: with totalSpanCount 3, it returns 3 whatever the
        // position.
        return totalSpanCount;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ checked(boolean checked) {
        // onMutation runs before the field changes, so the base class can reject a change to a
        // model that is already added.
        onMutation();
        this.checked = checked;
        return this;
    }

    @Override
    public void handlePostBind(final SpecialOffersCategoryModelView object, int position) {
        if (onBindListener != null)
        {
            onBindListener.onModelBound(this, object, position);
        }

        // The check runs after the user listener, so a listener that mutates the model fails here
        // with this message. setup runs last, after bind has applied all values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.setup();
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, SpecialOffersCategoryModelView object,
            final int position) {
        // Catches changes made between addTo and binding. Such changes would leave the
        // controller's diff out of step with what is shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public SpecialOffersCategoryModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ itemCheckedChangeListener(@Nullable KeyedCheckedChangeListener itemCheckedChangeListener) {
        onMutation();

        this.itemCheckedChangeListener = itemCheckedChangeListener;
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ itemQuantity(int itemQuantity) {
        onMutation();

        this.itemQuantity = itemQuantity;
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ itemText(@NotNull String itemText) {
        // The annotation is not enforced at run time, so null is rejected explicitly. The throw
        // happens before the flag or field is touched, so a failed call leaves the model as it
        // was.
        if (itemText == null) {
            throw new IllegalArgumentException("itemText cannot be null");
        }
        assignedFlags.set(0);
        onMutation();

        this.itemText = itemText;
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ onBind(
            OnModelBoundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onBindListener) {
        onMutation();
        this.onBindListener = onBindListener;
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ onUnbind(
            OnModelUnboundListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onUnbindListener) {
        onMutation();
        this.onUnbindListener = onUnbindListener;
        return this;
    }


    @Override
    public SpecialOffersCategoryModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SpecialOffersCategoryModelViewModel_, SpecialOffersCategoryModelView> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }


    @Override
    public SpecialOffersCategoryModelViewModel_ reset() {
        // Returns every property to its default and clears the flag. A reused model must therefore
        // be given itemText again before addTo succeeds.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        assignedFlags.clear();
        itemText = null;
        itemQuantity = 0;
        checked = false;
        itemCheckedChangeListener = null;
        super.reset();
        return this;
    }


    /**
     * The getters only read fields and never call onMutation, so they are allowed after the model
     * is added.
     */
    public boolean checked() {
        return checked;
    }

    @Nullable
    public KeyedCheckedChangeListener itemCheckedChangeListener() {
        return itemCheckedChangeListener;
    }

    public int itemQuantity() {
        return itemQuantity;
    }

    @NotNull
    public String itemText() {
        return itemText;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SpecialOffersCategoryModelView object) {
        // The user listener is notified before the base class handles the change. The same order
        // is used for visibility-state changes below.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpecialOffersCategoryModelView object) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void bind(SpecialOffersCategoryModelView object) {
        super.bind(object);
        // A full bind sets every property whatever its earlier value. The listener is set before
        // the checked state, the same order the partial bind uses.
        object.setItemText(itemText);
        object.setItemCheckedChangeListener(itemCheckedChangeListener);
        object.setChecked(checked);
        object.setItemQuantity(itemQuantity);
    }

    @Override
    public void bind(SpecialOffersCategoryModelView object, EpoxyModel previousModel) {
        // A previous model of any other type carries nothing comparable, so all values are bound.
        if (!(previousModel instanceof SpecialOffersCategoryModelViewModel_)) {
            bind(object);
            return;
        }
        SpecialOffersCategoryModelViewModel_ that = (SpecialOffersCategoryModelViewModel_) previousModel;
        // Only changed values reach the view. For example, with the same text and quantity and
        // checked going from false to true, only setChecked is called. This calls super.bind, not
        // the full bind above.
        super.bind(object);
        if (itemText != null ? !itemText.equals(that.itemText) : that.itemText != null) {
            object.setItemText(itemText);
        }
        if (itemCheckedChangeListener != null ? !itemCheckedChangeListener.equals(that.itemCheckedChangeListener) : that.itemCheckedChangeListener != null) {
            object.setItemCheckedChangeListener(itemCheckedChangeListener);
        }
        if (checked != that.checked) {
            object.setChecked(checked);
        }
        if (itemQuantity != that.itemQuantity) {
            object.setItemQuantity(itemQuantity);
        }
    }

    /**
     * The id, show, hide and spanSizeOverride overrides only delegate and narrow the return type
     * so that calls can keep chaining on this model.
     */
    @Override
    public SpecialOffersCategoryModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SpecialOffersCategoryModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

}
