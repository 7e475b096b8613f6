/*
 * Metadata subtype carrying one int size fixed at construction.
 */
package app.cache;

import coil.decode.ImageSource.Metadata;

public final class SizedEntry extends Metadata {
  public final int size;

  public SizedEntry(int size) {
    this.size = size;
  }
}
