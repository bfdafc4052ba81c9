/*
 * Epoxy list model for a CardLoadingView whose view is created in code rather than inflated from a
 * layout. It has no view attributes of its own; its state is the optional bind, unbind and
 * visibility listeners, set through chained builder methods. Each setter calls onMutation first,
 * and validation runs both before and after each bind, so the model must not change after it is
 * added to a controller. equals and hashCode look only at which listeners are set, not at which
 * listener objects are set. The view always takes the full row of a span grid.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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

/**
 *  Internal Epoxy class. Generated from {@link CardLoadingView}.
 */
public class CardLoadingViewModel_ extends EpoxyModel<CardLoadingView>
        implements GeneratedModel<CardLoadingView>, CardLoadingViewModelBuilder {
  /**
   * Listener slots, null until set through the matching builder method and cleared again by reset.
   */
  public OnModelBoundListener<CardLoadingViewModel_, CardLoadingView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CardLoadingViewModel_, CardLoadingView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CardLoadingViewModel_, CardLoadingView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CardLoadingViewModel_, CardLoadingView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After Epoxy's own addTo, addWithDebugValidation records the model's state so later changes
    // can be detected by validateStateHasNotChangedSinceAdded.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardLoadingViewModel_)) return false;
    if (!super.equals(o)) return false;
    CardLoadingViewModel_ that = (CardLoadingViewModel_) o;
    // Each check compares only whether a listener is present on both sides, so replacing one
    // non-null listener with another leaves two models equal and does not make Epoxy treat the
    // model as changed.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for each set listener. Example: with base hash h and only the
    // bound listener set, the steps give 31h+1, then 961h+31, then 29791h+961, and finally
    // 923521h+29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model carries no attributes to print.
    return "CardLoadingViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void bind(CardLoadingView object) {
    super.bind(object);
  }

  @Override
  public void bind(CardLoadingView object, EpoxyModel previousModel) {
    // With no attributes to diff, a previous model of the same class offers nothing to compare, so
    // both branches end in a plain super.bind.
    if (!(previousModel instanceof CardLoadingViewModel_)) {
      bind(object);
      return;
    }
    CardLoadingViewModel_ that = (CardLoadingViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void unbind(CardLoadingView object) {
    // The unbound listener runs after Epoxy's own unbind, receiving this model and the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardLoadingView buildView(ViewGroup parent) {
    CardLoadingView v = new CardLoadingView(parent.getContext());
    // Width fills the parent and height wraps the content, because no layout resource supplies
    // layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public CardLoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardLoadingViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardLoadingViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardLoadingViewModel_ id(@Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardLoadingViewModel_ id(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardLoadingViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardLoadingViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout ids cannot be used, since buildView creates the view directly; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CardLoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardLoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardLoadingViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CardLoadingViewModel_ onBind(
      OnModelBoundListener<CardLoadingViewModel_, CardLoadingView> listener) {
    // onMutation lets Epoxy reject a change made after the model was added to a controller; the
    // listener is stored only once that check passes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardLoadingViewModel_ onUnbind(
      OnModelUnboundListener<CardLoadingViewModel_, CardLoadingView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardLoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardLoadingViewModel_, CardLoadingView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardLoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardLoadingViewModel_, CardLoadingView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardLoadingViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardLoadingView object,
      final int position) {
    // Fails the bind if the model's state differs from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardLoadingView object, int position) {
    // The bound listener fires after binding, and the validation after it also catches a listener
    // that changed the model during the call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of two columns the loading view takes both.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CardLoadingViewModel_ reset() {
    // Listeners are cleared before super.reset so the model returns to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardLoadingView object) {
    // The listener is notified first, then Epoxy's base handling runs with the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardLoadingView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
