/*
 * Wraps an inflated fragment_topic root. The constructor looks up nine views, from btnTryAgain to
 * txtTitle, and passes them to FragmentTopicBinding with a local field count of 0. The lookups
 * must stay in the order of that constructor's parameters, because the views are matched by
 * position, not by name. The root is then tagged with this binding. None of the overrides does any
 * work, since the layout has no variables or observed fields.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of FragmentTopicBinding: finds each view of fragment_topic by its id.
 */
public class FragmentTopicBindingImpl extends FragmentTopicBinding {

  public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.btnTryAgain),
        root.findViewById(R.id.imgSearch), root.findViewById(R.id.layNoConnection),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.recycler),
        root.findViewById(R.id.refresh), root.findViewById(R.id.txtDescription),
        root.findViewById(R.id.txtTeacherName), root.findViewById(R.id.txtTitle));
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
