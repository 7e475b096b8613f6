/*
 * Holds seventeen shared T.d_2 instances, all created once in the static initializer when the
 * class is first used and then reused by every reader of these fields.
 */
package app.sip;

/** Composable lambda instances used by the dialer screens. */
public abstract class StyleTokens {
  public static final T.d_2 styleA;
  public static final T.d_2 styleB;
  public static final T.d_2 styleC;
  public static final T.d_2 styleD;
  public static final T.d_2 styleE;
  public static final T.d_2 styleF;
  public static final T.d_2 styleG;
  public static final T.d_2 styleH;
  public static final T.d_2 styleI;
  public static final T.d_2 styleJ;
  public static final T.d_2 styleK;
  public static final T.d_2 styleL;
  public static final T.d_2 styleM;
  public static final T.d_2 styleN;
  public static final T.d_2 styleO;
  public static final T.d_2 styleP;
  public static final T.d_2 styleQ;

  static {
    // Each is built with false, a fixed int and a content object; sixteen take their content from
    // DialerComposable fields and styleC takes RetryButtonLabel.INSTANCE. Those fields are read at
    // this moment, so a null there is handed to the constructor as null.
    styleA = new T.d_2(false, -539404255, DialerComposable.styleAContent);
    styleB = new T.d_2(false, -2013686859, DialerComposable.styleBContent);
    styleC = new T.d_2(false, -686974217, RetryButtonLabel.INSTANCE);
    styleD = new T.d_2(false, -1663885889, DialerComposable.styleDContent);
    styleE = new T.d_2(false, -1179249058, DialerComposable.styleEContent);
    styleF = new T.d_2(false, -1796182218, DialerComposable.styleFContent);
    styleG = new T.d_2(false, 83344405, DialerComposable.styleGContent);
    styleH = new T.d_2(false, -510745156, DialerComposable.styleHContent);
    styleI = new T.d_2(false, 1645990401, DialerComposable.styleIContent);
    styleJ = new T.d_2(false, 1872057812, DialerComposable.styleJContent);
    styleK = new T.d_2(false, -812486963, DialerComposable.styleKContent);
    styleL = new T.d_2(false, -1083769538, DialerComposable.styleLContent);
    styleM = new T.d_2(false, -1517733219, DialerComposable.styleMContent);
    styleN = new T.d_2(false, 1636567812, DialerComposable.styleNContent);
    styleO = new T.d_2(false, -1654810999, DialerComposable.styleOContent);
    styleP = new T.d_2(false, 1302232439, DialerComposable.stylePContent);
    styleQ = new T.d_2(false, 173406706, DialerComposable.styleQContent);
  }
}
