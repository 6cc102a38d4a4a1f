// Stand-in for Kawa 1.x gnu.expr.ModuleBody: the module whose apply and match methods a frame overrides.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongArgs(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) {
    throw wrongArgs(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    throw wrongArgs(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    throw wrongArgs(method, 4);
  }

  public int match0(ModuleMethod method, CallContext context) {
    return -1;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return -1;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return -1;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return -1;
  }

  /**
   * A wrong argument count surfaces here as IllegalArgumentException, whereas Kawa's ModuleBody
   * throws gnu.mapping.WrongArguments.
   */
  static IllegalArgumentException wrongArgs(ModuleMethod method, int count) {
    return new IllegalArgumentException("selector " + method.selector + " takes no call with " + count + " arguments");
  }
}
