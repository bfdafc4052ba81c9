/*
 * Describes a full-width placeholder row for an Epoxy list that carries no display data. buildView
 * creates the view in code, and optional bind, unbind and visibility listeners fire around the
 * base model's lifecycle. Equality and hash look only at whether each listener is set, so diffing
 * treats two placeholders with the same id as unchanged. Every listener setter calls onMutation
 * before writing its field. The pre-bind and post-bind checks report any change made to the model
 * after it was added to a controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common;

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

public class GoProductItemPlaceholderModelViewModel_ extends EpoxyModel<GoProductItemPlaceholderModelView> implements GeneratedModel<GoProductItemPlaceholderModelView>, GoProductItemPlaceholderModelViewModelBuilder {
  /**
   * The four listeners stay null until a setter runs, each callback site checks for null first,
   * and reset() clears them all.
   */
  public OnModelBoundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller, and addWithDebugValidation then records
    // its state so the later bind checks can detect changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoProductItemPlaceholderModelViewModel_)) {
      return false;
    }
    // The base comparison covers id, view type and the shown flag.
    if (!super.equals(o)) {
      return false;
    }
    GoProductItemPlaceholderModelViewModel_ that = (GoProductItemPlaceholderModelViewModel_) o;
    // Listeners count only by presence, so a new lambda built on each pass is not a change, while
    // a set listener and a null one do differ.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike. For example, a base hash h with only onBind set
    // gives 923521*h + 29791, wrapping on int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoProductItemPlaceholderModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // No layout resource backs this view, so a fixed 0 is returned instead of a layout id.
    return 0;
  }

  @Override
  public GoProductItemPlaceholderModelView buildView(ViewGroup parent) {
    GoProductItemPlaceholderModelView v = new GoProductItemPlaceholderModelView(parent.getContext());
    // A MATCH_PARENT width and a WRAP_CONTENT height make the placeholder span the row and size
    // itself to its content. Margin params let the list apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final GoProductItemPlaceholderModelView object, int position) {
    // Runs after the view is bound, so the listener sees the populated view and its adapter
    // position. The check then fails if the listener changed this model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the placeholder fills a whole row. With totalSpanCount 2 it
    // returns 2.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GoProductItemPlaceholderModelView object, final int position) {
    // Fails the bind if the model changed between addTo and now.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ hide() {
    // Returns this, typed as the concrete model, so a chain can continue.
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws because buildView constructs the view directly and no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener) {
    // onMutation runs before the write, so a change to a model that is already added is rejected
    // before it can alter the diffing state.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Listeners are cleared first, and then the base model state is restored.
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoProductItemPlaceholderModelView object) {
    // The base unbind runs before the listener. The visibility hooks use the opposite order.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final GoProductItemPlaceholderModelView object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoProductItemPlaceholderModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the model, then the view, then the sizes, and only afterwards does
      // the base handler run.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoProductItemPlaceholderModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void bind(GoProductItemPlaceholderModelView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so a full bind runs. A
    // same-class predecessor has no fields to diff, so it also ends in a plain base bind.
    if (!(previousModel instanceof GoProductItemPlaceholderModelViewModel_)) {
      bind(view);
      return;
    }
    GoProductItemPlaceholderModelViewModel_ that = (GoProductItemPlaceholderModelViewModel_) previousModel;
    super.bind(view);
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoProductItemPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
