// Stand-in for Kawa 1.x gnu.mapping.CallContext: where a match method records the accepted call.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public ModuleMethod proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
