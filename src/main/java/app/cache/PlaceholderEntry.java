package app.cache;

import common.CalloutIcons;

/**
 * Marker subclass of CalloutIcons that adds no state of its own.
 */
public final class PlaceholderEntry extends CalloutIcons {}
