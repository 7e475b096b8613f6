/*
 * Builds, once at class load, an int table with one slot per CallState constant.
 */
package app.sip;

/**
 * Lookup table from {@link CallState} ordinals to switch case numbers.
 */
public abstract class CallStateMapping {
  public static final int[] $SwitchMap$app$sip$CallState;

  static {
    int[] table = new int[CallState.values().length];
    try {
      CallState state = CallState.IDLE;
      // Slots 1 to 3 get the values 1 to 3; slot 0 and any slot past 3 stay 0.
      table[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      CallState state = CallState.IDLE;
      table[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      CallState state = CallState.IDLE;
      table[3] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$sip$CallState = table;
  }
}
