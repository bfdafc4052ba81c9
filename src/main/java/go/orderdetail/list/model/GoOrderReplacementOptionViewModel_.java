/*
 * An Epoxy model that creates a GoOrderReplacementOptionView in code and shows one description
 * string on it. Setters record values and call onMutation first. addTo registers the model and
 * checks that the description was set. bind pushes descriptionText onto the view, and when diffing
 * against a previous model it does so only if the text changed. The optional listeners fire from
 * the bind, unbind and visibility callbacks. equals and hashCode cover the description but only
 * whether each listener is present, so diffing treats swapping one listener for another as no
 * change.
 */
package go.orderdetail.list.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public class GoOrderReplacementOptionViewModel_ extends EpoxyModel<GoOrderReplacementOptionView> implements GeneratedModel<GoOrderReplacementOptionView>, GoOrderReplacementOptionViewModelBuilder {

    public OnModelBoundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether description(...) has been called. addTo checks it and reset clears it.
     */
    public final BitSet assignedFlags = new BitSet(1);
    /**
     * Null until description(...) runs and again after reset(), despite the annotation. bind hands
     * it to the view unchanged.
     */
    public @NotNull String descriptionText;

    @Override
    public void addTo(EpoxyController controller) {
        // Registration and debug validation run first. The required-field check then throws if
        // description(...) was never called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoOrderReplacementOptionViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoOrderReplacementOptionViewModel_ that = (GoOrderReplacementOptionViewModel_) o;
        // Listeners are compared only by presence, not identity. Two models holding different
        // bound listeners still count as equal, so replacing a listener alone does not mark the
        // row as changed.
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
        // Null-safe text comparison: two null descriptions are equal, while null and "A" differ.
        if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, since each listener adds only 1 or 0. With no listeners and a null
        // description, the result is the super hash times 31^5, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoOrderReplacementOptionViewModel_{" +
                "description_String=" + descriptionText +
                "}" + super.toString();
    }

    @Override
    public GoOrderReplacementOptionView buildView(ViewGroup parent) {
        // The view spans the parent's width and wraps its content height.
        GoOrderReplacementOptionView view = new GoOrderReplacementOptionView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ description(@NotNull String description) {
        // This check holds at run time, because the annotation alone does not stop a Java caller
        // from passing null.
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        // The flag is set and onMutation runs before the field changes, so EpoxyModel's mutation
        // checks see the change before it takes effect.
        assignedFlags.set(0);
        onMutation();
        this.descriptionText = description;
        return this;
    }

    @Override
    public void handlePostBind(final GoOrderReplacementOptionView object, int position) {
        // The bound listener runs after the view is filled. The check that follows catches a
        // listener that changed this model during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final GoOrderReplacementOptionView object, final int position) {
        // Catches any setter called after addTo but before the view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoOrderReplacementOptionViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ layout(@LayoutRes int layoutRes) {
        // Both layout paths throw because buildView supplies the view. Calling layout or
        // getDefaultLayout on this model is always an error.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoOrderReplacementOptionViewModel_ onBind(OnModelBoundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener) {
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ onUnbind(OnModelUnboundListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ reset() {
        // Clears the listeners, the required-field flag and the description, then lets super reset
        // its own state. After this, addTo throws until description(...) is set again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedFlags.clear();
        this.descriptionText = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(GoOrderReplacementOptionView object) {
        // Super runs first, then the unbound listener, if any, gets the same view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(final GoOrderReplacementOptionView object) {
        super.bind(object);
        // A full bind always sets the description, even when it is unchanged.
        object.setDescription(descriptionText);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoOrderReplacementOptionView object) {
        // In both visibility callbacks, the registered listener is told first and super second.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoOrderReplacementOptionView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GoOrderReplacementOptionViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void bind(final GoOrderReplacementOptionView object, EpoxyModel previousModel) {
        // Any other previous model gets a full bind. For a previous model of this type, only a
        // changed description is pushed. For example, going from "A" to "A" skips setDescription,
        // while going from "A" to "B" calls it with "B".
        if (!(previousModel instanceof GoOrderReplacementOptionViewModel_)) {
            bind(object);
            return;
        }
        GoOrderReplacementOptionViewModel_ that = (GoOrderReplacementOptionViewModel_) previousModel;
        super.bind(object);
        if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
            object.setDescription(descriptionText);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full span count, so in a three-column grid this row takes all three
        // columns.
        return totalSpanCount;
    }

    /**
     * Returns the stored text, which is null before description(...) or after reset().
     */
    public @NotNull String description() {
        return descriptionText;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener) {
        // Each listener setter calls onMutation before storing, the same as description(...).
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderReplacementOptionViewModel_, GoOrderReplacementOptionView> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this typed model for chaining.
        super.id(id);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderReplacementOptionViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public @LayoutRes int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // Returns 0 for every instance.
        return 0;
    }
}
