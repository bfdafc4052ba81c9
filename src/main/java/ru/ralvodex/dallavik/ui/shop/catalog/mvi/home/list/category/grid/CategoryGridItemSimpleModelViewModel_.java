/*
 * Describes one full-width category grid cell for an Epoxy list. It stores a required name and
 * click listener plus an optional image, builds the CategoryGridItemSimpleModelView in code, and
 * pushes the stored values onto that view when Epoxy binds it. Setters chain, and each calls
 * onMutation first. addTo refuses to add the model unless the name and click listener were set,
 * which assignedFlags tracks. equals and hashCode cover the stored values but only whether each
 * lifecycle listener is present, and the two-argument bind uses the same comparison to update just
 * the fields that differ from the previously bound model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid;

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

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class CategoryGridItemSimpleModelViewModel_ extends EpoxyModel<CategoryGridItemSimpleModelView>
        implements GeneratedModel<CategoryGridItemSimpleModelView>, CategoryGridItemSimpleModelViewModelBuilder {
    /**
     * Lifecycle callbacks set through onBind, onUnbind and the two visibility setters; null means
     * no callback, and equals and hashCode look only at whether each one is set.
     */
    public OnModelBoundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Tracks required setters: bit 0 is set by name and bit 1 by clickListener, addTo checks both,
     * and reset clears them.
     */
    public final BitSet assignedFlags = new BitSet(3);
    /**
     * Optional; left null unless image is called, and passed to the view as is, null included.
     */
    public @Nullable String image = null;

    /**
     * Required: set only through name, which rejects null; stays null after reset until set again.
     */
    @NotNull
    public String name_String;
    /**
     * Required like name; bit 1 of assignedFlags records that it was set.
     */
    @NotNull
    public KeyedClickListener clickListener_KeyedClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model with the controller first, then the debug validation
        // step records its state for the later change checks in handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Both required values must be set by now; a model built without name or clickListener
        // fails here with IllegalStateException, after it was already passed to super.addTo.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setName");
        }
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setClickListener");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryGridItemSimpleModelViewModel_)) {
            return false;
        }
        // Base-model state is compared before any field of this class.
        if (!super.equals(o)) {
            return false;
        }
        CategoryGridItemSimpleModelViewModel_ that = (CategoryGridItemSimpleModelViewModel_) o;
        // Listeners count only by presence: two models holding different non-null bind listeners
        // still compare equal, so swapping one callback for another does not by itself make the
        // models differ.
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
        // Value fields use null-safe equality, so two models with a null name are equal on that
        // field.
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            return false;
        }
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields in the same order as equals with the usual 31 multiplier, keeping
        // equal models at equal hash codes; each listener adds only 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
        result = 31 * result + (clickListener_KeyedClickListener != null ? clickListener_KeyedClickListener.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategoryGridItemSimpleModelViewModel_{" +
                "name_String=" + name_String +
                ", clickListener_KeyedClickListener=" + clickListener_KeyedClickListener +
                ", image_String=" + image +
                "}" + super.toString();
    }

    @Override
    public CategoryGridItemSimpleModelView buildView(ViewGroup parent) {
        // The view is created in code from the parent's context, filling the parent's width and
        // wrapping its content's height.
        CategoryGridItemSimpleModelView v = new CategoryGridItemSimpleModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CategoryGridItemSimpleModelView object, final int position) {
        // Fails the bind if the model's state differs from what was recorded when it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CategoryGridItemSimpleModelView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            // The bind listener runs after bind, and the check that follows catches any change
            // made to the model during binding, including by that listener.
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
        // Null is rejected at runtime despite the annotation, so a null here throws before the
        // flag is set or the model is touched.
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener cannot be null");
        }
        assignedFlags.set(1);
        // onMutation runs before the field changes, so the Epoxy base model can check the change
        // is still allowed.
        onMutation();
        this.clickListener_KeyedClickListener = clickListener;
        return this;
    }

    @NotNull
    public KeyedClickListener clickListener() {
        return clickListener_KeyedClickListener;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ name(@NotNull String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        assignedFlags.set(0);
        onMutation();
        this.name_String = name;
        return this;
    }

    @NotNull
    public String name() {
        return name_String;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ image(@Nullable String image) {
        // Unlike name and clickListener, no flag is set: image is optional and null is accepted.
        onMutation();
        this.image = image;
        return this;
    }

    @Nullable
    public String image() {
        return image;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
                                                    @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ layout(@LayoutRes int layoutRes) {
        // The view comes only from buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ onBind(OnModelBoundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ onUnbind(OnModelUnboundListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CategoryGridItemSimpleModelViewModel_, CategoryGridItemSimpleModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row: with a 3-column grid this returns 3, whatever the position
        // or item count.
        return totalSpanCount;
    }

    @Override
    public CategoryGridItemSimpleModelViewModel_ reset() {
        // Returns the model to its unset state; since assignedFlags is cleared too, name and
        // clickListener must be set again before the next addTo.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFlags.clear();
        name_String = null;
        clickListener_KeyedClickListener = null;
        image = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(CategoryGridItemSimpleModelView object) {
        // The unbind listener sees the view before clear() empties it.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.clear();
    }

    @Override
    public void bind(CategoryGridItemSimpleModelView object) {
        // Full bind: every value is pushed to the view; used on first bind or when the previous
        // model has another class.
        super.bind(object);
        object.setName(name_String);
        object.setClickListener(clickListener_KeyedClickListener);
        object.setImage(image);
    }

    @Override
    public void bind(final CategoryGridItemSimpleModelView object, EpoxyModel previousModel) {
        // Partial bind: a previous model of the same class lets only changed fields be reapplied.
        // For example, name going from A to B with the same listener and image calls only setName.
        if (!(previousModel instanceof CategoryGridItemSimpleModelViewModel_)) {
            bind(object);
            return;
        }

        CategoryGridItemSimpleModelViewModel_ that = (CategoryGridItemSimpleModelViewModel_) previousModel;
        super.bind(object);
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            object.setName(name_String);
        }
        if (clickListener_KeyedClickListener != null ? !clickListener_KeyedClickListener.equals(that.clickListener_KeyedClickListener) : that.clickListener_KeyedClickListener != null) {
            object.setClickListener(clickListener_KeyedClickListener);
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            object.setImage(image);
        }
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout lookup is not supported, since this model never inflates a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CategoryGridItemSimpleModelView object) {
        // Each visibility callback reaches the listener, if any, before the base class handling.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, CategoryGridItemSimpleModelView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
