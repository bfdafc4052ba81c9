/*
 * Describes one full-width progress banner row for an Epoxy list. Callers set the title,
 * description and percent, which are optional, and a required banner background through chained
 * setters, then add the model to an EpoxyController. On binding, these values are copied into a
 * ProgressBannerView built in code, either all at once or only the ones that differ from the
 * previously bound model. The setters call onMutation, and the bind hooks check that the model has
 * not changed since it was added, so all configuration must happen before addTo. Optional
 * listeners receive bind, unbind and visibility callbacks.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressStyledText;

public class ProgressBannerViewModel_ extends EpoxyModel<ProgressBannerView> implements GeneratedModel<ProgressBannerView>, ProgressBannerViewModelBuilder {
    public OnModelBoundListener<ProgressBannerViewModel_, ProgressBannerView> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Tracks which properties have been set. Only index 3, for bannerBackground, is set by the
     * setters here and checked in addTo, and reset clears every bit.
     */
    public final BitSet assignedProperties = new BitSet(4);
    /**
     * Listeners are optional and stay null until set; equals and hashCode look only at whether
     * each one is present.
     */
    public OnModelUnboundListener<ProgressBannerViewModel_, ProgressBannerView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ProgressBannerViewModel_, ProgressBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ProgressBannerViewModel_, ProgressBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    @Nullable
    public ProgressStyledText title;
    @Nullable
    public ProgressStyledText description;
    @Nullable
    public ProgressStyledText percent;
    /**
     * Required: addTo fails unless bannerBackground(String) has been called since the last reset.
     */
    @NotNull
    public String bannerBackground;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // This runs after the base class has added the model, so a missing background surfaces as
        // an IllegalStateException thrown from addTo itself.
        if (!assignedProperties.get(3)) {
            throw new IllegalStateException("A value is required for setBannerBackground");
        }
    }

    @SuppressWarnings({"EqualsReplaceableByObjectsCall", "UnnecessaryLocalVariable"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressBannerViewModel_)) return false;
        if (!super.equals(o)) return false;

        ProgressBannerViewModel_ that = (ProgressBannerViewModel_) o;

        // Listeners count only by presence, so swapping one non-null listener for another leaves
        // the models equal, and Epoxy's diffing does not rebind for that change alone.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Content fields use null-safe equals: two nulls match, but a null and a non-null do not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (percent != null ? !percent.equals(that.percent) : that.percent != null) return false;
        if (bannerBackground != null ? !bannerBackground.equals(that.bannerBackground) : that.bannerBackground != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so two models that differ only in which bound
        // listener they hold get the same hash, keeping hashCode consistent with equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (percent != null ? percent.hashCode() : 0);
        result = 31 * result + (bannerBackground != null ? bannerBackground.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the four content fields and then appends the base class text; listeners are left
        // out.
        return "ProgressBannerViewModel_{" +
                "title_ProgressStyledText=" + title +
                ", description_ProgressStyledText=" + description +
                ", percent_ProgressStyledText=" + percent +
                ", bannerBackground_String=" + bannerBackground +
                "}" + super.toString();
    }

    @Override
    public ProgressBannerViewModel_ bannerBackground(@NotNull String bannerBackground) {
        // Null is rejected before bit 3 is marked, so a failed call leaves the property unassigned
        // and addTo will still throw.
        if (bannerBackground == null) {
            throw new IllegalArgumentException("bannerBackground cannot be null");
        }
        assignedProperties.set(3);
        onMutation();
        this.bannerBackground = bannerBackground;
        return this;
    }

    @Override
    public ProgressBannerView buildView(ViewGroup parent) {
        ProgressBannerView v = new ProgressBannerView(parent.getContext());
        // The view fills the parent's width and wraps its content height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public ProgressBannerViewModel_ description(@Nullable ProgressStyledText description) {
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans every column: in a grid of 3 spans this returns 3, so the banner takes a
        // whole row.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(final ProgressBannerView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The check runs after the bound listener, so a listener that changes the model triggers
        // this failure.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ProgressBannerView object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ProgressBannerViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 because this model has no layout resource; layout() and
        // getDefaultLayout() both refuse to supply one.
        return 0;
    }

    @Override
    public ProgressBannerViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with " + "programmatic views.");
    }

    @Override
    public ProgressBannerViewModel_ onBind(OnModelBoundListener<ProgressBannerViewModel_, ProgressBannerView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public ProgressBannerViewModel_ onUnbind(OnModelUnboundListener<ProgressBannerViewModel_, ProgressBannerView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public ProgressBannerViewModel_ percent(@Nullable ProgressStyledText percent) {
        onMutation();
        this.percent = percent;
        return this;
    }

    @Override
    public ProgressBannerViewModel_ reset() {
        // Clears the listeners, the content and the assigned bits before the base reset. This
        // leaves bannerBackground null, so the model must be set up again before it can be added.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedProperties.clear();
        title = null;
        description = null;
        percent = null;
        bannerBackground = null;
        super.reset();
        return this;
    }

    @Override
    public ProgressBannerViewModel_ title(@Nullable ProgressStyledText title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public ProgressBannerViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ProgressBannerView object) {
        // The base unbind runs first, then the optional unbound listener receives the model and
        // the view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Getters return the stored values as they are; each may be null, including bannerBackground
     * before it is set or after reset.
     */
    @Nullable
    public ProgressStyledText description() {
        return description;
    }

    @Nullable
    public ProgressStyledText percent() {
        return percent;
    }

    @Override
    public ProgressBannerViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Nullable
    public ProgressStyledText title() {
        return title;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views " + "created programmatically.");
    }

    @Override
    public ProgressBannerViewModel_ show() {
        super.show();
        return this;
    }

    @NotNull
    public String bannerBackground() {
        return bannerBackground;
    }

    @Override
    public ProgressBannerViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ProgressBannerViewModel_, ProgressBannerView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ProgressBannerView view) {
        // The listener hears of the change before the base class handles it.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public ProgressBannerViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressBannerViewModel_, ProgressBannerView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProgressBannerView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void bind(ProgressBannerView object) {
        super.bind(object);
        // A full bind pushes all four values, nulls included, so the view shows exactly this
        // model's state.
        object.setPercent(percent);
        object.setTitle(title);
        object.setDescription(description);
        object.setBannerBackground(bannerBackground);
    }

    @Override
    public void bind(ProgressBannerView object, EpoxyModel previousModel) {
        // A previous model of another type gives no baseline to compare against, so this falls
        // back to the full bind.
        if (!(previousModel instanceof ProgressBannerViewModel_)) {
            bind(object);
            return;
        }
        ProgressBannerViewModel_ that = (ProgressBannerViewModel_) previousModel;
        super.bind(object);
        // Only changed values are pushed. If only percent differs from the previous model,
        // setPercent is the only setter called, and the title, description and background stay as
        // already shown.
        if ((percent != null ? !percent.equals(that.percent) : that.percent != null)) {
            object.setPercent(percent);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title);
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            object.setDescription(description);
        }
        if ((bannerBackground != null ? !bannerBackground.equals(that.bannerBackground) : that.bannerBackground != null)) {
            object.setBannerBackground(bannerBackground);
        }
    }

    /**
     * Each id overload delegates to the base class and returns this type, so chained calls can
     * still reach the banner setters.
     */
    @Override
    public ProgressBannerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProgressBannerViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProgressBannerViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProgressBannerViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProgressBannerViewModel_ id(@Nullable CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public ProgressBannerViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }
}
