package app.di;

import com.lanberio.app.MainActivity;

/**
 * Generated code from Hilt. Do not modify!
 */
public final class ActivityInjectorListener implements d.b_2 {

  public final MainActivity activity;

  public ActivityInjectorListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs when a context becomes available; the guard in inject() keeps repeat calls harmless.
   */
  @Override
  public final void a(b.p_2 activity) {
    this.activity.inject();
  }
}
