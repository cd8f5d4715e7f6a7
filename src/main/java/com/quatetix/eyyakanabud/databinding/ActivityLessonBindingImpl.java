/*
 * Concrete binding for the lesson screen: the constructor finds fourteen views by id in the given
 * root and hands them to ActivityLessonBinding, which keeps them in its fields. No variables are
 * bound, so the remaining overrides do nothing and report no pending work.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of ActivityLessonBinding: finds each view of activity_lesson by its id.
 */
public class ActivityLessonBindingImpl extends ActivityLessonBinding {

  public ActivityLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed local fields. findViewById gives null for an id that root
    // lacks, so root must hold every one of these ids for the non-null fields to be valid.
    super(bindingComponent, root, 0, root.findViewById(R.id.btnDownloadMp3),
        root.findViewById(R.id.btnDownloadVideo), root.findViewById(R.id.btnStart),
        root.findViewById(R.id.layBtn), root.findViewById(R.id.layLoading),
        root.findViewById(R.id.laySpeed), root.findViewById(R.id.progressVideo),
        root.findViewById(R.id.seekBar), root.findViewById(R.id.txtDesc),
        root.findViewById(R.id.txtDuration), root.findViewById(R.id.txtDuration1),
        root.findViewById(R.id.txtSpeed), root.findViewById(R.id.txtTitle),
        root.findViewById(R.id.videoplayer));
    // Tags root with this binding so the runtime can find it again from the view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returns false for every id, so no variable is accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
