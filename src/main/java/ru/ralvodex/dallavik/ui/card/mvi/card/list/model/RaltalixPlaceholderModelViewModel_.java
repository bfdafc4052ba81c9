/*
 * Carries a single width value for a RaltalixPlaceholderModelView row, applies it in bind, and
 * implements RaltalixPlaceholderModelViewModelBuilder with chainable setters that return the
 * concrete model. addTo only registers the model and runs debug validation. equals and hashCode
 * combine width with the presence of the four callback listeners. The two-argument bind calls
 * setWidth only when width differs from a previous model of this class, and buildView creates the
 * view in code, so layout resources are rejected.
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
 * Placeholder row backed by RaltalixPlaceholderModelView. It has no required properties, so any
 * instance can be added as is.
 */
public class RaltalixPlaceholderModelViewModel_ extends EpoxyModel<RaltalixPlaceholderModelView>
    implements GeneratedModel<RaltalixPlaceholderModelView>, RaltalixPlaceholderModelViewModelBuilder {
  /**
   * The four callback fields are set by their matching setters and nulled by reset; only whether
   * each is null affects equals and hashCode.
   */
  public OnModelBoundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Defaults to 0, is restored to 0 by reset, and is the only value pushed to the view.
   */
  public int width_Int = 0;

  /**
   * No property is required, so nothing is checked after registration.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RaltalixPlaceholderModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    RaltalixPlaceholderModelViewModel_ that = (RaltalixPlaceholderModelViewModel_) o;
    // Listeners are compared by presence only, so swapping one non-null listener for another keeps
    // the models equal.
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
    if (width_Int != that.width_Int) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals. For example, with all four listeners unset and width 24, each listener
   * step multiplies by 31 and adds 0, and the last step multiplies by 31 and adds 24.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + width_Int;
    return result;
  }

  @Override
  public String toString() {
    return "RaltalixPlaceholderModelViewModel_{" +
        "width_Int=" + width_Int +
        "}" + super.toString();
  }

  /**
   * The full bind always sets width, so a recycled view never keeps an earlier row's width.
   */
  @Override
  public void bind(RaltalixPlaceholderModelView object) {
    super.bind(object);
    object.setWidth(width_Int);
  }

  /**
   * With previous width 0 and new width 24, setWidth(24) is called, and equal widths skip the
   * call. A previous model of another class falls back to the full bind.
   */
  @Override
  public void bind(RaltalixPlaceholderModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RaltalixPlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    RaltalixPlaceholderModelViewModel_ that = (RaltalixPlaceholderModelViewModel_) previousModel;
    super.bind(object);
    if (width_Int != that.width_Int) {
      object.setWidth(width_Int);
    }
  }

  /**
   * Only notifies the unbound callback; this view has no click listener to clear.
   */
  @Override
  public void unbind(RaltalixPlaceholderModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this as the concrete type for chaining.
   */
  @Override
  public RaltalixPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2Varargs) {
    super.id(key1, key2Varargs);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Rejected because buildView creates the view in code.
   */
  @Override
  public RaltalixPlaceholderModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public int width() {
    return width_Int;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ width(int width) {
    // onMutation lets Epoxy's validation detect the change if the model was already added; the
    // same call guards each listener setter below.
    onMutation();
    this.width_Int = width;
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ onBind(OnModelBoundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ onUnbind(OnModelUnboundListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RaltalixPlaceholderModelViewModel_, RaltalixPlaceholderModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RaltalixPlaceholderModelView view) {
    // The callback is notified before the base class handling; onVisibilityStateChanged uses the
    // same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RaltalixPlaceholderModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Clears the four listeners and width before EpoxyModel's own reset.
   */
  @Override
  public RaltalixPlaceholderModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.width_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RaltalixPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Takes the whole row: with totalSpanCount 2 it returns 2.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RaltalixPlaceholderModelView view,
      final int position) {
    // Reports a change made between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the check, so a mutation made inside it is reported as a change
   * during bind.
   */
  @Override
  public void handlePostBind(final RaltalixPlaceholderModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * No layout id exists to serve as the view type, so 0 is returned.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Built in code with the parent's full width and a height that wraps its content.
   */
  @Override
  public RaltalixPlaceholderModelView buildView(ViewGroup parent) {
    RaltalixPlaceholderModelView v = new RaltalixPlaceholderModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
