/*
 * Binds PaintingModelActivity's five views and their click handling. bind looks up each view by id
 * in source, failing if any is absent, and casts it into the target field. The two puzzle images
 * and the check text also get a DebouncingOnClickListener that forwards to onViewClicked, so rapid
 * repeated taps are dropped. unbind clears the five fields but leaves the listeners on the views.
 */
package com.brabevel.thought.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.thought.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class PaintingModelActivity$$ViewBinder<T extends PaintingModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = finder.castView(view, R.id.id_name, "field 'mIdName'");
    // The description names both the field and the method, so an error for a missing view reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.id_question1, "field 'mIdQuestion1' and method 'onViewClicked'");
    target.mIdQuestion1 = finder.castView(view, R.id.id_question1, "field 'mIdQuestion1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_question2, "field 'mIdQuestion2' and method 'onViewClicked'");
    target.mIdQuestion2 = finder.castView(view, R.id.id_question2, "field 'mIdQuestion2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_check, "field 'mIdCheck' and method 'onViewClicked'");
    target.mIdCheck = finder.castView(view, R.id.id_check, "field 'mIdCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdName = null;
    target.mIdQuestion1 = null;
    target.mIdQuestion2 = null;
    target.mIdCheck = null;
  }
}
