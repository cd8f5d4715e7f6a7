/*
 * Binds an inflated row_notification root. The constructor finds imageView, lay, txtDate,
 * txtDescription and txtTitle and passes them by position to RowNotificationBinding with a local
 * field count of 0, then tags the root. The overrides show that the row has no variables or
 * observed fields, so executeBindings has nothing to do.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of RowNotificationBinding: finds each view of row_notification by its id.
 */
public class RowNotificationBindingImpl extends RowNotificationBinding {

  public RowNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.imageView), root.findViewById(R.id.lay),
        root.findViewById(R.id.txtDate), root.findViewById(R.id.txtDescription),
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
