/*
 * Epoxy model for a single member row. It creates a MemberView in code, keeps the MemberModel and
 * an optional click callback, and pushes both into the view on bind. It also forwards bind, unbind
 * and visibility events to optional listeners. Every setter calls onMutation before changing
 * state, and the pre-bind and post-bind hooks check that nothing changed after the model was added
 * to a controller. equals and hashCode compare the member by value but listeners only by presence.
 * That choice decides when Epoxy treats the row as changed and what the partial bind against a
 * previous model re-applies.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.members.views;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel;

public class MemberViewModel_ extends EpoxyModel<MemberView> implements GeneratedModel<MemberView>, MemberViewModelBuilder {
  public OnModelBoundListener<MemberViewModel_, MemberView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<MemberViewModel_, MemberView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<MemberViewModel_, MemberView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<MemberViewModel_, MemberView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that model(...) was called with a member. addTo reads it and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  @NotNull
  public MemberModel member;
  @Nullable
  public Function1<? super MemberModel, Unit> clickHandler = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model has been added to the controller, so a
    // missing member surfaces as an IllegalStateException during the controller's build.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MemberViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MemberViewModel_ that = (MemberViewModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // listener instances still count as equal.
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
    // The member is compared with MemberModel.equals. An unequal member makes the models differ,
    // which in turn lets the partial bind push the new member.
    if (member != null ? !member.equals(that.member) : that.member != null) {
      return false;
    }
    // Like the listeners, the click handler counts only by presence: replacing one non-null
    // handler with another leaves the models equal.
    if ((clickHandler == null) != (that.clickHandler == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike. Each listener and the click handler add 1 or 0,
    // and the member adds its own hash or 0 when null.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (member != null ? member.hashCode() : 0);
    _result = 31 * _result + (clickHandler != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "MemberViewModel_{" +
        "model_MemberModel=" + member +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final MemberView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the validation, so a model change made inside onModelBound
      // is caught by the check that follows.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MemberView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MemberViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MemberViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MemberViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MemberViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MemberViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MemberViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MemberViewModel_ clickListener(@Nullable Function1<? super MemberModel, Unit> clickHandler) {
    // onMutation runs before the field changes, letting the base class check the mutation while
    // the old value is still in place.
    onMutation();
    this.clickHandler = clickHandler;
    return this;
  }

  @Nullable
  public Function1<? super MemberModel, Unit> clickListener(
      ) {
    return clickHandler;
  }

  @Override
  public MemberViewModel_ model(@NotNull MemberModel member) {
    // The @NotNull annotation is not enforced at runtime, so this explicit check is what actually
    // stops a null member from Java callers.
    if (member == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.member = member;
    return this;
  }

  @NotNull
  public MemberModel model() {
    return member;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, not from a layout resource, so both the default layout and
    // layout(...) throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MemberViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MemberViewModel_ onBind(
      OnModelBoundListener<MemberViewModel_, MemberView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MemberViewModel_ onUnbind(
      OnModelUnboundListener<MemberViewModel_, MemberView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MemberViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MemberViewModel_, MemberView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MemberViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MemberViewModel_, MemberView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MemberViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MemberViewModel_ reset() {
    // Clears every listener, the required-attribute bit and the member. The model must then be
    // given a member again before addTo will accept it.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.member = null;
    this.clickHandler = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(MemberView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      // The unbind listener runs first. Clearing the click listener afterwards keeps a recycled
      // MemberView from calling this model's handler.
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(MemberView view) {
    super.bind(view);
    // The click listener is installed before the member is set, so the view has its handler by the
    // time it receives its data.
    view.setClickListener(clickHandler);
    view.setModel(member);
  }

  @Override
  public MemberView buildView(ViewGroup parent) {
    MemberView v = new MemberView(parent.getContext());
    // The row fills the parent's width, and its height wraps its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, MemberView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the visibility change. The same
      // order is used for visibility-state changes below.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MemberView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: in a 3-column grid this returns 3, so each member takes a whole
    // line.
    return totalSpanCount;
  }

  @Override
  public MemberViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MemberViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MemberViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void bind(final MemberView object, EpoxyModel previousModel) {
    // Only another MemberViewModel_ can be diffed field by field. Any other previous model falls
    // back to a full bind.
    if (!(previousModel instanceof MemberViewModel_)) {
      bind(object);
      return;
    }
    MemberViewModel_ that = (MemberViewModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null re-applies the click listener. Going from handler A
    // to handler B keeps the listener already on the view.
    if ((clickHandler == null) != (that.clickHandler == null)) {
      object.setClickListener(clickHandler);
    }
    // The member is pushed again only when it differs by equals, including a change to or from
    // null.
    if (member != null ? !member.equals(that.member) : that.member != null) {
      object.setModel(member);
    }
  }
}
