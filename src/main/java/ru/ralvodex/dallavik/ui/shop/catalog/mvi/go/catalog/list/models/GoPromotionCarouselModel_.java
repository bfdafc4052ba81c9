/*
 * Describes one full-width row that shows a GoPromotionCarousel filled with a list of nested Epoxy
 * models and an optional padding resource. Callers chain setters such as models, contentPadding,
 * id and the listener setters, then add the model to an EpoxyController, where addTo rejects it
 * unless models was set. buildView creates the carousel in code, and bind, or the bind overload
 * that compares with the previous model, pushes padding and models into it. equals and hashCode
 * cover the two attributes plus whether each listener is present. The bind hooks compare state
 * with what was recorded at add time, so changes made after adding are reported.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoPromotionCarouselModel_ extends EpoxyModel<GoPromotionCarousel> implements GeneratedModel<GoPromotionCarousel>, GoPromotionCarouselModelBuilder {
  /**
   * Optional callbacks that stay null until their setter runs, and each is fired only from its
   * matching lifecycle method below. Equality looks only at whether each one is set.
   */
  public OnModelBoundListener<GoPromotionCarouselModel_, GoPromotionCarousel> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoPromotionCarouselModel_, GoPromotionCarousel> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes were set. Bit 1 is set by models, checked in addTo and
   * cleared by reset; contentPadding sets no bit, so it may be left null.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Dimension resource id handed to the view as is on bind; null is a legal value and is also
   * passed to setContentPadding.
   */
  @Nullable
  @DimenRes
  public Integer contentPadding_Integer = null;

  /**
   * Nested models for the carousel. It is null until models is called, and models refuses null;
   * reset sets it back to null.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after the base add and debug validation, so a model
    // missing its list is rejected with IllegalStateException only once those steps have run.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GoPromotionCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoPromotionCarouselModel_ that = (GoPromotionCarouselModel_) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // still compare equal. Swapping one callback for another is therefore not seen as a change.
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
    // Null-safe comparison: both null counts as equal, and one null counts as different.
    if (contentPadding_Integer != null ? !contentPadding_Integer.equals(that.contentPadding_Integer) : that.contentPadding_Integer != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. Each listener adds 1 if set and 0 if not;
    // for example, with only a bound listener set, the first step gives 31*base+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (contentPadding_Integer != null ? contentPadding_Integer.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoPromotionCarouselModel_{" +
        "contentPadding_Integer=" + contentPadding_Integer +
        ", models_List=" + models_List +
        "}" + super.toString();
  }

  @Override
  public GoPromotionCarousel buildView(ViewGroup parent) {
    GoPromotionCarousel v = new GoPromotionCarousel(parent.getContext());
    // Width matches the parent and height wraps the content, so the carousel spans the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model builds its view in code, so there is no layout resource to return, and layout()
    // refuses one too.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public GoPromotionCarouselModel_ contentPadding(@Nullable @DimenRes Integer contentPadding) {
    // Runs before the field changes so the base class can flag edits made after the model was
    // added.
    onMutation();
    this.contentPadding_Integer = contentPadding;
    return this;
  }

  @Nullable
  @DimenRes
  public Integer contentPadding() {
    return contentPadding_Integer;
  }

  @Override
  public void handlePostBind(GoPromotionCarousel object, int position) {
    // Runs after the view is bound. The bound listener fires first and the state check follows, so
    // a listener that alters the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final GoPromotionCarousel object,
      final int position) {
    // Runs before binding and reports changes made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public GoPromotionCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoPromotionCarouselModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    // Rejects null before touching any state, so a failed call leaves both the bit and the old
    // list as they were.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.models_List = models;
    return this;
  }

  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public GoPromotionCarouselModel_ onBind(
      OnModelBoundListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ onUnbind(
      OnModelUnboundListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ reset() {
    // Returns the model to its initial state and clears the assigned bits too, so models must be
    // set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    contentPadding_Integer = null;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoPromotionCarousel object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(GoPromotionCarousel object) {
    super.bind(object);
    // On every full bind, padding is applied before the models, and a null padding is passed on
    // too.
    object.setContentPadding(contentPadding_Integer);
    object.setModels(models_List);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoPromotionCarousel object) {
    // The listener hears about the change before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoPromotionCarousel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoPromotionCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoPromotionCarouselModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The model always takes the whole row: with a grid of 3 spans this returns 3, whatever the
    // position.
    return spanCount;
  }

  @Override
  public void bind(GoPromotionCarousel object, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline to compare with, so everything is bound
    // afresh.
    if (!(previousModel instanceof GoPromotionCarouselModel_)) {
      bind(object);
      return;
    }
    GoPromotionCarouselModel_ that = (GoPromotionCarouselModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view. If the old and new lists are equal, setModels is
    // skipped, and padding that changes from a resource id to null is passed on as null.
    if (contentPadding_Integer != null ? !contentPadding_Integer.equals(that.contentPadding_Integer) : that.contentPadding_Integer != null) {
      object.setContentPadding(contentPadding_Integer);
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public int getViewType() {
    // A fixed 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the base class to save and restore this view's state across recycling.
    return true;
  }
}
