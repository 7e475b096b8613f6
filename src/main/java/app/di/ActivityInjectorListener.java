/*
 * Injects the given activity once its context becomes available, by forwarding the
 * context-available callback to the activity's inject method.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanberio.app.MainActivity;

/**
 * Generated code from Hilt. Do not modify!
 */
public final class ActivityInjectorListener implements OnContextAvailableListener {

  public final MainActivity activity;

  public ActivityInjectorListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
