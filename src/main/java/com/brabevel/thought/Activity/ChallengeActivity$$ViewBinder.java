/*
 * Binds each widget field of ChallengeActivity to its view in the layout, and drops those
 * references again when unbind runs. bind looks up every ID with findRequiredView, casts the view
 * to the field's type and stores it on the target. Four of the views also get a click listener
 * that forwards to the target's onViewClicked, which tells them apart by view ID. unbind clears
 * the same eleven fields so the activity no longer holds its views.
 */
package com.brabevel.thought.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.thought.R;

public class ChallengeActivity$$ViewBinder<T extends ChallengeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these IDs fails here instead of
   * leaving a null field. The quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'mIdTitle'");
    target.mIdTitle = finder.castView(view, R.id.id_title, "field 'mIdTitle'");
    view = finder.findRequiredView(source, R.id.id_img_question, "field 'mIdImgQuestion' and method 'onViewClicked'");
    target.mIdImgQuestion = finder.castView(view, R.id.id_img_question, "field 'mIdImgQuestion'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_paint, "field 'mIdPaint'");
    target.mIdPaint = finder.castView(view, R.id.id_paint, "field 'mIdPaint'");
    view = finder.findRequiredView(source, R.id.id_eraser, "field 'mIdEraser' and method 'onViewClicked'");
    target.mIdEraser = finder.castView(view, R.id.id_eraser, "field 'mIdEraser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_clean, "field 'mIdClean'");
    target.mIdClean = finder.castView(view, R.id.id_clean, "field 'mIdClean'");
    view = finder.findRequiredView(source, R.id.id_cancle, "field 'mIdCancle' and method 'onViewClicked'");
    target.mIdCancle = finder.castView(view, R.id.id_cancle, "field 'mIdCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_check, "field 'mIdCheck' and method 'onViewClicked'");
    target.mIdCheck = finder.castView(view, R.id.id_check, "field 'mIdCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_model, "field 'mIdShowModel'");
    target.mIdShowModel = finder.castView(view, R.id.id_show_model, "field 'mIdShowModel'");
    view = finder.findRequiredView(source, R.id.id_tips, "field 'mIdTips'");
    target.mIdTips = finder.castView(view, R.id.id_tips, "field 'mIdTips'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
    target.mIdTitle = null;
    target.mIdImgQuestion = null;
    target.mIdPaint = null;
    target.mIdEraser = null;
    target.mIdClean = null;
    target.mIdCancle = null;
    target.mIdCheck = null;
    target.mIdShowModel = null;
    target.mIdTips = null;
  }
}
