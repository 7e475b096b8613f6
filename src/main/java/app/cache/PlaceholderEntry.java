/*
 * Metadata subtype that adds no fields or methods of its own.
 */
package app.cache;

import coil.decode.ImageSource.Metadata;

public final class PlaceholderEntry extends Metadata {}
