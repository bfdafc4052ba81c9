/*
 * Holds the data for one FundingTextInputModelView row in an Epoxy list: an error flag, an
 * optional hint, a required pair of strings as content, and an optional text-change callback, plus
 * optional lifecycle and visibility listeners. Values are set through fluent setters that each
 * call onMutation first, and addTo refuses the model unless content was set. A full bind pushes
 * content, error state, hint and callback in that order, while the diffing bind pushes only what
 * differs from the previous model. equals and hashCode compare data fields by value and callbacks
 * only by nullness.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list;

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

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FundingTextInputModelViewModel_ extends EpoxyModel<FundingTextInputModelView> implements GeneratedModel<FundingTextInputModelView>, FundingTextInputModelViewModelBuilder {
  public OnModelBoundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> onModelBoundListener;
  public OnModelUnboundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> onVisibilityStateListener;
  public OnModelVisibilityChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> onVisibilityListener;
  /**
   * Only bit 2 is set anywhere, by content(Pair); addTo checks it and reset clears it.
   */
  public final BitSet setFields = new BitSet(4);
  public boolean isError_Boolean = false;
  @Nullable
  public CharSequence hint_CharSequence = null;
  @NotNull
  public Pair<String, String> content_Pair;
  @Nullable
  public Function1<? super String, Unit> afterTextChangedListener = null;

  /**
   * The model is added and debug-validated first, so missing content surfaces as an
   * IllegalStateException from addTo after that registration.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFields.get(2)) {
      throw new IllegalStateException("A value is required for setContent");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FundingTextInputModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    FundingTextInputModelViewModel_ that = (FundingTextInputModelViewModel_) o;
    // Listeners are compared only by nullness, so swapping one non-null lambda for another does
    // not make the models differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if (isError_Boolean != that.isError_Boolean) {
      return false;
    }
    // CharSequence.equals is content-based for String but may be identity-based for other
    // CharSequence types, which affects whether a hint counts as changed.
    if (hint_CharSequence != null ? !hint_CharSequence.equals(that.hint_CharSequence) : that.hint_CharSequence != null) {
      return false;
    }
    // Pair equality compares both strings, so a new pair with the same two values counts as
    // unchanged.
    if (content_Pair != null ? !content_Pair.equals(that.content_Pair) : that.content_Pair != null) {
      return false;
    }
    if ((afterTextChangedListener == null) != (that.afterTextChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The error flag adds 1 or 0 and is then multiplied by 31 three more times, so two models that
    // differ only in isError hash 29791 apart, modulo int overflow.
    result = 31 * result + (isError_Boolean ? 1 : 0);
    result = 31 * result + (hint_CharSequence != null ? hint_CharSequence.hashCode() : 0);
    result = 31 * result + (content_Pair != null ? content_Pair.hashCode() : 0);
    result = 31 * result + (afterTextChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text-change callback is left out of the printed form.
    return "FundingTextInputModelViewModel_{"
        + "isError_Boolean=" + isError_Boolean
        + ", hint_CharSequence=" + hint_CharSequence
        + ", content_Pair=" + content_Pair
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(FundingTextInputModelView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The text listener is cleared after the unbind callback, so a recycled view stops reporting
    // text changes to this model.
    object.setAfterTextChangedListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count.
    return totalSpanCount;
  }

  @Override
  public void bind(FundingTextInputModelView object) {
    super.bind(object);
    // Content is applied before the error flag and hint, and the listener is attached last.
    object.setContent(content_Pair);
    object.isError(isError_Boolean);
    object.hint(hint_CharSequence);
    object.setAfterTextChangedListener(afterTextChangedListener);
  }

  @Override
  public void bind(FundingTextInputModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff, so every value is pushed.
    if (!(previousModel instanceof FundingTextInputModelViewModel_)) {
      bind(object);
      return;
    }
    FundingTextInputModelViewModel_ that = (FundingTextInputModelViewModel_) previousModel;
    super.bind(object);
    // Each value below is re-sent only when it differs from the previous model's value; for
    // example, toggling isError alone calls only isError on the view.
    if ((content_Pair != null ? !content_Pair.equals(that.content_Pair) : that.content_Pair != null)) {
      object.setContent(content_Pair);
    }
    if (isError_Boolean != that.isError_Boolean) {
      object.isError(isError_Boolean);
    }
    if ((hint_CharSequence != null ? !hint_CharSequence.equals(that.hint_CharSequence) : that.hint_CharSequence != null)) {
      object.hint(hint_CharSequence);
    }
    // setAfterTextChangedListener runs only when the listener changes between null and non-null;
    // otherwise the view keeps its current listener.
    if ((afterTextChangedListener == null) != (that.afterTextChangedListener == null)) {
      object.setAfterTextChangedListener(afterTextChangedListener);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FundingTextInputModelView object) {
    // The caller's visibility listener runs before the base class handling.
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FundingTextInputModelView object) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public FundingTextInputModelView buildView(ViewGroup parent) {
    // The view is built in code, with match-parent width and wrap-content height.
    FundingTextInputModelView v = new FundingTextInputModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public FundingTextInputModelViewModel_ isError(boolean isError) {
    // No bit is set for the error flag, so it is optional and defaults to false.
    onMutation();
    this.isError_Boolean = isError;
    return this;
  }

  public boolean isError() {
    return isError_Boolean;
  }

  @Override
  public FundingTextInputModelViewModel_ hint(@Nullable CharSequence hint) {
    // The hint is optional and may be cleared with null.
    onMutation();
    this.hint_CharSequence = hint;
    return this;
  }

  @Nullable
  public CharSequence hint() {
    return hint_CharSequence;
  }

  @Override
  public FundingTextInputModelViewModel_ content(@NotNull Pair<String, String> content) {
    // The null check runs at runtime despite @NotNull, so Java callers passing null get an
    // IllegalArgumentException immediately.
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    // Setting bit 2 is what satisfies the requirement checked in addTo.
    this.setFields.set(2);
    onMutation();
    this.content_Pair = content;
    return this;
  }

  @NotNull
  public Pair<String, String> content() {
    return content_Pair;
  }

  @Override
  public FundingTextInputModelViewModel_ afterTextChangedListener(
      @Nullable Function1<? super String, Unit> listener) {
    // The callback is optional; passing null detaches it at the next bind.
    onMutation();
    this.afterTextChangedListener = listener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> afterTextChangedListener() {
    return afterTextChangedListener;
  }

  @Override
  public FundingTextInputModelViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this concrete type so chains keep
    // access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The row view always comes from buildView, so a layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FundingTextInputModelViewModel_ onBind(
      OnModelBoundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener) {
    // Listener setters go through onMutation just as the data setters do.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ onUnbind(
      OnModelUnboundListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener) {
    onMutation();
    this.onVisibilityStateListener = listener;
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FundingTextInputModelViewModel_, FundingTextInputModelView> listener) {
    onMutation();
    this.onVisibilityListener = listener;
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ reset() {
    // Every field returns to its default and the bits are cleared, so content must be set again
    // before the model can be added.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onVisibilityStateListener = null;
    this.onVisibilityListener = null;
    this.setFields.clear();
    this.isError_Boolean = false;
    this.hint_CharSequence = null;
    this.content_Pair = null;
    this.afterTextChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FundingTextInputModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FundingTextInputModelView view,
      final int position) {
    // Throws if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FundingTextInputModelView object, int position) {
    // The bound listener runs after the view holds the values; the following check catches a model
    // changed during bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
