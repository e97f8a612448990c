/*
 * Chooses the view model class for a creation screen from the hosting fragment's context. Each
 * get() call passes the stored module to the static resolver, so the choice follows the context at
 * call time rather than at construction.
 */
package com.cydador.android.features.padoqcreation;

import android.content.Context;

import app.edit.base.ProgressEditViewModel;

import app.cydador.creation.CydadorCreationProvider;
import app.cydador.creation.ScreenStateProvider;

public final class VmFactoryResolver implements ly.a_2<Class<? extends CydadorCreationViewModel>> {
  /**
   * Nothing derived from it is cached, so every get() reads the fragment's context again.
   */
  private final BaseCreationFragment.InnerBase module;

  public VmFactoryResolver(BaseCreationFragment.InnerBase module) {
    this.module = module;
  }

  @Override
  public Class<? extends CydadorCreationViewModel> get() {
    return resolveVmFactoryClass(module);
  }

  /**
   * Picks the view model class from the type of the hosting fragment's context.
   * CydadorCreationProvider is checked first, so a context implementing both interfaces gets
   * CreateModeViewModel.
   */
  public static Class<? extends CydadorCreationViewModel> resolveVmFactoryClass(BaseCreationFragment.InnerBase inner) {
    Class<? extends CydadorCreationViewModel> vmFactoryClass;
    // Fragment.getContext() returns null while the fragment is not attached, and null passes
    // neither instanceof test, so such a call ends in the IllegalArgumentException below.
    Context context = inner.fragment.getContext();
    
    if (context instanceof CydadorCreationProvider) {
      vmFactoryClass = app.cydador.creation.CydadorCreationViewModel.class;
      
    }else if (context instanceof ScreenStateProvider) {
      vmFactoryClass = ProgressEditViewModel.class;
      
    }else {
      throw new IllegalArgumentException("Parent must implement ProvideVMFactoryForMode");
    }
    
    return vmFactoryClass;
  }
}
