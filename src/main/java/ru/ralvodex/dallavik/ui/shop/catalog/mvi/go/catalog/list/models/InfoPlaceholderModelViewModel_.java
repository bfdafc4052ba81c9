/*
 * Describes a full-width placeholder row for an Epoxy list; the row is built in code as an
 * InfoPlaceholderModelView and carries no data of its own. Only the four optional lifecycle
 * listeners are stored here, and each setter calls onMutation first and returns the model for
 * chaining. equals and hashCode look at the base state and at whether each listener is set. Since
 * bind does nothing beyond the base bind, two placeholders with the same id and the same listener
 * presence are equal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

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

public class InfoPlaceholderModelViewModel_ extends EpoxyModel<InfoPlaceholderModelView> implements GeneratedModel<InfoPlaceholderModelView>, InfoPlaceholderModelViewModelBuilder {
  /**
   * Runs from handlePostBind after the base bind; only its presence counts in equals and hashCode.
   */
  public OnModelBoundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> onBindListener_epoxyGeneratedModel;

  /**
   * Runs from unbind after the base unbind.
   */
  public OnModelUnboundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller, then saves its state so handlePreBind and handlePostBind can
    // detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InfoPlaceholderModelViewModel_)) {
      return false;
    }
    // Id and base state are checked first; this class has no data fields, so the listener checks
    // below are the only extra conditions.
    if (!super.equals(o)) {
      return false;
    }
    InfoPlaceholderModelViewModel_ that = (InfoPlaceholderModelViewModel_) o;
    // Presence only: swapping one non-null listener for another leaves the models equal.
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
    // Follows the order of equals; with base hash h and no listeners set, each step multiplies by
    // 31 and adds 0, giving h*31^4 in int arithmetic, which may wrap.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the base description follows the empty braces, as this class holds no data fields.
    return "InfoPlaceholderModelViewModel_{" +
        "}" + super.toString();
  }

  @Override
  public InfoPlaceholderModelView buildView(ViewGroup parent) {
    // Built from the parent's context with full width and content height; MarginLayoutParams let
    // the parent apply margins.
    InfoPlaceholderModelView v = new InfoPlaceholderModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final InfoPlaceholderModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change made inside that listener is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoPlaceholderModelView object,
      final int position) {
    // Checks, before binding, that no setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InfoPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ layout(
      @LayoutRes
      int layoutRes) {
    // There is no layout resource for this view, so setting one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener) {
    // Called before the write so the base class can refuse a change once the model is in a
    // controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ reset() {
    // Clears every listener before the base reset, so a reused model starts with no callbacks.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(InfoPlaceholderModelView object) {
    // The base unbind runs before the listener sees the view.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(InfoPlaceholderModelView object) {
    // Only the base bind runs, as there is no data to copy onto the view.
    super.bind(object);
  }

  @Override
  public void bind(InfoPlaceholderModelView object, EpoxyModel previousModel) {
    // A previous model of another class gets the full bind; for a previous placeholder the result
    // is the same base bind.
    if (!(previousModel instanceof InfoPlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    InfoPlaceholderModelViewModel_ that = (InfoPlaceholderModelViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public InfoPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoPlaceholderModelViewModel_, InfoPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InfoPlaceholderModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the visible percentages and pixel sizes before the base class handles
      // them.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoPlaceholderModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told of the new state before the base class.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for a view made in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The placeholder always fills its grid row; with 2 spans this returns 2 at any position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
