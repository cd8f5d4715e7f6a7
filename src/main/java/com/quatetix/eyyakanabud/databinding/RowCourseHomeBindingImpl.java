/*
 * Binds an inflated row_course_home root. The constructor finds lay1 and txtTitle and passes them,
 * in parameter order, to RowCourseHomeBinding with a field count of 0, then tags the root with
 * this binding. The overrides accept no variable and never report pending work.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of RowCourseHomeBinding: finds each view of row_course_home by its id.
 */
public class RowCourseHomeBindingImpl extends RowCourseHomeBinding {

  public RowCourseHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.lay1),
        root.findViewById(R.id.txtTitle));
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
