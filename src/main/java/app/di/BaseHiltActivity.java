/*
 * Base activity that lazily builds its component manager and fills MainActivity's push
 * notification manager field. The constructor registers an ActivityInjectorListener, so inject
 * runs from the context-available callback during super.onCreate. inject reaches the bindings
 * through generatedComponent, which goes through the lazily built manager. onCreate then binds a
 * saved-state holder, and onDestroy clears it.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.push.PushNotificationManager;

import com.lanberio.app.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated code from Hilt. Do not modify!
 */
public abstract class BaseHiltActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The cast requires every subclass to be MainActivity; any other subclass throws
   * ClassCastException at construction.
   */
  public BaseHiltActivity() {
    (this).addOnContextAvailableListener(new ActivityInjectorListener((MainActivity) (this)));
  }

  /**
   * Do not use.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Override to provide the hilt component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets this unlocked read see a fully built manager, and the second check
    // under the lock keeps two racing callers from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Do not use
   */
  public void inject() {
    // The flag makes a repeated callback a no-op, so the field is assigned once.
    if (!injected) {
      injected = true;
      ActivityScopedBindings bindings = (ActivityScopedBindings) generatedComponent();
      ((MainActivity) UnsafeCasts.unsafeCast(this)).pushNotificationManager =
          (PushNotificationManager) ((ActivityComponentImpl) bindings).applicationImpl.baseServiceProvider.get();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a component-managing application no holder is bound, and onDestroy's null check then
    // skips clearing.
    if (!(this.getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras((this).getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
