/*
 * Wires the settings screen's views to SettingFragment. bind looks up each view by id in the
 * source and stores it in the matching fragment field. For every view except the back text, it
 * also attaches a listener that forwards clicks to the fragment's single onViewClicked handler.
 * unbind clears the same nine fields, so it belongs after bind and before the fragment lets go of
 * its view.
 */
package com.brabevel.thought.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.thought.R;

/**
 * T lets the same binder fill any SettingFragment subclass. The binder writes the fragment's
 * fields directly, so those fields must stay non-private and keep these names.
 */
public class SettingFragment$$ViewBinder<T extends com.brabevel.thought.Fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source layout, and the text passed here
    // names the field and method in that error. The local view variable is reused for every lookup
    // below.
    view = finder.findRequiredView(source, R.id.id_my_feedback, "field 'mIdMyFeedback' and method 'onViewClicked'");
    target.mIdMyFeedback = finder.castView(view, R.id.id_my_feedback, "field 'mIdMyFeedback'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_version, "field 'mIdVersion' and method 'onViewClicked'");
    target.mIdVersion = finder.castView(view, R.id.id_version, "field 'mIdVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_edition, "field 'mIdMyEdition' and method 'onViewClicked'");
    target.mIdMyEdition = finder.castView(view, R.id.id_my_edition, "field 'mIdMyEdition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_agreement, "field 'mIdMyAgreement' and method 'onViewClicked'");
    target.mIdMyAgreement = finder.castView(view, R.id.id_my_agreement, "field 'mIdMyAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_secret, "field 'mIdMySecret' and method 'onViewClicked'");
    target.mIdMySecret = finder.castView(view, R.id.id_my_secret, "field 'mIdMySecret'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_share, "field 'mIdMyShare' and method 'onViewClicked'");
    target.mIdMyShare = finder.castView(view, R.id.id_my_share, "field 'mIdMyShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back text is bound as a field only, with no click listener. This matches its absence
    // from the fragment's @OnClick id list.
    view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack'");
    target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
    view = finder.findRequiredView(source, R.id.id_my_zan, "field 'mIdMyZan' and method 'onViewClicked'");
    target.mIdMyZan = finder.castView(view, R.id.id_my_zan, "field 'mIdMyZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_newbag, "field 'mIdNewbag' and method 'onViewClicked'");
    target.mIdNewbag = finder.castView(view, R.id.id_newbag, "field 'mIdNewbag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the fragment's references to the destroyed view tree. The set
    // cleared here must match the set assigned in bind.
    target.mIdMyFeedback = null;
    target.mIdVersion = null;
    target.mIdMyEdition = null;
    target.mIdMyAgreement = null;
    target.mIdMySecret = null;
    target.mIdMyShare = null;
    target.mIdBack = null;
    target.mIdMyZan = null;
    target.mIdNewbag = null;
  }
}
