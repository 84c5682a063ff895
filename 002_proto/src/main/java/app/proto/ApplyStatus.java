/*
 * Maps the two status values to their wire numbers, OK to 1 and UNABLE_TO_APPLY to 6, and maps
 * back through forNumber. Loading the enum also runs ProtoDescriptors.initialize().
 */
package app.proto;

import com.google.a.bp;
import com.google.a.bv;

public enum ApplyStatus implements bv {
  /**
   * <code>OK = 1;</code>
   */
  OK(0, 1),
  /**
   * <code>UNABLE_TO_APPLY = 6;</code>
   */
  UNABLE_TO_APPLY(1, 6),
  ;

  private static bp<ApplyStatus> internalValueMap = new ApplyStatusParser();

  private static final ApplyStatus[] VALUES = {
    OK, UNABLE_TO_APPLY, 
  };

  private final int index;
  private final int number;

  static {
    ProtoDescriptors.initialize();
  }

  // Wire number of this value.
  public final int a() { return number; }

  /**
   * A number with no listed value, such as 2, returns null rather than throwing, so callers must
   * check the result.
   */
  public static ApplyStatus forNumber(int value) {
    switch (value) {
      case 1: return OK;
      case 6: return UNABLE_TO_APPLY;
      default: return null;
    }
  }

  private ApplyStatus(int index, int number) {
    this.index = index;
    this.number = number;
  }
}
