/*
 * Describes one full-width PromotionDetailsModeView row for an Epoxy list. A PromotionItem is
 * stored through model(...), checked when the model is added to an EpoxyController, and handed to
 * the view by bind. Setters report each change through onMutation and return this so calls chain.
 * The item must be set before addTo and must not change between addTo and the end of binding,
 * which handlePreBind and handlePostBind check. Optional bound, unbound and visibility listeners
 * are kept in fields and called from the matching lifecycle callbacks.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items;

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

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem;

public class PromotionDetailsModeViewModel_ extends EpoxyModel<PromotionDetailsModeView>
    implements GeneratedModel<PromotionDetailsModeView>, PromotionDetailsModeViewModelBuilder {
  /**
   * Optional lifecycle callbacks, each stored by its setter and cleared by reset; equals and
   * hashCode only look at whether each one is null.
   */
  public OnModelBoundListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that model(...) was called; addTo throws while it is clear, and reset clears it
   * again.
   */
  public final BitSet assignedProps = new BitSet(1);
  /**
   * Null until model(...) is called and again after reset, despite the annotation; the setter
   * itself rejects null.
   */
  @NotNull
  public PromotionItem model;

  /**
   * Adds the model to the controller, then throws IllegalStateException if no PromotionItem was
   * ever assigned, so a row is not accepted without data.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedProps.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  /**
   * Two models are equal when the base state matches, the same listeners are present and the
   * PromotionItem values are equal; listeners are compared only by presence, so replacing one
   * non-null listener with another does not make the models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromotionDetailsModeViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionDetailsModeViewModel_ that = (PromotionDetailsModeViewModel_) o;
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
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, so with base hash h, no listeners and item hash m
   * the result is 31^5 * h + m, and setting only the bound listener adds 31^4 to that.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  /**
   * Prints only the PromotionItem followed by the base description; listeners are left out.
   */
  @Override
  public String toString() {
    return "PromotionDetailsModeViewModel_{"
        + "model_PromotionItem=" + model
        + "}"
        + super.toString();
  }

  /**
   * Creates the view in code instead of inflating a layout, at the parent's full width and its own
   * content height.
   */
  @Override
  public PromotionDetailsModeView buildView(ViewGroup parent) {
    PromotionDetailsModeView v = new PromotionDetailsModeView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs after binding: the bound listener is called first, and the check that follows fails if
   * the model was changed during the bind, including from inside that listener.
   */
  @Override
  public void handlePostBind(final PromotionDetailsModeView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that the model was not changed after it was added to the controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, PromotionDetailsModeView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload delegates to the base class and returns this so it can be chained with the
   * other setters.
   */
  @Override
  public PromotionDetailsModeViewModel_ id(@Nullable Number... _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ id(long _epoxyIdHash1, long _epoxyIdHash2) {
    super.id(_epoxyIdHash1, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ id(@Nullable CharSequence _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ id(@Nullable CharSequence _epoxyIdHash1,
      @Nullable CharSequence... _epoxyIdHash2) {
    super.id(_epoxyIdHash1, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ id(@Nullable CharSequence _epoxyIdHash, long _epoxyIdHash2) {
    super.id(_epoxyIdHash, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Always throws, because the view is built in buildView rather than from a layout resource.
   */
  @Override
  public PromotionDetailsModeViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PromotionDetailsModeViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Rejects null, marks the required property as set and reports the change through onMutation
   * before storing the item.
   */
  @Override
  public PromotionDetailsModeViewModel_ model(
      @NotNull PromotionItem model) {
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedProps.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  /**
   * Returns the stored item, which is null before model(...) is first called and after reset.
   */
  @NotNull
  public PromotionItem model() {
    return model;
  }

  /**
   * Each listener setter reports the change through onMutation before storing it; passing null
   * removes the listener.
   */
  @Override
  public PromotionDetailsModeViewModel_ onBind(
      OnModelBoundListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ onUnbind(
      OnModelUnboundListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionDetailsModeViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionDetailsModeViewModel_, PromotionDetailsModeView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears every listener, the item and the assigned-property bit, then resets the base state, so
   * the model needs a new item before it can be added again.
   */
  @Override
  public PromotionDetailsModeViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedProps.clear();
    this.model = null;
    super.reset();
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is told which view was released.
   */
  @Override
  public void unbind(PromotionDetailsModeView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Full bind: hands the whole PromotionItem to the view.
   */
  @Override
  public void bind(PromotionDetailsModeView object) {
    super.bind(object);
    object.setModel(model);
  }

  /**
   * Partial bind used when the view last showed another model; anything that is not this class,
   * including null, falls back to a full bind.
   */
  @Override
  public void bind(PromotionDetailsModeView object, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof PromotionDetailsModeViewModel_)) {
      bind(object);
      return;
    }
    PromotionDetailsModeViewModel_ that = (PromotionDetailsModeViewModel_) previouslyBoundModel;
    super.bind(object);
    // Only push the model to the view when it differs from the previously bound one
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
  }

  /**
   * The visibility listener is notified before the base class handles the event; visibility state
   * changes below follow the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionDetailsModeView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionDetailsModeView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Always throws, since this model has no layout resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns its first argument, the grid's total span count, unchanged, so in a grid layout the
   * row takes the full width.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    return spanCount;
  }

  /**
   * Returns a fixed 0 instead of deriving the type from a layout, which getDefaultLayout cannot
   * supply here.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
