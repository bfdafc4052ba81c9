/*
 * An Epoxy model that shows an INotification in an InformationNotificationView created in code,
 * with no layout resource. Setters store a callback relay, the notification and four listeners,
 * and each one calls onMutation first. A full bind pushes the relay and notification to the view,
 * the diffing bind pushes only what changed, and unbind sets both back to null. equals and
 * hashCode decide when Epoxy treats the model as changed. The item always fills the whole row.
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

public class InformationNotificationViewModel_ extends EpoxyModel<InformationNotificationView> implements GeneratedModel<InformationNotificationView>, InformationNotificationViewModelBuilder {
  /**
   * Each listener is null until its setter is called. A null listener means that callback is
   * skipped.
   */
  public OnModelBoundListener<InformationNotificationViewModel_, InformationNotificationView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<InformationNotificationViewModel_, InformationNotificationView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<InformationNotificationViewModel_, InformationNotificationView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<InformationNotificationViewModel_, InformationNotificationView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Given to the view on bind and cleared from it on unbind.
   */
  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay = null;
  @Nullable
  @SuppressWarnings("NullableProblems")
  public INotification model = null;

  public InformationNotificationViewModel_() {
    super();
  }

  @Override
  public InformationNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public void bind(InformationNotificationView view) {
    // A full bind sets both values on the view, even when they are null.
    super.bind(view);
    view.setCallbackRelay(callbackRelay);
    view.setModel(model);
  }

  @Override
  public void bind(InformationNotificationView view,
      EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare with, so this falls back
    // to a full bind.
    if (!(previousModel instanceof InformationNotificationViewModel_)) {
      bind(view);
      return;
    }
    InformationNotificationViewModel_ that = (InformationNotificationViewModel_) previousModel;
    super.bind(view);
    // Compared as in equals: the relay by null-ness, the notification by value. Replacing one
    // non-null relay with another is not pushed to the view on this path.
    if ((this.callbackRelay == null) != (that.callbackRelay == null)) {
      view.setCallbackRelay(this.callbackRelay);
    }
    // Example: with an old notification A and a new value-equal A, nothing is set. With an old A
    // and a new null, setModel(null) is called.
    if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
      view.setModel(this.model);
    }
  }

  @Override
  public InformationNotificationViewModel_ callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    // onMutation runs before the field changes, so Epoxy can reject edits made after the model was
    // added to a controller.
    onMutation();
    this.callbackRelay = callbackRelay;
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return this.callbackRelay;
  }

  @Override
  public InformationNotificationViewModel_ model(@Nullable INotification model) {
    onMutation();
    this.model = model;
    return this;
  }

  @Nullable
  public INotification model() {
    return this.model;
  }

  @Override
  public InformationNotificationViewModel_ onBind(
      OnModelBoundListener<InformationNotificationViewModel_, InformationNotificationView> listener
  ) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InformationNotificationView object, int position) {
    // Checks that the model's state still matches the state it had when added, so any setter
    // called between addTo and bind throws with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(InformationNotificationView object, int position) {
    // The bind listener runs after the view holds the new values. The check that follows makes a
    // listener that calls a setter on this model throw.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InformationNotificationViewModel_ onUnbind(
      OnModelUnboundListener<InformationNotificationViewModel_, InformationNotificationView> listener
  ) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InformationNotificationView object) {
    super.unbind(object);
    // The unbind listener sees the view while it still holds the relay and notification. Both are
    // cleared afterwards, so a recycled view keeps neither.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCallbackRelay(null);
    object.setModel(null);
  }

  @Override
  public InformationNotificationViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InformationNotificationViewModel_, InformationNotificationView> listener
  ) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      InformationNotificationView object) {
    // The registered listener runs before the base class handles the visibility state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InformationNotificationViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InformationNotificationViewModel_, InformationNotificationView> listener
  ) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InformationNotificationView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The registered listener gets the same four measurements before the base class does.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InformationNotificationViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns totalSpanCount for every position, so in a 3-column grid this item spans all 3
    // columns.
    return totalSpanCount;
  }

  @Override
  public InformationNotificationViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so any layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, addWithDebugValidation keeps track of the controller so
    // later mutations can be checked.
    addWithDebugValidation(controller);
  }

  @Override
  public int getViewType() {
    // There is no layout id to use as a view type, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public InformationNotificationViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InformationNotificationViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InformationNotificationViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InformationNotificationViewModel_ reset() {
    // Clears every field of this model before the base reset, so a reset model matches a newly
    // constructed one in equals.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    callbackRelay = null;
    model = null;
    super.reset();
    return this;
  }

  @Override
  public InformationNotificationView buildView(ViewGroup parent) {
    InformationNotificationView view = new InformationNotificationView(parent.getContext());
    // Width matches the parent and height wraps the content, which fits the full-row span.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InformationNotificationViewModel_)) {
      return false;
    }
    // The base comparison covers the EpoxyModel fields, such as the id, before this model's own
    // fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    InformationNotificationViewModel_ that = (InformationNotificationViewModel_) o;
    // Listeners and relay are compared only by null-ness, the notification by value, and hashCode
    // follows the same rule.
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
    if ((callbackRelay == null) != (that.callbackRelay == null)) {
      return false;
    }
    // The notification is compared with equals. Two nulls count as equal, and a null against a
    // value does not.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the relay add 1 when set, the notification its hash.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (callbackRelay != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the relay and notification, followed by the base description. The listeners are
    // left out.
    return "InformationNotificationViewModel_{"
        + "callbackRelay_PublishRelay=" + callbackRelay
        + ", model_INotification=" + model
        + "}"
        + super.toString();
  }
}
