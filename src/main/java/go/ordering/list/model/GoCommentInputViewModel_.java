/*
 * Holds the state of one comment-input row in an Epoxy list and applies it to a GoCommentInputView
 * built in code. A controller adds the model, then Epoxy calls handlePreBind, bind and
 * handlePostBind, and calls unbind when the view is recycled. The text-change callback travels
 * from the model field into the view on bind and is cleared from the view on unbind. Equality and
 * hashing look only at which listeners are set, and Epoxy relies on them for diffing and for its
 * debug check that the model was not altered after being added. Because the view is built in code,
 * the layout-resource hooks throw.
 */
package go.ordering.list.model;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class GoCommentInputViewModel_ extends EpoxyModel<GoCommentInputView>
    implements GeneratedModel<GoCommentInputView>, GoCommentInputViewModelBuilder {
  /**
   * Listener fields are public and may be null; a null field means that event fires no callback.
   */
  public OnModelBoundListener<GoCommentInputViewModel_, GoCommentInputView> onBindListener;
  public OnModelUnboundListener<GoCommentInputViewModel_, GoCommentInputView> onUnbindListener;
  public OnModelVisibilityStateChangedListener<GoCommentInputViewModel_, GoCommentInputView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<GoCommentInputViewModel_, GoCommentInputView> onVisibilityChangedListener;

  /**
   * Set through textChangedListener(...) and pushed to the view in bind; null leaves the view with
   * no callback.
   */
  @Nullable
  public Function1<? super String, Unit> textChangedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the later validateStateHasNotChangedSinceAdded
    // calls can detect any change made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoCommentInputViewModel_)) return false;
    // The base model's own state is compared first, and the fields below are checked only if it
    // matches.
    if (!super.equals(o)) return false;
    GoCommentInputViewModel_ that = (GoCommentInputViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models holding
    // different non-null lambdas therefore count as equal, and a diff sees no change between them.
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
    if ((textChangedListener == null) != (that.textChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply-by-31 step, with int overflow wrapping.
    // For a base hash h with only textChangedListener set, the result is 31^5·h + 1; with only
    // onBindListener set it is 31^5·h + 31^4.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (textChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this model are printed, so the braces stay empty and the base model's
    // description follows them.
    return "GoCommentInputViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public GoCommentInputView buildView(ViewGroup parent) {
    GoCommentInputView v = new GoCommentInputView(parent.getContext());
    // Width fills the parent and height wraps the content; margin layout params leave room for
    // margins set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(GoCommentInputView object, int position) {
    if (onBindListener != null) {
      // Runs after bind has applied the fields and receives the adapter position.
      onBindListener.onModelBound(this, object, position);
    }
    // Under debug validation, this fails if the bind listener or bind itself changed the model,
    // since the hash would no longer match the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, GoCommentInputView object,
      final int position) {
    // Runs before bind and fails if the model was changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoCommentInputViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoCommentInputViewModel_ layout(
      @LayoutRes
      int layoutRes) {
    // The view comes from buildView, so a layout resource can never be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoCommentInputViewModel_ onBind(
      OnModelBoundListener<GoCommentInputViewModel_, GoCommentInputView> onModelBoundListener) {
    // onMutation comes before the assignment so that Epoxy can flag a change made after the model
    // was added to a controller.
    onMutation();
    this.onBindListener = onModelBoundListener;
    return this;
  }

  @Override
  public GoCommentInputViewModel_ onUnbind(
      OnModelUnboundListener<GoCommentInputViewModel_, GoCommentInputView> onModelUnboundListener) {
    onMutation();
    this.onUnbindListener = onModelUnboundListener;
    return this;
  }

  @Override
  public GoCommentInputViewModel_ reset() {
    // Every listener is cleared before the base reset, so a reused model starts with no callbacks.
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    this.textChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public GoCommentInputViewModel_ textChangedListener(
      @Nullable Function1<? super String, Unit> textChangedListener) {
    onMutation();
    this.textChangedListener = textChangedListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> textChangedListener() {
    return textChangedListener;
  }

  @Override
  public void unbind(GoCommentInputView object) {
    // The base unbind and the user callback run first; the text listener is then detached so a
    // recycled view stops calling this model's callback.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setTextChangedListener(null);
  }

  @Override
  public void bind(GoCommentInputView object) {
    super.bind(object);
    // Pushes the current callback onto the view on each full bind, null included.
    object.setTextChangedListener(textChangedListener);
  }

  @Override
  public void bind(GoCommentInputView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so a full bind is done.
    if (!(previousModel instanceof GoCommentInputViewModel_)) {
      bind(object);
      return;
    }
    GoCommentInputViewModel_ that = (GoCommentInputViewModel_) previousModel;
    super.bind(object);
    // The callback is pushed only when it switches between set and unset. For example, null before
    // and set now means it is pushed, but set in both means the view keeps the callback from its
    // earlier bind.
    if ((textChangedListener == null) != (that.textChangedListener == null)) {
      object.setTextChangedListener(textChangedListener);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoCommentInputView object) {
    if (onVisibilityChangedListener != null) {
      // The user listener receives the visible percentages and pixel sizes before the base model
      // handles the event.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoCommentInputView object) {
    if (onVisibilityStateChangedListener != null) {
      // The state code is passed to the user listener first, then to the base model.
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoCommentInputViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoCommentInputViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCommentInputViewModel_, GoCommentInputView> onModelVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public GoCommentInputViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCommentInputViewModel_, GoCommentInputView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoCommentInputViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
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
    // The row always spans every column; with a spanCount of 3 it takes all 3.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout id backs this view.
    return 0;
  }
}
