/*
 * Binds an inflated row_topic_topic root. The constructor looks up seven views, among them the two
 * images imgKey and imgPin and the recyclerLesson view. It passes them to RowTopicTopicBinding in
 * parameter order, with a local field count of 0, and tags the root with this binding. The
 * overrides accept no variables and report no pending bindings.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of RowTopicTopicBinding: finds each view of row_topic_topic by its id.
 */
public class RowTopicTopicBindingImpl extends RowTopicTopicBinding {

  public RowTopicTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.imgKey), root.findViewById(R.id.imgPin),
        root.findViewById(R.id.lay), root.findViewById(R.id.layLesson),
        root.findViewById(R.id.recyclerLesson), root.findViewById(R.id.txtDescription),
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
