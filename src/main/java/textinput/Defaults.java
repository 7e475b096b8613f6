/*
 * Re-exposes TextInputConfig.DEFAULT as a constant of this class.
 */
package textinput;

public abstract class Defaults {
    public static final TextInputConfig DEFAULT_CONFIG = TextInputConfig.DEFAULT;
}
