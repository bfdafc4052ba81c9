/*
 * Epoxy model for a programmatically built PromotionShowAllModelView that carries one
 * KeyedClickListener plus four optional lifecycle listeners. buildView creates the view and bind
 * pushes the click listener into it. The two-argument bind repeats that push only when the
 * listener differs from the previous model's, and unbind sets it back to null. Layout resources
 * are refused: both layout methods throw and getViewType returns 0. Setters go through onMutation,
 * and the bind hooks check that the model has not changed since it was added.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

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

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class PromotionShowAllModelViewModel_ extends EpoxyModel<PromotionShowAllModelView> implements GeneratedModel<PromotionShowAllModelView>, PromotionShowAllModelViewModelBuilder {
  public OnModelBoundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Passed to the view on bind and cleared on unbind, and set through
   * openCategoryClickListener(...). Unlike the lifecycle listeners, it takes part in equals and
   * hashCode through its own equals and hashCode.
   */
  @Nullable
  public KeyedClickListener categoryClickListener = null;

  @Override
  public PromotionShowAllModelView buildView(ViewGroup parent) {
    // Width and height are both MATCH_PARENT, with margin-capable params; the parent is used only
    // for its Context.
    PromotionShowAllModelView view = new PromotionShowAllModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which gives the later state checks their
    // reference.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PromotionShowAllModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionShowAllModelViewModel_ that = (PromotionShowAllModelViewModel_) o;
    // The lifecycle listeners are compared by presence only, so replacing one non-null listener
    // with another keeps the models equal.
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
    // The click listener is compared with its own equals, so a listener that is not equal to the
    // old one makes the models differ; two nulls count as equal.
    if (categoryClickListener != null ? !categoryClickListener.equals(that.categoryClickListener) : that.categoryClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Matches the equals check: 0 when the listener is null, otherwise the listener's own hash.
    result = 31 * result + (categoryClickListener != null ? categoryClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PromotionShowAllModelViewModel_{"
        + "openCategoryClickListener_KeyedClickListener=" + categoryClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Asks for the whole span count; e.g. in a 3-span grid this returns 3, so the row fills the
    // full width.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(PromotionShowAllModelView object, int position) {
    // The listener runs before the check, so a change made to this model inside the callback is
    // reported for this position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PromotionShowAllModelView object,
      final int position) {
    // Catches setters that changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PromotionShowAllModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ onBind(
      OnModelBoundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ onUnbind(
      OnModelUnboundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ openCategoryClickListener(
      @Nullable KeyedClickListener openCategoryClickListener) {
    // onMutation comes first, so a rejected change leaves the old listener in place.
    onMutation();
    this.categoryClickListener = openCategoryClickListener;
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clears the click listener together with the four lifecycle listeners before the base reset.
    this.categoryClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PromotionShowAllModelView object) {
    // The unbind listener still sees the view with its click listener attached; after that the
    // listener is set to null, so the view no longer holds this model's listener.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOpenCategoryClickListener(null);
  }

  @Override
  public PromotionShowAllModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ layout(@LayoutRes int id) {
    // This view has no layout resource, so asking for one throws instead of being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getViewType() {
    // Returns a fixed 0 instead of a layout id, because getDefaultLayout throws for this model.
    return 0;
  }

  @Nullable
  public KeyedClickListener openCategoryClickListener() {
    // Returns the stored listener, which may be null.
    return categoryClickListener;
  }

  @Override
  public void bind(PromotionShowAllModelView object) {
    super.bind(object);
    // A full bind always pushes the listener, null included.
    object.setOpenCategoryClickListener(categoryClickListener);
  }

  @Override
  public PromotionShowAllModelViewModel_ show(boolean animate) {
    super.show(animate);
    return this;
  }

  @Override
  public void bind(PromotionShowAllModelView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no baseline to compare against, so a full
    // bind runs.
    if (!(previousModel instanceof PromotionShowAllModelViewModel_)) {
      bind(object);
      return;
    }
    PromotionShowAllModelViewModel_ that = (PromotionShowAllModelViewModel_) previousModel;
    super.bind(object);
    // Only a changed listener is pushed; e.g. if both models hold equal listeners,
    // setOpenCategoryClickListener is skipped and the view keeps the listener it already has.
    if (categoryClickListener != null ? !categoryClickListener.equals(that.categoryClickListener) : that.categoryClickListener != null) {
      object.setOpenCategoryClickListener(categoryClickListener);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromotionShowAllModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionShowAllModelView object) {
    // The listener hears about the visibility change before the base model handles it.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionShowAllModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromotionShowAllModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PromotionShowAllModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
