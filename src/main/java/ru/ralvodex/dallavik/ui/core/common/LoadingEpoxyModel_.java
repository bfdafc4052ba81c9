/*
 * Adds listener hooks, chaining and Epoxy mutation checks on top of LoadingEpoxyModel, whose own
 * state and binding live in that class. A controller sets it up with the chained setters and
 * addTo; after that, handlePreBind and handlePostBind check that no setter ran since it was added.
 * Views are reached through a BaseEpoxyHolder made in createNewHolder. The four optional listeners
 * are the only state this class adds, and equals and hashCode compare them only by presence.
 */
package ru.ralvodex.dallavik.ui.core.common;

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

import ru.ralvodex.base.ui.core.epoxy.BaseEpoxyHolder;

public class LoadingEpoxyModel_ extends LoadingEpoxyModel implements GeneratedModel<BaseEpoxyHolder>, LoadingEpoxyModelBuilder {
  /**
   * Optional callbacks; each is null until its setter runs and goes back to null in reset.
   */
  public OnModelBoundListener<LoadingEpoxyModel_, BaseEpoxyHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<LoadingEpoxyModel_, BaseEpoxyHolder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public LoadingEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Ties the model to the controller and records its state, which the later validate calls
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingEpoxyModel_)) return false;
    // The parent's comparison, including any fields of LoadingEpoxyModel, comes first; only
    // listener presence is checked here.
    if (!super.equals(o)) return false;
    LoadingEpoxyModel_ that = (LoadingEpoxyModel_) o;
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
    // Each listener adds 1 or 0, matching the presence test in equals.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to print, and listeners are left out, so the braces are empty
    // and the base string follows.
    return "LoadingEpoxyModel_{" +
        "" +
        "}" + super.toString();
  }

  @Override
  public void unbind(BaseEpoxyHolder object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind has finished.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(@Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ onBind(
      OnModelBoundListener<LoadingEpoxyModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModel_ onUnbind(
      OnModelUnboundListener<LoadingEpoxyModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadingEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // Unlike the error backdrop model, a layout id is accepted and passed to the base.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BaseEpoxyHolder createNewHolder(ViewParent parent) {
    // Returns a new holder for each new view; it carries no state from this model.
    return new BaseEpoxyHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BaseEpoxyHolder object,
      final int position) {
    // Fails with this message if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BaseEpoxyHolder object, int position) {
    // The bind listener runs after binding; the following check catches a listener that changes
    // the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseEpoxyHolder object) {
    // The caller's listener is told about the state change first, and then the base handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseEpoxyHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingEpoxyModel_ reset() {
    // Clears the four listeners, then lets the base reset its own state and LoadingEpoxyModel's.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }
}
