/*
 * Epoxy model for one full-width CheckBox row, holding a silent-checked flag, a title given either
 * as text or as a string resource, and a change callback. Setters store values and mark the model
 * mutated. bind copies them onto a CheckBox built in code, and the overload given the previous
 * model applies only what differs. The titleFlags bits record which title form was chosen last,
 * and both bind paths branch on them. equals and hashCode compare title and checked values in full
 * but listeners only by presence, and unbinding detaches the change callback.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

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

import org.jetbrains.annotations.Nullable;

public class CheckBoxModel_ extends EpoxyModel<CheckBox>
    implements GeneratedModel<CheckBox>, CheckBoxModelBuilder {
  /**
   * Optional lifecycle callbacks; each is called only when non-null, and equality notes only
   * whether one is set, not which instance.
   */
  public OnModelBoundListener<CheckBoxModel_, CheckBox> onBindListener1;
  public OnModelUnboundListener<CheckBoxModel_, CheckBox> onUnbindListener2;
  public OnModelVisibilityStateChangedListener<CheckBoxModel_, CheckBox> onVisibilityStateChangedListener3;
  public OnModelVisibilityChangedListener<CheckBoxModel_, CheckBox> onVisibilityChangedListener4;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Bit 1: title set as CharSequence, bit 2: title set as string resource
  public final BitSet titleFlags = new BitSet(4);

  /**
   * Forwarded to setCheckedSilent on bind and compared by value in equals, so toggling it marks
   * the row as changed.
   */
  public boolean checkedSilent_Boolean = false;

  @Nullable
  public CharSequence titleCharSequence_CharSequence = null;

  /**
   * String resource id used when bit 2 of titleFlags is set; otherwise 0, since both the text
   * setter and reset zero it.
   */
  @StringRes
  public int titleInt_Int = 0;

  /**
   * Function receiving a Boolean; the view gets it on bind and loses it on unbind.
   */
  @Nullable
  public Function1<? super Boolean, Unit> changeListener_Function1 = null;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckBox object,
      final int position) {
    // Fails with this message if the model's state differs from its state when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final CheckBox object, int position) {
    if (onBindListener1 != null) {
      onBindListener1.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a callback that mutates the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CheckBox object) {
    super.unbind(object);
    if (onUnbindListener2 != null) {
      onUnbindListener2.onModelUnbound(this, object);
    }
    // Detached so that a recycled CheckBox stops reporting changes to a callback from a model that
    // no longer owns it.
    object.setChangeListener(null);
  }

  @Override
  public CheckBox buildView(ViewGroup parent) {
    CheckBox v = new CheckBox(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(CheckBox object) {
    super.bind(object);
    object.setCheckedSilent(checkedSilent_Boolean);
    object.setChangeListener(changeListener_Function1);
    // Bit 1 selects the text title and bit 2 the resource title; with neither bit set the text
    // field is used, which is null unless assigned directly, so setTitle receives null.
    if (titleFlags.get(1)) {
      object.setTitle(titleCharSequence_CharSequence);
    } else if (titleFlags.get(2)){
      object.setTitle(titleInt_Int);
    } else {
      object.setTitle(titleCharSequence_CharSequence);
    }
  }

  @Override
  public CheckBoxModel_ checkedSilent(boolean checkedSilent_Boolean) {
    onMutation();
    this.checkedSilent_Boolean = checkedSilent_Boolean;
    return this;
  }

  public boolean checkedSilent() {
    return checkedSilent_Boolean;
  }

  @Override
  public CheckBoxModel_ title(@Nullable CharSequence title) {
    // The flags and the other title field are updated first so that only the last title form stays
    // recorded; for example, title(R.string.x) followed by title("A") leaves bit 1 set, bit 2
    // clear and titleInt 0.
    this.titleFlags.set(1);
    this.titleFlags.clear(2);
    this.titleInt_Int = 0;
    onMutation();
    this.titleCharSequence_CharSequence = title;
    return this;
  }

  @Nullable
  public CharSequence titleCharSequence() {
    return titleCharSequence_CharSequence;
  }

  @Override
  public CheckBoxModel_ title(@StringRes int titleRes) {
    this.titleFlags.set(2);
    this.titleFlags.clear(1);
    // Nulling the text keeps equals and hashCode from counting a stale title after switching to a
    // resource.
    this.titleCharSequence_CharSequence = null;
    onMutation();
    this.titleInt_Int = titleRes;
    return this;
  }

  @StringRes
  public int titleInt() {
    return titleInt_Int;
  }

  @Override
  public CheckBoxModel_ changeListener(@Nullable Function1<? super Boolean, Unit> changeListener) {
    onMutation();
    this.changeListener_Function1 = changeListener;
    return this;
  }

  @Nullable
  public Function1<? super Boolean, Unit> changeListener() {
    return changeListener_Function1;
  }

  /**
   * Each id overload delegates to the base model and returns this as CheckBoxModel_ so chained
   * calls stay typed.
   */
  @Override
  public CheckBoxModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckBoxModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckBoxModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CheckBoxModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckBoxModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CheckBoxModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public CheckBoxModel_ layout(@LayoutRes int layoutRes) {
    // The CheckBox is built in buildView, so a layout resource cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CheckBoxModel_ onBind(OnModelBoundListener<CheckBoxModel_, CheckBox> listener) {
    onMutation();
    this.onBindListener1 = listener;
    return this;
  }

  @Override
  public CheckBoxModel_ onUnbind(OnModelUnboundListener<CheckBoxModel_, CheckBox> listener) {
    onMutation();
    this.onUnbindListener2 = listener;
    return this;
  }

  @Override
  public CheckBoxModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxModel_, CheckBox> listener) {
    onMutation();
    this.onVisibilityStateChangedListener3 = listener;
    return this;
  }

  @Override
  public CheckBoxModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxModel_, CheckBox> listener) {
    onMutation();
    this.onVisibilityChangedListener4 = listener;
    return this;
  }

  @Override
  public CheckBoxModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count, so in a 2-column grid the checkbox row covers both columns.
    return totalSpanCount;
  }

  @Override
  public CheckBoxModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckBoxModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckBoxModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckBox view) {
    // The callback runs before the base class handles the visibility state.
    OnModelVisibilityStateChangedListener<CheckBoxModel_, CheckBox> listener = onVisibilityStateChangedListener3;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckBox view) {
    OnModelVisibilityChangedListener<CheckBoxModel_, CheckBox> listener = onVisibilityChangedListener4;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public CheckBoxModel_ reset() {
    onBindListener1 = null;
    onUnbindListener2 = null;
    onVisibilityStateChangedListener3 = null;
    onVisibilityChangedListener4 = null;
    // Clears both title bits along with every field before the base reset, so a reused model binds
    // with no title form selected.
    titleFlags.clear();
    checkedSilent_Boolean = false;
    titleCharSequence_CharSequence = null;
    titleInt_Int = 0;
    changeListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(final CheckBox object, EpoxyModel previousModel) {
    // Without a previous model of this class nothing can be diffed, so every property is applied.
    if (!(previousModel instanceof CheckBoxModel_)) {
      bind(object);
      return;
    }
    CheckBoxModel_ that = (CheckBoxModel_) previousModel;
    super.bind(object);
    // Only differing values reach the view; if both models hold checkedSilent true,
    // setCheckedSilent is not called.
    if (checkedSilent_Boolean != that.checkedSilent_Boolean) {
      object.setCheckedSilent(checkedSilent_Boolean);
    }
    if ((changeListener_Function1 == null) != (that.changeListener_Function1 == null)) {
      object.setChangeListener(changeListener_Function1);
    }
    // Text title now: it is reapplied when the previous model used a resource title, or used text
    // that compares unequal, for example previous "A" and current "B".
    if (titleFlags.get(1)) {
      if (that.titleFlags.get(1)) {
        if (titleCharSequence_CharSequence != null ? !titleCharSequence_CharSequence.equals(that.titleCharSequence_CharSequence) : that.titleCharSequence_CharSequence != null) {
          object.setTitle(titleCharSequence_CharSequence);
        }
      } else {
        object.setTitle(titleCharSequence_CharSequence);
      }
    } else if (titleFlags.get(2)) {
      // Resource title now: only the ids are compared; a previous text title has titleInt 0, so
      // any nonzero resource here differs and is applied.
      if (titleInt_Int != that.titleInt_Int) {
        object.setTitle(titleInt_Int);
      }
    } else if (that.titleFlags.get(1)) {
      // Neither bit is set now but the previous model had a title, so setTitle receives the text
      // field, normally null, in place of the old title.
      object.setTitle(titleCharSequence_CharSequence);
    } else if (that.titleFlags.get(2)) {
      object.setTitle(titleCharSequence_CharSequence);
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckBoxModel_)) return false;
    // After the base comparison, title text is compared with equals and the resource id by value;
    // the title bits themselves are not compared, and listeners count only by presence.
    if (!super.equals(o)) return false;
    CheckBoxModel_ that = (CheckBoxModel_) o;
    if ((onBindListener1 == null) != (that.onBindListener1 == null)) {
      return false;
    }
    if ((onUnbindListener2 == null) != (that.onUnbindListener2 == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener3 == null) != (that.onVisibilityStateChangedListener3 == null)) {
      return false;
    }
    if ((onVisibilityChangedListener4 == null) != (that.onVisibilityChangedListener4 == null)) {
      return false;
    }
    if (checkedSilent_Boolean != that.checkedSilent_Boolean) {
      return false;
    }
    if (titleCharSequence_CharSequence != null ? !titleCharSequence_CharSequence.equals(that.titleCharSequence_CharSequence) : that.titleCharSequence_CharSequence != null) {
      return false;
    }
    if (titleInt_Int != that.titleInt_Int) {
      return false;
    }
    if ((changeListener_Function1 == null) != (that.changeListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Fields fold in the order equals checks them; with base hash h, no listeners, checkedSilent
    // true, no title and no callback, the result is h·31^8 + 31^3.
    result = 31 * result + (onBindListener1 != null ? 1 : 0);
    result = 31 * result + (onUnbindListener2 != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener3 != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener4 != null ? 1 : 0);
    result = 31 * result + (checkedSilent_Boolean ? 1 : 0);
    result = 31 * result + (titleCharSequence_CharSequence != null ? titleCharSequence_CharSequence.hashCode() : 0);
    result = 31 * result + titleInt_Int;
    result = 31 * result + (changeListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the checked flag and both title fields, but omits titleFlags and every listener.
    return "CheckBoxModel_{" +
        "checkedSilent_Boolean=" + checkedSilent_Boolean +
        ", title_CharSequence=" + titleCharSequence_CharSequence +
        ", title_Int=" + titleInt_Int +
        "}" + super.toString();
  }
}
