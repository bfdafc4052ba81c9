/*
 * Epoxy model for the promotion placeholder row that adds four optional lifecycle listeners (bind,
 * unbind, visibility state, visibility) and a chainable builder API on top of
 * PromotionPlaceholderModelView. Each listener setter calls onMutation before storing its value,
 * so Epoxy can flag a change to a model that was already added to a controller. handlePreBind and
 * handlePostBind then check that the model's state still matches what it was when added. Beyond
 * super.equals, equals and hashCode look only at whether each listener is set. Every configuration
 * method returns this, so calls can be chained after id(...).
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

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

/**
 * Uses PromotionPlaceholderModelView.Holder as its holder type, so every listener below receives
 * that holder rather than a bare view.
 */
public class PromotionPlaceholderModelView_ extends PromotionPlaceholderModelView implements GeneratedModel<PromotionPlaceholderModelView.Holder>, PromotionPlaceholderModelViewBuilder {
  /**
   * Called from handlePostBind after each bind, with this model, the holder and the adapter
   * position; null means no callback.
   */
  public OnModelBoundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> onBindListener_epoxyGeneratedModel;
  /**
   * Called from unbind, after the base unbind has run.
   */
  public OnModelUnboundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> onUnbindListener_epoxyGeneratedModel;
  /**
   * Notified of visibility-state changes before the base model handles them.
   */
  public OnModelVisibilityStateChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives the visible height and width and their percentages before the base model does.
   */
  public OnModelVisibilityChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public PromotionPlaceholderModelView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, separate Holder.
    return new PromotionPlaceholderModelView.Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this registers the model for Epoxy's debug validation, which gives the
    // later validateStateHasNotChangedSinceAdded checks a reference state.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof test also rejects null.
    if (!(o instanceof PromotionPlaceholderModelView_)) {
      return false;
    }
    // The base model's fields decide first; this class's listeners are compared only after that.
    if (!super.equals(o)) {
      return false;
    }
    PromotionPlaceholderModelView_ that = (PromotionPlaceholderModelView_) o;
    // Listeners are compared by presence only: two different non-null bind listeners count as
    // equal, so swapping one for another does not make the models differ.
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
    // Mirrors equals, with 1 for a set listener and 0 for a missing one; e.g. a base hash of 7
    // with only onBind set gives 7*31+1=218, then 6758, 209498, 6494438. Large values wrap in int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Adds no fields of its own, so the text is the class name with empty braces followed by the
    // base model's string.
    return "PromotionPlaceholderModelView_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PromotionPlaceholderModelView.Holder object, int position) {
    // The bind listener runs before the check, so a listener that changes this model during the
    // callback is reported by the validation for this position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PromotionPlaceholderModelView.Holder object, final int position) {
    // Runs before binding, so a setter called between addTo and now that changed the model's state
    // is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PromotionPlaceholderModelView_ hide() {
    // Delegates to the base method and narrows the return type, so a chain of calls keeps this
    // class.
    super.hide();
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ onBind(
      OnModelBoundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener) {
    // onMutation runs before the assignment, so if it rejects the change the stored listener is
    // left as it was.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ onUnbind(
      OnModelUnboundListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ reset() {
    // Clears this class's four listeners, then lets the base model clear its own state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(PromotionPlaceholderModelView.Holder holder) {
    // The base unbind runs before the listener here, the reverse of the visibility methods, which
    // notify their listener first.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionPlaceholderModelView.Holder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PromotionPlaceholderModelView.Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PromotionPlaceholderModelView_ show(boolean animate) {
    super.show(animate);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionPlaceholderModelView_, PromotionPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PromotionPlaceholderModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
