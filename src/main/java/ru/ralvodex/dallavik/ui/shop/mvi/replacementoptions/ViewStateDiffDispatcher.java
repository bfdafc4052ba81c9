/*
 * Pushes ReplacementOptionsScreen.ViewState values to a Renderer while skipping unchanged parts.
 * On the first state every render method runs. After that, a render method runs only when the
 * fields it shows differ from the previous state. A dispatcher is made either through its
 * constructor or through Builder, where target must be called before build. It holds only the
 * renderer, so the caller supplies the previous state on each call.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"checkstyle:all", "unchecked", "rawtypes", "PMD"})
public final class ViewStateDiffDispatcher implements DiffDispatcher<ReplacementOptionsScreen.ViewState> {
  // Every dispatch call goes to this one renderer, fixed at construction.
  public final ReplacementOptionsScreen.Renderer renderer;

  public ViewStateDiffDispatcher(@Nonnull ReplacementOptionsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ReplacementOptionsScreen.ViewState newState, @Nullable ReplacementOptionsScreen.ViewState prevState) {
    // A null previous state marks the first dispatch, so all eleven render methods run and the
    // view starts fully in sync, whatever it showed before.
    if (prevState == null) {
      renderer.renderValidForm(newState.isValidForm());
      renderer.renderReplacementOptionList(newState.getReplacementOptionType(), newState.getReplacementOptionList());
      renderer.renderDescription(newState.getDescription());
      renderer.renderNewsError(newState.getNewsError());
      renderer.renderError(newState.getError());
      renderer.renderLoading(newState.isLoading());
      renderer.renderContentVisible(newState.isContentVisible());
      renderer.renderReplacementOptionsLoading(newState.isReplacementOptionsLoading());
      renderer.renderNextProgress(newState.isNextProgress());
      renderer.renderPackageInfo(newState.getPackageInfo());
      renderer.renderInfoDialog(newState.isInfoDialogVisible());
    }
    else {
      // Boolean fields are compared with != and object fields with nullSafeEquals, so a value
      // equal to the last one produces no render call.
      if (newState.isValidForm() != prevState.isValidForm()) {
        renderer.renderValidForm(newState.isValidForm());
      }
      // Option type and list are drawn by a single call, so a change in either one redraws both.
      // The list is compared with equals on the new state's list directly, which requires
      // getReplacementOptionList to return non-null for newState.
      if (!nullSafeEquals(newState.getReplacementOptionType(), prevState.getReplacementOptionType()) || !newState.getReplacementOptionList().equals(prevState.getReplacementOptionList())) {
        renderer.renderReplacementOptionList(newState.getReplacementOptionType(), newState.getReplacementOptionList());
      }
      if (!nullSafeEquals(newState.getDescription(), prevState.getDescription())) {
        renderer.renderDescription(newState.getDescription());
      }
      if (!nullSafeEquals(newState.getNewsError(), prevState.getNewsError())) {
        renderer.renderNewsError(newState.getNewsError());
      }
      if (!nullSafeEquals(newState.getError(), prevState.getError())) {
        renderer.renderError(newState.getError());
      }
      if (newState.isLoading() != prevState.isLoading()) {
        renderer.renderLoading(newState.isLoading());
      }
      if (newState.isContentVisible() != prevState.isContentVisible()) {
        renderer.renderContentVisible(newState.isContentVisible());
      }
      if (newState.isReplacementOptionsLoading() != prevState.isReplacementOptionsLoading()) {
        renderer.renderReplacementOptionsLoading(newState.isReplacementOptionsLoading());
      }
      if (newState.isNextProgress() != prevState.isNextProgress()) {
        renderer.renderNextProgress(newState.isNextProgress());
      }
      if (!nullSafeEquals(newState.getPackageInfo(), prevState.getPackageInfo())) {
        renderer.renderPackageInfo(newState.getPackageInfo());
      }
      if (newState.isInfoDialogVisible() != prevState.isInfoDialogVisible()) {
        renderer.renderInfoDialog(newState.isInfoDialogVisible());
      }
    }
  }

  // Treats two nulls as equal and a null against a non-null as different. For example, (null,
  // null) gives true, (null, "x") gives false, and ("x", "x") defers to String.equals and gives
  // true.
  public static final boolean nullSafeEquals(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static final class Builder {
    public ReplacementOptionsScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Calling build before target throws IllegalStateException instead of creating a dispatcher
      // with no renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull ReplacementOptionsScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
  }
}
