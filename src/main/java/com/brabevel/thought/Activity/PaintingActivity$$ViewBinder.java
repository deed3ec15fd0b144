/*
 * Binds the two views PaintingActivity needs. bind looks up each required view by id in source and
 * casts it into the target's field. unbind clears both fields so the activity no longer holds the
 * views.
 */
package com.brabevel.thought.Activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class PaintingActivity$$ViewBinder<T extends PaintingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
  }
}
