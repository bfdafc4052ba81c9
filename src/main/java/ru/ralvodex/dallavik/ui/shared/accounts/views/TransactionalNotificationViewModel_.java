/*
 * Describes one list row that shows a notification in a TransactionalNotificationView, which is
 * built in code rather than from a layout resource. Callers set it up through chained setters, and
 * each setter calls onMutation before storing its value. addTo then registers the model with a
 * controller and records its state, so the pre-bind and post-bind checks can detect later changes.
 * Binding pushes the relay and the notification into the view, and unbinding pushes nulls back.
 * Equality, hashing and the partial rebind compare the listeners and the relay only by whether
 * they are set, and the notification by value.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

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
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.notifications.INotification;

/**
 * Each setter returns this so calls can chain, and every setter that changes state goes through
 * onMutation first.
 */
public class TransactionalNotificationViewModel_ extends EpoxyModel<TransactionalNotificationView>
    implements GeneratedModel<TransactionalNotificationView>, TransactionalNotificationViewModelBuilder {
  /**
   * The four lifecycle listeners are null when unset. They count toward equality only by being set
   * or not, so swapping one bound listener for another does not make two models differ.
   */
  public OnModelBoundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The view receives this relay on bind. It is compared only by null-ness, so two models holding
   * different non-null relays are equal.
   */
  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay = null;

  /**
   * The notification the view displays. It is the only field compared by value in equals, hashCode
   * and the partial bind.
   */
  @Nullable
  public INotification model = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state as it was when added. handlePreBind and handlePostBind later check the
    // current state against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransactionalNotificationViewModel_)) {
      return false;
    }
    // The base model's own state must match before the fields declared here are checked.
    if (!super.equals(o)) {
      return false;
    }
    TransactionalNotificationViewModel_ that = (TransactionalNotificationViewModel_) o;
    // Each listener matches when both models have one or both have none. The listeners themselves
    // are never compared.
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
    if ((callbackRelay == null) != (that.callbackRelay == null)) {
      return false;
    }
    // Null-aware value comparison: two null notifications match, while a null and a non-null
    // notification do not.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This must follow equals: listeners and relay add 1 when set, the notification its hash.
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a value. With only the bound listener set and a null
    // notification, the first step adds 1 and every later step adds 0. So models that differ only
    // in which bound listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (callbackRelay != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the relay and the notification are printed, followed by the base description; the
    // listeners are left out.
    return "TransactionalNotificationViewModel_{"
        + "callbackRelay_PublishRelay=" + callbackRelay
        + ", model_INotification=" + model
        + "}"
        + super.toString();
  }

  @Override
  public TransactionalNotificationView buildView(ViewGroup parent) {
    // The view is created from the parent's context, spans the full width and is as tall as its
    // content. Margin params let margins be applied to it.
    TransactionalNotificationView view = new TransactionalNotificationView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int count) {
    // Always takes the whole span count, so in a 3-span grid this row fills all 3 columns.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public TransactionalNotificationViewModel_ callbackRelay(@Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    // onMutation runs before the assignment, as in every setter here, so the base class sees the
    // change before the field is stored.
    this.onMutation();
    this.callbackRelay = callbackRelay;
    return this;
  }

  @Override
  public void handlePostBind(final TransactionalNotificationView object,
      final int position) {
    // The bound listener runs after the view has been populated. The state check follows it, so a
    // listener that changes the model fails the check at this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransactionalNotificationView object, final int position) {
    // Fails if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransactionalNotificationViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists because buildView creates the view directly, so asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransactionalNotificationViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is rejected for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransactionalNotificationViewModel_ model(@Nullable INotification model) {
    // Stores the notification as given. Null is allowed and clears what the view shows on the next
    // bind.
    this.onMutation();
    this.model = model;
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ onBind(
      OnModelBoundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener) {
    this.onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ onUnbind(
      OnModelUnboundListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener) {
    this.onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ reset() {
    // Returns every field to its unset value before the base reset, so a reused model starts with
    // no listeners, no relay and no notification.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    callbackRelay = null;
    model = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TransactionalNotificationView object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind but before the view is cleared, so it still
    // sees the relay and notification on the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Nulls are pushed so the view drops its references to this model's relay and notification.
    object.setCallbackRelay(null);
    object.setModel(null);
  }

  @Override
  public void bind(TransactionalNotificationView object) {
    super.bind(object);
    // The relay is set before the notification, the same order the partial bind uses.
    object.setCallbackRelay(callbackRelay);
    object.setModel(model);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, TransactionalNotificationView object) {
    // The listener hears about each visibility change before the base handler does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransactionalNotificationView object) {
    // The listener runs before the base handler, matching the order in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransactionalNotificationViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return callbackRelay;
  }

  @Nullable
  public INotification model() {
    return model;
  }

  /**
   * Partial rebind: the relay is set only when its null-ness differs from the previous model, the
   * notification when it differs by value. A previous model of another class gets a full bind
   * instead.
   */
  @Override
  public void bind(TransactionalNotificationView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TransactionalNotificationViewModel_)) {
      bind(object);
      return;
    }
    TransactionalNotificationViewModel_ that = (TransactionalNotificationViewModel_) previousModel;
    // The base bind still runs first, as it does in the full bind.
    super.bind(object);
    if ((callbackRelay == null) != (that.callbackRelay == null)) {
      object.setCallbackRelay(callbackRelay);
    }
    // Example: if the previous notification was null and the new one is non-null, setModel runs;
    // if both are null, nothing is set.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
  }

  @Override
  public TransactionalNotificationViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener) {
    this.onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionalNotificationViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransactionalNotificationViewModel_, TransactionalNotificationView> listener) {
    this.onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
