/*
 * Adds four callback slots and self-typed chaining on top of SubCategoryItemPlaceholderModel. Each
 * setter calls onMutation before writing, and handlePreBind and handlePostBind check that nothing
 * changed after addTo, so configuration must be finished before the model is added. equals and
 * hashCode combine whatever the superclass compares with only the null-or-not state of each
 * listener, so swapping one callback for another does not make the row look changed. Unlike the
 * item model, addTo checks no required field, and unbind leaves the holder as it is after
 * notifying the listener.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list;

import android.view.ViewParent;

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

public class SubCategoryItemPlaceholderModel_ extends SubCategoryItemPlaceholderModel
        implements GeneratedModel<SubCategoryItemPlaceholderModel.Holder>,
        SubCategoryItemPlaceholderModelBuilder {
    /**
     * equals and hashCode look at these slots only for whether each is null.
     */
    public OnModelBoundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubCategoryItemPlaceholderModel_)) return false;
        // Superclass state decides first, and the listener checks below only compare presence.
        if (!super.equals(o)) return false;
        SubCategoryItemPlaceholderModel_ that = (SubCategoryItemPlaceholderModel_) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with only onBind set, the 1 passes through three more 31
        // multiplications, giving 31^4 * super.hashCode() + 31^3. Int overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because this class holds no data fields to print, and only the
        // superclass string follows.
        return "SubCategoryItemPlaceholderModel_{}" + super.toString();
    }

    @Override
    public SubCategoryItemPlaceholderModel.Holder createNewHolder(ViewParent parent) {
        return new SubCategoryItemPlaceholderModel.Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The bind listener runs first, then the check, so a mutation made by the listener is
        // detected.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder,
                              Holder holder, int position) {
        // Guards the gap between addTo and binding, so a model changed there fails before it is
        // shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubCategoryItemPlaceholderModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ onBind(
            OnModelBoundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener) {
        // onMutation before the write lets Epoxy reject changes once the model has been added.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ onUnbind(
            OnModelUnboundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ reset() {
        // The listener slots are cleared here, then the superclass resets its own state.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ layout(@LayoutRes int layoutRes) {
        // Unlike the item model, a layout resource is accepted and passed to the superclass.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs before the listener is notified.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Holder holder) {
        // The listener, if present, is called before the base handling.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener is called first here too, then the base handling.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SubCategoryItemPlaceholderModel_ show(boolean show) {
        super.show(show);
        return this;
    }


    @Override
    public SubCategoryItemPlaceholderModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The id overloads only narrow the return type so that chaining stays on this class, and
     * EpoxyModel computes the id itself.
     */
    @Override
    public SubCategoryItemPlaceholderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ id(@Nullable CharSequence key,
                                                @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubCategoryItemPlaceholderModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
