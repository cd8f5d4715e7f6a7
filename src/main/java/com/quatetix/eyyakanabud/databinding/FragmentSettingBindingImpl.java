/*
 * Builds the binding for the settings screen. The constructor looks up the six lay* views under
 * the root and passes them by position to FragmentSettingBinding's constructor, with a local field
 * count of 0. It then tags the root with this binding. The overrides leave it as a plain view
 * holder: it accepts no variables and has nothing to observe or execute.
 */
package com.quatetix.eyyakanabud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatetix.eyyakanabud.R;

/**
 * Implementation of FragmentSettingBinding: finds each view of fragment_setting by its id.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.layAboutUs),
        root.findViewById(R.id.layCheckUpdate), root.findViewById(R.id.layContactUs),
        root.findViewById(R.id.layDeleteDb), root.findViewById(R.id.layLink),
        root.findViewById(R.id.layShare));
    // Tagging the root lets a later bind or getBinding call on this view return this same object
    // instead of building a new one.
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
