// Stand-in for Kawa 1.x gnu.expr.ModuleMethod: a procedure that calls its module's apply methods with its selector.
package gnu.expr;

public class ModuleMethod {
  public final int selector;
  final ModuleBody module;

  public ModuleMethod(ModuleBody module, int selector, String name, int numArgs) {
    this.module = module;
    this.selector = selector;
  }

  public Object apply0() throws Throwable {
    return module.apply0(this);
  }

  public Object apply1(Object arg1) {
    return module.apply1(this, arg1);
  }

  public Object apply2(Object arg1, Object arg2) {
    return module.apply2(this, arg1, arg2);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) {
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  /** Calls the apply method that takes as many arguments as args holds. */
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0:
        return apply0();
      case 1:
        return apply1(args[0]);
      case 2:
        return apply2(args[0], args[1]);
      case 4:
        return apply4(args[0], args[1], args[2], args[3]);
    }
    throw ModuleBody.wrongArgs(this, args.length);
  }
}
