/*
 * Epoxy model that shows one BonuseDivKitData in a full-width BonusesItem view built in code, and
 * also serves as its own fluent builder. Callers set an id, the required data through model(...)
 * and any listeners, then add the model to an EpoxyController; addTo rejects a model whose data
 * was never set. On bind the view receives the data. When rebinding against a previous model of
 * the same type, the data is pushed only if it differs. Setters call onMutation and the bind hooks
 * check the state, so a model must not change once it has been added.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses.items;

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

import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData;

public class BonusesItemModel_ extends EpoxyModel<BonusesItem>
        implements GeneratedModel<BonusesItem>, BonusesItemModelBuilder {

    public OnModelBoundListener<BonusesItemModel_, BonusesItem> onModelBound_epoxyGeneratedModel;
    public OnModelUnboundListener<BonusesItemModel_, BonusesItem> onModelUnbound_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<BonusesItemModel_, BonusesItem>
            onModelVisibilityStateChanged_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<BonusesItemModel_, BonusesItem>
            onModelVisibilityChanged_epoxyGeneratedModel;
    /**
     * Bit 0 records whether model(...) was called: model(...) sets it, reset() clears it, and
     * addTo checks it.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * The data passed to the view on bind; reset() sets it back to null, so it is only non-null
     * after model(...) has been called.
     */
    @NotNull
    public BonuseDivKitData model;


    /**
     * The required-data check runs after the model is handed to the controller and the debug
     * validation is set up, and throws IllegalStateException when model(...) was never called, for
     * example after reset().
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    /**
     * Drives Epoxy's diffing: two models are equal when the base fields and the data match, and
     * each listener counts only by whether it is set, so replacing one non-null listener with
     * another does not make the models differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BonusesItemModel_)) return false;
        if (!super.equals(o)) return false;
            BonusesItemModel_ that = (BonusesItemModel_) o;
            if ((onModelBound_epoxyGeneratedModel == null) != (that.onModelBound_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelUnbound_epoxyGeneratedModel == null) != (that.onModelUnbound_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChanged_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelVisibilityChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityChanged_epoxyGeneratedModel == null)) {
                return false;
            }
            if (model != null ? !model.equals(that.model) : that.model != null) {
                return false;
            }
        return true;
    }

    /**
     * Mirrors equals so that equal models hash alike: each listener adds 1 or 0 and the data adds
     * its own hash, with the running value multiplied by 31 at each step; with only onBind set and
     * null data the result is ((((h*31+1)*31)*31)*31)*31, where h is the base hash.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (model != null ? model.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "BonusesItemModel_{" +
                "model_BonuseDivKitData=" + model +
                "}" + super.toString();
    }

    /**
     * No layout resource exists for this model because the view comes from buildView, so asking
     * for a layout throws.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Creates the view in code, spanning the parent's width and sizing its height to its content;
     * the data is not set here but in bind.
     */
    @Override
    public BonusesItem buildView(ViewGroup parent) {
        BonusesItem view = new BonusesItem (parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    /**
     * Runs after bind: the onBind listener sees the bound view first, and then the check throws if
     * the listener or the bind changed the model.
     */
    @Override
    public void handlePostBind(final BonusesItem foo, int position) {
        if (onModelBound_epoxyGeneratedModel != null) {
            onModelBound_epoxyGeneratedModel.onModelBound(this, foo, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and fails if the model was changed after being added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BonusesItem foo,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BonusesItemModel_ hide() {
        super.hide();
        return this;
    }

    @NotNull
    public BonuseDivKitData model() {
        return model;
    }

    /**
     * Null data is rejected with IllegalArgumentException before any state changes; otherwise the
     * bit that addTo checks is set and onMutation runs before the field is written.
     */
    @Override
    public BonusesItemModel_ model(@NotNull BonuseDivKitData model) {
        if (model == null) {
            throw new IllegalArgumentException("model cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.model = model;
        return this;
    }

    @Override
    public BonusesItemModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Each listener setter calls onMutation first, so it must run before the model is added;
     * passing null removes the listener.
     */
    @Override
    public BonusesItemModel_ onBind(
            OnModelBoundListener<BonusesItemModel_, BonusesItem>
            listener) {
        onMutation();
        this.onModelBound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BonusesItemModel_ onUnbind(
            OnModelUnboundListener<BonusesItemModel_, BonusesItem>
            listener) {
        onMutation();
        this.onModelUnbound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BonusesItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BonusesItemModel_, BonusesItem>
            listener) {
        onMutation();
        this.onModelVisibilityChanged_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BonusesItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BonusesItemModel_, BonusesItem>
            listener) {
        onMutation();
        this.onModelVisibilityStateChanged_epoxyGeneratedModel = listener;
        return this;
    }
    /**
     * Clears every listener, the data and its assigned bit, so the model needs data through
     * model(...) again before addTo accepts it.
     */
    @Override
    public BonusesItemModel_ reset() {
        onModelBound_epoxyGeneratedModel = null;
        onModelUnbound_epoxyGeneratedModel = null;
        onModelVisibilityStateChanged_epoxyGeneratedModel = null;
        onModelVisibilityChanged_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        model = null;
        super.reset();
        return this;
    }

    /**
     * The base unbind runs before the onUnbind listener is notified.
     */
    @Override
    public void unbind(BonusesItem  view) {
        super.unbind(view);
        if (onModelUnbound_epoxyGeneratedModel != null) {
            onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    /**
     * Full bind: the current data is always pushed to the view, even when it is unchanged.
     */
    @Override
    public void bind(final BonusesItem  view) {
        super.bind(view);
        view.setModel(model);
    }

    /**
     * Both visibility callbacks notify the listener, if one is set, before the base handler runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BonusesItem  view) {
        if (onModelVisibilityChanged_epoxyGeneratedModel != null) {
            onModelVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BonusesItem  view) {
        if (onModelVisibilityStateChanged_epoxyGeneratedModel != null) {
            onModelVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Always takes the whole row: in a grid with 3 spans it returns 3, whatever the position or
     * item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public BonusesItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BonusesItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BonusesItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Partial rebind when Epoxy supplies the model previously bound to this view: for any other
     * model type a full bind runs; otherwise setModel is called only when the data differs by
     * equals, so equal data leaves the view untouched.
     */
    @Override
    public void bind(final BonusesItem  view, EpoxyModel previousModel) {
        if (!(previousModel instanceof BonusesItemModel_)) {
            bind(view);
            return;
        }
        BonusesItemModel_ that = (BonusesItemModel_) previousModel;
        super.bind(view);
        if (model != null ? !model.equals(that.model) : that.model != null) {
            view.setModel(model);
        }
    }

    /**
     * Each id overload forwards to the base and returns this type so that calls can be chained.
     */
    @Override
    public BonusesItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BonusesItemModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BonusesItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BonusesItemModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BonusesItemModel_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BonusesItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
