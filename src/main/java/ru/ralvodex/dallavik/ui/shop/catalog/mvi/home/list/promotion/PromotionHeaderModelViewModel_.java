/*
 * Epoxy model that binds a required label and an optional show-all click listener to a
 * PromotionHeaderModelView built in code, spanning a full grid row. Chained setters each call
 * onMutation before writing a field; label(String) rejects null and records in assignedFlags that
 * it was set, and addTo throws if it was not. bind pushes the listener and then the label to the
 * view, a rebind against an earlier model of this class pushes only what changed, and unbind
 * removes the view's listener and calls its clear(). equals and hashCode compare the label by
 * value and every listener only by whether it is null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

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

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class PromotionHeaderModelViewModel_ extends EpoxyModel<PromotionHeaderModelView>
    implements GeneratedModel<PromotionHeaderModelView>, PromotionHeaderModelViewModelBuilder {
  /**
   * The four lifecycle listeners are optional and matter to equals and hashCode only by being null
   * or not.
   */
  public OnModelBoundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> _onBound_listener;

  public OnModelUnboundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> _onUnbound_listener;

  public OnModelVisibilityStateChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> _onVisibilityStateChanged_listener;

  public OnModelVisibilityChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> _onVisibilityChanged_listener;

  /**
   * Bit 0 records that label(String) was called; addTo reads it and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(2);

  /**
   * Header text; null until label(String) is called and again after reset.
   */
  @NotNull
  public String label;

  /**
   * Optional; equals, hashCode and the partial bind look only at whether it is present, not at
   * which listener it is.
   */
  @org.jetbrains.annotations.Nullable
  public KeyedClickListener showAllClickListener = null;

  /**
   * After registering with the controller, throws IllegalStateException if label(String) was never
   * called on this model or since its last reset.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setLabel");
        }
  }


  /**
   * Checks identity, type, base state and listener presence, then the label by String.equals, then
   * only whether a click listener exists, so two models with the same label and different non-null
   * click listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromotionHeaderModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionHeaderModelViewModel_ that = (PromotionHeaderModelViewModel_) o;
    if ((_onBound_listener == null) != (that._onBound_listener == null)) {
      return false;
    }
    if ((_onUnbound_listener == null) != (that._onUnbound_listener == null)) {
      return false;
    }
    if ((_onVisibilityStateChanged_listener == null) != (that._onVisibilityStateChanged_listener == null)) {
      return false;
    }
    if ((_onVisibilityChanged_listener == null) != (that._onVisibilityChanged_listener == null)) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if ((showAllClickListener == null) != (that.showAllClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike; a base hash of 1 with no lifecycle listeners, a
   * null label and a click listener set gives 31, 961, 29791, 923521, 28629151 and finally
   * 887503682.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (_onBound_listener != null ? 1 : 0);
    result = 31 * result + (_onUnbound_listener != null ? 1 : 0);
    result = 31 * result + (_onVisibilityStateChanged_listener != null ? 1 : 0);
    result = 31 * result + (_onVisibilityChanged_listener != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (showAllClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PromotionHeaderModelViewModel_{"
        + "label_String=" + label
        + ", showAllClickListener_KeyedClickListener=" + showAllClickListener
        + "}"
        + super.toString();
  }

  /**
   * Created in code, filling the parent's width and wrapping its content in height.
   */
  @Override
  public PromotionHeaderModelView buildView(ViewGroup parent) {
    PromotionHeaderModelView v = new PromotionHeaderModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Always takes the whole row: with 4 total spans it returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
    }

  /**
   * Notifies the bound listener, then compares the model's state with what it was when added and
   * reports the given message if it differs.
   */
  @Override
  public void handlePostBind(PromotionHeaderModelView object, int position) {
    if (_onBound_listener != null) {
      _onBound_listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs the same state check before binding, covering changes made after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PromotionHeaderModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * hide, both show methods, spanSizeOverride and the id overloads only forward to the base model
   * and return this class for chaining.
   */
  @Override
  public PromotionHeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The view comes from buildView, so asking for a layout resource, here or through layout(int),
   * throws UnsupportedOperationException.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromotionHeaderModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * A null label throws IllegalArgumentException before any state changes; otherwise the set-flag
   * is raised, onMutation runs, and the text is stored.
   */
  @Override
  public PromotionHeaderModelViewModel_ label(@NotNull String label) {
    if (label == null) {
        throw new IllegalArgumentException("label cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.label = label;
    return this;
    }

  /**
   * @param showAllClickListener Model will be refreshed if the listener changes between null and
   * non-null.
   * @return this to chain more calls on the builder.
   */
  @Override
  public PromotionHeaderModelViewModel_ showAllClickListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener showAllClickListener) {
    // Null is accepted and clears the listener; onMutation still runs first and no set-flag is
    // involved.
    onMutation();
    this.showAllClickListener = showAllClickListener;
    return this;
}

  @org.jetbrains.annotations.Nullable
  public KeyedClickListener showAllClickListener() {
    return showAllClickListener;
}

  @Override
  public PromotionHeaderModelViewModel_ onBind(OnModelBoundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener)
      {
    onMutation();
    this._onBound_listener = listener;
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener) {
    onMutation();
    this._onUnbound_listener = listener;
    return this;
  }

  /**
   * Clears all listeners, the label, the click listener and the set-flag before the base reset, so
   * label(String) is needed again before addTo.
   */
  @Override
  public PromotionHeaderModelViewModel_ reset() {
    _onBound_listener = null;
    _onUnbound_listener = null;
    _onVisibilityStateChanged_listener = null;
    _onVisibilityChanged_listener = null;
    assignedFlags.clear();
    label = null;
    showAllClickListener = null;
    super.reset();
    return this;
  }

  /**
   * After the base unbind and the unbound listener, the view's click listener is set to null and
   * clear() is called on it, so the recycled view holds nothing from this model.
   */
  @Override
  public void unbind(PromotionHeaderModelView object) {
    super.unbind(object);
    if (_onUnbound_listener != null) {
      _onUnbound_listener.onModelUnbound(this, object);
    }
    object.showAllClickListener(null);
    object.clear();
  }

  /**
   * Full bind: the click listener is applied before the label, both unconditionally.
   */
  @Override
  public void bind(PromotionHeaderModelView object) {
    super.bind(object);
    object.showAllClickListener(showAllClickListener);
    object.setLabel(label);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionHeaderModelView object) {
    if (_onVisibilityChanged_listener != null) {
      _onVisibilityChanged_listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The listener is told of the new visibility state before the base model; onVisibilityChanged
   * above uses the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionHeaderModelView object) {
    if (_onVisibilityStateChanged_listener != null) {
      _onVisibilityStateChanged_listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromotionHeaderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Returns the stored text, which is null before label(String) or after reset.
   */
  @NotNull
  public String label() {
    return label;
    }

  /**
   * With a previous model of another class a full bind runs; otherwise the click listener is
   * re-applied only when its presence changes, matching equals, and the label only when it differs
   * by equals.
   */
  @Override
  public void bind(final PromotionHeaderModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PromotionHeaderModelViewModel_
        )) {
     bind(object);
     return;
    }
    PromotionHeaderModelViewModel_ that = (PromotionHeaderModelViewModel_) previousModel;

    super.bind(object);
    if ((showAllClickListener == null) != (that.showAllClickListener == null)) {
      object.showAllClickListener(showAllClickListener);
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      object.setLabel(label);
    }
  }

  @Override
  public PromotionHeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener) {
    onMutation();
    this._onVisibilityChanged_listener = listener;
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionHeaderModelViewModel_, PromotionHeaderModelView> listener) {
    onMutation();
    this._onVisibilityStateChanged_listener = listener;
    return this;
  }

  /**
   * Returns 0 rather than a layout id, since this model has no layout resource.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromotionHeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
