/*
 * Epoxy model that shows a date header row in the operations list through a DateHeaderModelView
 * built in code. The date and four optional listeners are set through chainable setters that call
 * onMutation first. bind pushes the date into the view, skipping it when the previous model had
 * the same date. The bind, unbind and visibility callbacks forward to their listeners when set.
 * equals and hashCode cover the date and only whether each listener is set, which is what Epoxy
 * diffing compares between builds.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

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

public class DateHeaderModelViewModel_ extends EpoxyModel<DateHeaderModelView> implements GeneratedModel<DateHeaderModelView>, DateHeaderModelViewModelBuilder {
  /**
   * Listener fields stay null until set, and each callback below checks for null before calling.
   */
  public OnModelBoundListener<DateHeaderModelViewModel_, DateHeaderModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<DateHeaderModelViewModel_, DateHeaderModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Date handed to the view; 0 is both the initial value and what reset restores.
   */
  public long date = 0L;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model so that later validateStateHasNotChangedSinceAdded
    // checks can catch changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Binds only the date when it differs from the previous model's date.
   */
  @Override
  public void bind(DateHeaderModelView object, EpoxyModel previousModel) {
    // A previous model of another type carries no comparable date, so a full bind is done instead.
    if (!(previousModel instanceof DateHeaderModelViewModel_)) {
      bind(object);
      return;
    }
    DateHeaderModelViewModel_ that = (DateHeaderModelViewModel_) previousModel;
    super.bind(object);
    // Partial rebind: previous date 1000 and new date 1000 leave the view untouched, while a
    // change from 1000 to 2000 calls setDate(2000).
    if (this.date != that.date) {
      object.setDate(date);
    }
  }

  @Override
  public void bind(final DateHeaderModelView object) {
    super.bind(object);
    object.setDate(date);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult",
      "PointlessBooleanExpression",
      "SimplifiableIfStatement"
  })
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DateHeaderModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    DateHeaderModelViewModel_ that = (DateHeaderModelViewModel_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with a new
    // instance leaves the models equal and does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (date != that.date) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, matching the presence-only test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the 64-bit date into an int the way Long.hashCode does. For example, date 0x100000002
    // gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
    result = 31 * result + (int) (date ^ (date >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DateHeaderModelViewModel_{" +
        "date_Long=" + date +
        "}" + super.toString();
  }

  @Override
  public DateHeaderModelViewModel_ date(long date) {
    // onMutation runs before the field changes, so Epoxy can detect edits to a model that was
    // already added to a controller.
    onMutation();
    this.date = date;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DateHeaderModelView object,
      final int position) {
    // Compares current state with what was recorded when the model was added; a setter call in
    // between is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DateHeaderModelView object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateHeaderModelViewModel_ reset() {
    // Every field this class sets goes back to its default before the base reset, so a reused
    // model carries no stale date or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.date = 0L;
    super.reset();
    return this;
  }

  @Override
  public void unbind(DateHeaderModelView object) {
    super.unbind(object);
    // The unbind listener is called only after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DateHeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DateHeaderModelView object) {
    // In both visibility callbacks, the listener runs before the base implementation.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DateHeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DateHeaderModelViewModel_, DateHeaderModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DateHeaderModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views are created in code by buildView, so no layout resource exists and both layout
    // accessors throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DateHeaderModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DateHeaderModelView buildView(ViewGroup parent) {
    DateHeaderModelView v = new DateHeaderModelView(parent.getContext());
    // Full-width, content-height layout params with margin support are set here because no XML
    // layout supplies them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the header fill a whole grid row, for example all 3 spans of
    // a 3-column grid.
    return totalSpanCount;
  }

  @Override
  public DateHeaderModelViewModel_ id(long id) {
    // The id overloads delegate to the base id logic and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValues) {
    super.id(key, otherKeyValues);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ show(boolean show) {
    // show, hide and spanSizeOverride likewise delegate to the base class and return this for
    // chaining.
    super.show(show);
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Plain getter; unlike the setter, it does not call onMutation.
   */
  public long date() {
    return this.date;
  }

  @Override
  public DateHeaderModelViewModel_ onBind(
      OnModelBoundListener<DateHeaderModelViewModel_, DateHeaderModelView> listener) {
    // Listener setters also call onMutation, because listener presence is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DateHeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<DateHeaderModelViewModel_, DateHeaderModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }
}
