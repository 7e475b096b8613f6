package app.cache;

import common.CalloutIcons;

/**
 * Carries a single int size on top of CalloutIcons.
 */
public final class SizedEntry extends CalloutIcons {
  public final int size;

  public SizedEntry(int size) {
    this.size = size;
  }
}
