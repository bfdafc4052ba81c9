/*
 * Describes one full-width message row for an Epoxy list. It holds an optional INotification and
 * an optional PublishRelay of (Integer, Object) pairs, builds a MessageView in code, and copies
 * both onto the view when bound. No value is required, so addTo accepts a model with neither set.
 * Setters chain and call onMutation before writing. equals, hashCode and the two-argument bind
 * compare the notification by value but compare the relay and the listeners only by whether they
 * are set. Unbind hands null for both values back to the view.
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

public class MessageViewModel_ extends EpoxyModel<MessageView>
    implements GeneratedModel<MessageView>, MessageViewModelBuilder {
  public OnModelBoundListener<MessageViewModel_, MessageView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<MessageViewModel_, MessageView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<MessageViewModel_, MessageView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<MessageViewModel_, MessageView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Optional. It is passed to the view on each full bind and replaced with null on unbind.
   */
  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay_PublishRelay = null;

  /**
   * Null is a valid state and is passed to the view as is.
   */
  @Nullable
  public INotification modelValue = null;


  @Override
  public void addTo(EpoxyController controller) {
    // Unlike InvitationViewModel_, nothing is required here. The call only records the state that
    // later validation checks against.
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created by buildView, so asking for a layout id always fails.
    throw new UnsupportedOperationException(
          "Layout resources are unsupported for views created programmatically.");
  }
  @Override
  public MessageView buildView(ViewGroup parent) {
    MessageView v = new MessageView(parent.getContext());
    // Full width and wrapped height, set in code since no XML layout is used.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row, so with four columns the result is 4.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageViewModel_ that = (MessageViewModel_) o;
    // Listeners count only by presence, so two different non-null listeners compare equal.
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
    // The relay also counts by presence, so swapping it for another non-null relay is not seen as
    // a change.
    if ((callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      return false;
    }
    // The notification is compared by value, so a changed notification makes the models differ.
    if (modelValue != null ? !modelValue.equals(that.modelValue) : that.modelValue != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals. Listeners and relay add 1 or 0, the notification its hash.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (callbackRelay_PublishRelay == null ? 0 : 1);
    result = 31 * result + (modelValue != null ? modelValue.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageViewModel_{"
        + "callbackRelay_PublishRelay=" + callbackRelay_PublishRelay
        + ", model_INotification=" + modelValue
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageView object,
      final int position) {
    // Throws if the state recorded at addTo no longer matches, which means a setter ran after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MessageView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener is called before the check, so changes it makes to the model are detected.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getViewType() {
    // A constant view type is used, since the layout path would throw.
    return 0;
  }

  @Override
  public MessageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MessageViewModel_ model(@Nullable INotification model) {
    // onMutation runs first, so a model that may no longer change is refused before the field is
    // overwritten.
    onMutation();
    this.modelValue = model;
    return this;
  }

  @Nullable
  public INotification model() {
    return this.modelValue;
  }

  @Override
  public MessageViewModel_ callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    onMutation();
    this.callbackRelay_PublishRelay = callbackRelay;
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return this.callbackRelay_PublishRelay;
  }

  @Override
  public MessageViewModel_ onBind(
      OnModelBoundListener<MessageViewModel_, MessageView> listener) {
    // Listener setters count as mutations too, since whether a listener is set changes equals and
    // hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageViewModel_ onUnbind(
      OnModelUnboundListener<MessageViewModel_, MessageView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageViewModel_, MessageView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageViewModel_, MessageView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageView object) {
    // The listener sees the event before the base class does.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
          visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }


  @Override
  public MessageViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(MessageView object) {
    // Both values on the view are cleared, so a recycled MessageView holds no notification or
    // relay until its next bind.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCallbackRelay(null);
    object.setModel(null);
  }

  @Override
  public void bind(MessageView object) {
    super.bind(object);
    // The relay goes in before the notification, so the view has its relay when setModel runs.
    object.setCallbackRelay(callbackRelay_PublishRelay);
    object.setModel(modelValue);
  }

  @Override
  public void bind(MessageView object, EpoxyModel previousModel) {
    // For a different model type no fields can be compared, so the full bind runs.
    if (!(previousModel instanceof MessageViewModel_)) {
      bind(object);
      return;
    }
    MessageViewModel_ that = (MessageViewModel_) previousModel;
    super.bind(object);
    // The relay is pushed again only when it appears or disappears, in line with equals.
    if ((callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      object.setCallbackRelay(callbackRelay_PublishRelay);
    }
    // The notification is re-pushed whenever it differs, matching equals.
    if (modelValue != null ? !modelValue.equals(that.modelValue) : that.modelValue != null) {
      object.setModel(modelValue);
    }
  }

  @Override
  public MessageViewModel_ id(long id) {
    // Each id overload passes straight to the base class and returns this as MessageViewModel_ so
    // chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public MessageViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MessageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
