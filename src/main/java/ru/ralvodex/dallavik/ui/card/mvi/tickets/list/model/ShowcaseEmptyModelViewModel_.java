/*
 * Defines an Epoxy list model that builds a ShowcaseEmptyModelView in code and puts a required
 * title and description on it. Each setter marks its attribute in setAttributes and calls
 * onMutation before changing state, and addTo rejects the model unless both marks are present. A
 * full bind copies both texts. A bind against a previous model of this class copies only the texts
 * that differ. Optional bound, unbound and visibility listeners run next to the base class
 * behaviour, and equals and hashCode use the texts plus whether each listener is present.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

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

public class ShowcaseEmptyModelViewModel_ extends EpoxyModel<ShowcaseEmptyModelView> implements GeneratedModel<ShowcaseEmptyModelView>, ShowcaseEmptyModelViewModelBuilder {
    /**
     * Optional callbacks, where null means no callback. They are set by the builder methods below,
     * cleared by reset, and compared in equals and hashCode only by whether they are present, not
     * by identity.
     */
    public OnModelBoundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> onBindListener_epoxyGeneratedModel;

    public OnModelUnboundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> onUnbindListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Required text. Bit 0 of setAttributes records that title(...) was called. The field is null
     * only before that call or after reset.
     */
    @NotNull
    public CharSequence title;

    /**
     * Required text tracked by bit 1 of setAttributes. The field is null only before
     * description(...) is called or after reset.
     */
    @NotNull
    public CharSequence description;

    /**
     * This bitset is needed to keep track of whether a value has been explicitly set for each attribute
     */
    public final BitSet setAttributes = new BitSet(2);

    @Override
    public void addTo(EpoxyController controller) {
        // The required-attribute checks run only after both add calls have finished. A missing
        // title or description therefore throws from this method after the model has already been
        // passed to the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only title(...) sets bit 0. A model that never had a title, or that was reset
        // afterwards, fails here; e.g. id("empty").description("...") without title throws.
        if (!setAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!setAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ShowcaseEmptyModelView object, final int position) {
        // Fails if the model's state no longer matches its state when it was added. Any setter
        // called in between triggers this, because every setter calls onMutation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ShowcaseEmptyModelView object, int position) {
        // The listener runs before the post-bind check. If the listener changes this model, the
        // check that follows throws.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ShowcaseEmptyModelView object) {
        // The base unbind runs first, then the listener receives the view that is being released.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShowcaseEmptyModelView object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is told about the new visibility state before the base class handles
            // it.
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ShowcaseEmptyModelView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public ShowcaseEmptyModelView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, filling the parent's width and
        // wrapping its height. For this reason layout() and getDefaultLayout() throw instead of
        // using a layout resource.
        ShowcaseEmptyModelView v = new ShowcaseEmptyModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(final ShowcaseEmptyModelView object) {
        super.bind(object);
        // Both texts are applied on every full bind. addTo has already required both attributes,
        // so neither is expected to be null here.
        object.setTitle(title);
        object.setDescription(description);
    }

    @Override
    public void bind(final ShowcaseEmptyModelView object, EpoxyModel previousModel) {
        // instanceof is false for null and for any other model class, so in those cases the full
        // bind applies both texts.
        if (!(previousModel instanceof ShowcaseEmptyModelViewModel_)) {
            bind(object);
            return;
        }
        ShowcaseEmptyModelViewModel_ that = (ShowcaseEmptyModelViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison with the previous model. If the previous title and this title are
        // equal strings, setTitle is skipped. If they differ, setTitle runs with the new value.
        // Description is handled the same way below.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title);
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            object.setDescription(description);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns all available spans, so in a 3-span grid this item takes the full row of 3.
        return totalSpanCount;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ reset() {
        // Clears listeners, attribute bits and texts. After a reset, addTo throws until title and
        // description are set again. The base reset runs last.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.setAttributes.clear();
        title = null;
        description = null;
        super.reset();
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ onBind(
            OnModelBoundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener) {
        // onMutation runs before the field changes, so the base class sees every change. The state
        // checks in handlePreBind and handlePostBind depend on this.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ onUnbind(
            OnModelUnboundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ title(@NotNull CharSequence title) {
        // The @NotNull annotation does not reject null at runtime, so this check does. Because it
        // runs before the bit is set, a call that fails leaves the title unmarked and the old
        // value unchanged.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // The mark is set before the value is stored. From this point addTo treats the title as
        // provided.
        this.setAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @NotNull
    public CharSequence title() {
        return title;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ description(@NotNull CharSequence description) {
        // Same rule as title: null is rejected before bit 1 is set or the field is changed.
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        this.setAttributes.set(1);
        onMutation();
        this.description = description;
        return this;
    }

    @NotNull
    public CharSequence description() {
        return description;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ id(@Nullable CharSequence key, long id1) {
        super.id(key, id1);
        return this;
    }

    @Override
    public ShowcaseEmptyModelViewModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because the view comes from buildView and not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShowcaseEmptyModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ShowcaseEmptyModelViewModel_ that = (ShowcaseEmptyModelViewModel_) o;
        // Listeners are compared only by whether they are present. Two models with different
        // non-null bind listeners and the same texts are therefore equal.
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
        // Texts are compared with null-safe equals, the same comparison the diff bind uses to
        // decide which setters to call.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals, so equal models always have equal hash
        // codes.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two texts are printed, followed by the base class's own description.
        return "ShowcaseEmptyModelViewModel_{" +
                "title_CharSequence=" + title +
                ", description_CharSequence=" + description +
                "}" + super.toString();
    }
}
