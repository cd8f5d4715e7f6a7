/*
 * Binds an inflated row_lesson_download root. The constructor finds imgMenu, lay, txtTitle1 and
 * txtTitle2 and passes them to RowLessonDownloadBinding in that parameter order, with a local
 * field count of 0, then tags the root. The overrides report no variables, no pending bindings and
 * no field changes.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of RowLessonDownloadBinding: finds each view of row_lesson_download by its id.
 */
public class RowLessonDownloadBindingImpl extends RowLessonDownloadBinding {

  public RowLessonDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.imgMenu), root.findViewById(R.id.lay),
        root.findViewById(R.id.txtTitle1), root.findViewById(R.id.txtTitle2));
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
