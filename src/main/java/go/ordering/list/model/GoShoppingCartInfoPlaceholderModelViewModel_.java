/*
 * Holds one placeholder row of a cart list and binds it to a
 * GoShoppingCartInfoPlaceholderModelView built in code. Its only state is four optional lifecycle
 * listeners, so binding does nothing beyond the base model, and equality and hashing show only
 * which listeners are set. A controller adds the model, then Epoxy calls handlePreBind, bind and
 * handlePostBind, and calls unbind on recycling; the debug checks in the pre- and post-bind hooks
 * compare against the state recorded in addTo. Layout-resource hooks throw because the view is
 * built in code.
 */
package go.ordering.list.model;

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

public class GoShoppingCartInfoPlaceholderModelViewModel_ extends EpoxyModel<GoShoppingCartInfoPlaceholderModelView>
    implements GeneratedModel<GoShoppingCartInfoPlaceholderModelView>, GoShoppingCartInfoPlaceholderModelViewModelBuilder {
  /**
   * Listener fields are public and may be null; a null field means that event fires no callback.
   */
  public OnModelBoundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onBindListener;
  public OnModelUnboundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onUnbindListener;
  public OnModelVisibilityStateChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the later validateStateHasNotChangedSinceAdded
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoShoppingCartInfoPlaceholderModelViewModel_)) return false;
    // The base model's state must match before the listener checks run.
    if (!super.equals(o)) return false;
    GoShoppingCartInfoPlaceholderModelViewModel_ that = (GoShoppingCartInfoPlaceholderModelViewModel_) o;
    // Only whether each listener is set is compared, not which one, so swapping one non-null
    // listener for another leaves the models equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply-by-31 step, with int overflow wrapping.
    // For a base hash h with only onUnbindListener set, the result is 31^4·h + 31^2.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of this model to print, so the braces stay empty and the base
    // description follows.
    return "GoShoppingCartInfoPlaceholderModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelView buildView(ViewGroup parent) {
    GoShoppingCartInfoPlaceholderModelView v = new GoShoppingCartInfoPlaceholderModelView(parent.getContext());
    // Width fills the parent and height wraps the content; margin layout params allow margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(GoShoppingCartInfoPlaceholderModelView object, int position) {
    if (onBindListener != null) {
      // Runs after bind and receives the adapter position.
      onBindListener.onModelBound(this, object, position);
    }
    // Under debug validation, this fails if the bind listener changed the model, since the hash
    // would then differ from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, GoShoppingCartInfoPlaceholderModelView object,
      final int position) {
    // Runs before bind and fails if the model was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ layout(
      @LayoutRes
      int layoutRes) {
    // The view comes from buildView, so a layout resource can never be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelBoundListener) {
    // onMutation must precede the assignment so that Epoxy can flag a change made after the model
    // was added.
    onMutation();
    this.onBindListener = onModelBoundListener;
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelUnboundListener) {
    onMutation();
    this.onUnbindListener = onModelUnboundListener;
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ reset() {
    // Every listener is cleared before the base reset, so a reused model carries no old callbacks.
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoShoppingCartInfoPlaceholderModelView object) {
    super.unbind(object);
    // The user callback runs after the base unbind; no view state needs clearing because bind sets
    // none.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(GoShoppingCartInfoPlaceholderModelView object) {
    // No fields are applied to the view; only the base bind runs.
    super.bind(object);
  }

  @Override
  public void bind(GoShoppingCartInfoPlaceholderModelView object, EpoxyModel previousModel) {
    // A previous model of another type takes the full bind path; with no fields to compare, both
    // paths end in the base bind.
    if (!(previousModel instanceof GoShoppingCartInfoPlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    GoShoppingCartInfoPlaceholderModelViewModel_ that = (GoShoppingCartInfoPlaceholderModelViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoShoppingCartInfoPlaceholderModelView object) {
    if (onVisibilityChangedListener != null) {
      // The user listener receives the visible percentages and pixel sizes before the base model
      // handles the event.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoShoppingCartInfoPlaceholderModelView object) {
    if (onVisibilityStateChangedListener != null) {
      // The state code goes to the user listener first, then to the base model.
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoShoppingCartInfoPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always spans every column; with a spanCount of 2 it takes both.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout id backs this view.
    return 0;
  }
}
