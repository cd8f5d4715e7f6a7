/*
 * Binds an inflated row_lesson_topic root. The constructor passes img, lay, linearLayout3 and
 * txtTitle to RowLessonTopicBinding by position, so the lookup order must match that constructor's
 * parameters. It then tags the root with this binding. The overrides accept no variable and never
 * report pending work.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of RowLessonTopicBinding: finds each view of row_lesson_topic by its id.
 */
public class RowLessonTopicBindingImpl extends RowLessonTopicBinding {

  public RowLessonTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.img), root.findViewById(R.id.lay),
        root.findViewById(R.id.linearLayout3), root.findViewById(R.id.txtTitle));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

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
