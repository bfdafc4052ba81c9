/*
 * Forwards UnauthorizedTabsScreen view states to a Renderer one field at a time: selected tab,
 * login-tab flag, update-check state, URL and toolbar titles. On the first state every render
 * method runs, in that order. After that, only fields that differ from the previous state are
 * rendered, in the same order. The Builder requires target before build.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsScreen.Renderer;
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newModel, @Nullable ViewState previousModel) {
    // The first dispatch renders all five fields, including a null check state or URL.
    if (previousModel == null) { // first time
      renderer.renderSelectedTab(newModel.getSelectedTab());
      renderer.renderSetTabLogin(newModel.getSetTabLogin());
      renderer.renderCheckUpdate(newModel.getCheckState());
      renderer.renderUrl(newModel.getUrl());
      renderer.renderToolbar(newModel.getTitlesList());
    } else { // has previous model
      // selectedTab is dereferenced with equals, so it must be non-null in every new state.
      if (!newModel.getSelectedTab().equals(previousModel.getSelectedTab())) {
        renderer.renderSelectedTab(newModel.getSelectedTab());
      }
      // Compared with != rather than equals, so the comparison is by primitive value or by
      // reference, depending on the getter's type.
      if (newModel.getSetTabLogin() != previousModel.getSetTabLogin()) {
        renderer.renderSetTabLogin(newModel.getSetTabLogin());
      }
      // Null-aware test, also used for the URL below: null to null is no change, null to a value
      // or back is a change, and otherwise equals decides.
      boolean isCheckStateChanged = newModel.getCheckState() == null ? previousModel.getCheckState() != null : !newModel.getCheckState().equals(previousModel.getCheckState());
      if (isCheckStateChanged) {
        renderer.renderCheckUpdate(newModel.getCheckState());
      }
      boolean isUrlChanged = newModel.getUrl() == null ? previousModel.getUrl() != null : !newModel.getUrl().equals(previousModel.getUrl());
      if (isUrlChanged) {
        renderer.renderUrl(newModel.getUrl());
      }
      // equals decides here, so a distinct but equal titles object does not re-render the toolbar;
      // the new titles must be non-null.
      if (!newModel.getTitlesList().equals(previousModel.getTitlesList())) {
        renderer.renderToolbar(newModel.getTitlesList());
      }

    }
  }

  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build rejects a missing target with IllegalStateException; the public constructor has no
      // such check.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      } else {
        return new ViewStateDiffDispatcher(this.renderer);
      }
    }
  }
}
