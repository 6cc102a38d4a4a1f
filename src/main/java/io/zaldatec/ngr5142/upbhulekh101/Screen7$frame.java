/*
 * Dispatches Kawa procedure calls for the Screen7 form by the numeric selector carried on each
 * ModuleMethod. Each matchN method checks a call with N arguments, stores the arguments, the
 * method and the count in the CallContext, and returns 0 to accept it or a nonzero value to reject
 * it. The applyN methods run the accepted call, either as a static Screen7 lambda or as an
 * instance method on the form held in $main. Selectors no switch knows are passed to the
 * ModuleBody superclass. Each selector must appear in the same arity in both a match method and
 * its apply method.
 */
package io.zaldatec.ngr5142.upbhulekh101;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa module method calls, by selector, to the Screen7 form and its lambdas.
public class Screen7$frame extends ModuleBody {
  /**
   * Form instance that receives every non-static call. It is dereferenced without a null check, so
   * it must be assigned before any selector that uses it is applied; the static lambda cases never
   * read it.
   */
  Screen7 $main;

  /**
   * Handles selectors that take no arguments. The gaps in the numbering belong to selectors that
   * take arguments and are handled in apply1, apply2 or apply4. Any selector not listed falls
   * through to the superclass.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable {
    // Selectors that map to event handlers return the handler's own result, while static lambdas
    // return whatever they compute.
    switch (method.selector) {
      case 17:
        return Screen7.lambda2();
      case 18:
        // $define produces no result, so Values.empty is returned to give the caller an empty
        // multiple-value result rather than null.
        this.$main.$define();
        return Values.empty;
      case 19:
        return Screen7.lambda3();
      case 20:
        return Screen7.lambda4();
      case 21:
        return Screen7.lambda5();
      case 22:
        return Screen7.lambda6();
      case 23:
        return Screen7.lambda8();
      case 24:
        return Screen7.lambda7();
      case 25:
        return Screen7.lambda9();
      case 27:
        return this.$main.Screen7$MenuInitialize();
      case 29:
        return this.$main.Screen7$TitlebarBackButtonClicked();
      case 30:
        return this.$main.Screen7$BackPressed();
      case 31:
        return this.$main.Screen7$Initialize();
      case 32:
        return Screen7.lambda10();
      case 33:
        return Screen7.lambda11();
      case 34:
        return Screen7.lambda12();
      case 35:
        return Screen7.lambda13();
      case 37:
        return Screen7.lambda14();
      case 38:
        return Screen7.lambda15();
      case 39:
        return Screen7.lambda16();
      case 40:
        return Screen7.lambda17();
      case 41:
        return this.$main.Facebook_Banner1$AdClosed();
      case 43:
        return this.$main.Facebook_Banner1$AdLoaded();
      case 44:
        return Screen7.lambda18();
      case 45:
        return Screen7.lambda19();
      case 46:
        return Screen7.lambda20();
      case 47:
        return Screen7.lambda21();
      case 48:
        return Screen7.lambda22();
      case 49:
        return Screen7.lambda23();
      case 50:
        return Screen7.lambda24();
      case 51:
        return Screen7.lambda25();
      case 52:
        return this.$main.Clock2$Timer();
      case 53:
        return Screen7.lambda26();
      case 54:
        return Screen7.lambda27();
      case 55:
        return Screen7.lambda28();
      case 56:
        return Screen7.lambda29();
      case 57:
        return Screen7.lambda30();
      case 58:
        return Screen7.lambda31();
      case 60:
        return this.$main.Facebook_Interstitial1$AdClosed();
    }
    // Selectors not listed here, including those that take arguments, fall through to ModuleBody,
    // which handles any unknown selector.
    return super.apply0(method);
  }

  /**
   * Accepts exactly the selectors apply0 handles, since there are no arguments to check. If a
   * selector is added to apply0 but not here, calls through the CallContext path reach
   * super.match0 instead of this class. pc stores the argument count, 0 here.
   */
  public int match0(ModuleMethod method, CallContext context) {
    switch (method.selector) {
      case 17:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 27:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 29:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 30:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 31:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 32:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 33:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 34:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 35:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 37:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 38:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 39:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 40:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 41:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 43:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 44:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 45:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 46:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 47:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 48:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 49:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 50:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 51:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 52:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 53:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 54:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 55:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 56:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 57:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 58:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 60:
        context.proc = method;
        context.pc = 0;
        return 0;
    }
    // Any zero-argument selector not listed is left to the superclass to accept or reject.
    return super.match0(method, context);
  }

  /**
   * Split into two switches: the first holds selectors whose argument must be a Symbol, the second
   * holds those that accept any object, except 13. On rejection the context is not written, so a
   * failed match leaves it as it was.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context) {
    switch (method.selector) {
      case 4:
        if (arg instanceof Symbol) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        // Nonzero result rejects the call because the argument is not a Symbol; value1, proc and
        // pc stay untouched.
        return -786431;
      case 6:
        if (arg instanceof Symbol) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        return -786431;
    }
    // Reached only for selectors other than 4 and 6, because both of those cases return above.
    switch (method.selector) {
      case 1:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 2:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 11:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 13:
        // Unlike the other cases in this switch, 13 accepts only a Throwable argument.
        if (arg instanceof Throwable) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        return -786431;
      case 28:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 36:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 42:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 59:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
    }
    // Single-argument selectors not listed, such as 3 or 14, are handed to the superclass.
    return super.match1(method, arg, context);
  }

  /**
   * The Symbol casts for 4 and 6 repeat the check in match1 because apply1 can also be called
   * directly. A ClassCastException becomes a WrongType naming the Scheme procedure and argument
   * position 1. Every throwable, checked or not, leaves through rethrow, so apply1 needs no throws
   * clause.
   */
  public Object apply1(ModuleMethod method, Object arg) {
    try {
      switch (method.selector) {
        case 4:
          Symbol lookupSymbol;
          try {
            lookupSymbol = (Symbol)arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
          }
          // Selector 4 also appears in apply2 with a second argument, so the same procedure can be
          // called with one or two arguments.
          return this.$main.lookupInFormEnvironment(lookupSymbol);
        case 6:
          Symbol boundSymbol;
          try {
            boundSymbol = (Symbol)arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
          }
          // The Java boolean is boxed into the shared Boolean constants so callers can compare the
          // result by reference.
          return this.$main.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      // These selectors pass the argument through without a cast, so any type checks are left to
      // the form methods they call.
      switch (method.selector) {
        case 1:
          return this.$main.getSimpleName(arg);
        case 2:
          this.$main.androidLogForm(arg);
          return Values.empty;
        case 11:
          this.$main.addToFormDoAfterCreation(arg);
          return Values.empty;
        case 12:
          this.$main.sendError(arg);
          return Values.empty;
        case 13:
          this.$main.processException(arg);
          return Values.empty;
        case 28:
          return this.$main.Screen7$MenuItemSelected(arg);
        case 36:
          return this.$main.Web_Viewer1$ProgressChanged(arg);
        case 42:
          return this.$main.Facebook_Banner1$Error(arg);
        case 59:
          return this.$main.Facebook_Interstitial1$Error(arg);
      }
      // Selectors outside both switches go to the superclass inside the same try, so its errors
      // also pass through rethrow.
      return super.apply1(method, arg);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Only the first argument of 3, 4 and 7 is cast to Symbol; the second argument is always passed
   * through unchecked. Failures produce WrongType with position 1.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    try {
      switch (method.selector) {
        case 3:
          Symbol formSymbol;
          try {
            formSymbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          this.$main.addToFormEnvironment(formSymbol, arg2);
          return Values.empty;
        case 4:
          Symbol lookupSymbol;
          try {
            lookupSymbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
        case 7:
          Symbol globalSymbol;
          try {
            globalSymbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
          return Values.empty;
      }
      // 8, 10, 16 and 26 take both arguments as plain objects, which matches match2 accepting them
      // without checks.
      switch (method.selector) {
        case 8:
          this.$main.addToEvents(arg1, arg2);
          return Values.empty;
        case 10:
          this.$main.addToGlobalVars(arg1, arg2);
          return Values.empty;
        case 16:
          return this.$main.lookupHandler(arg1, arg2);
        case 26:
          return this.$main.Screen7$TitleBarIconSelected(arg1, arg2);
      }
      return super.apply2(method, arg1, arg2);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Mirrors apply2: 3, 4 and 7 need a Symbol first argument and reject anything else before
   * writing the context. The others store both values and set pc to 2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    switch (method.selector) {
      case 3:
        if (arg1 instanceof Symbol) {
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        }
        return -786431;
      case 4:
        if (arg1 instanceof Symbol) {
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        }
        return -786431;
      case 7:
        if (arg1 instanceof Symbol) {
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        }
        return -786431;
      case 8:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 10:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 16:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 26:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
    }
    return super.match2(method, arg1, arg2, context);
  }

  /**
   * Selector 14 casts all four arguments in order and stops at the first that fails, reporting
   * that argument's position in the WrongType. Selector 15 casts three of them and turns the third
   * into a boolean.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      switch (method.selector) {
        case 14:
          Component component;
          try {
            component = (Component)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String)arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String)arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[])arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        case 15:
          Component genericComponent;
          try {
            genericComponent = (Component)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }
          String genericEventName;
          try {
            genericEventName = (String)arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }
          // Compares by reference, so only the Boolean.FALSE constant counts as false; null, 0, or
          // a separately created false Boolean all give true.
          boolean notAlreadyHandled = arg3 != Boolean.FALSE;
          Object[] genericArgs;
          try {
            genericArgs = (Object[])arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }
          // dispatchGenericEvent returns nothing here, so Values.empty is returned.
          this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
          return Values.empty;
      }
      // Selector 9 is kept in its own switch because all four of its arguments go to
      // addToComponents as plain objects.
      switch (method.selector) {
        case 9:
          this.$main.addToComponents(arg1, arg2, arg3, arg4);
          return Values.empty;
      }
      return super.apply4(method, arg1, arg2, arg3, arg4);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Checks run left to right and write each value as soon as it passes. A failed match can
   * therefore leave earlier slots filled: for 14 with a Component, a String and then an Integer,
   * value1 and value2 are set, and -786429 is returned before value3 is written. The rejection
   * value differs with the argument that failed.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    switch (method.selector) {
      case 9:
        context.value1 = arg1;
        context.value2 = arg2;
        context.value3 = arg3;
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 14:
        if (arg1 instanceof Component) {
          context.value1 = arg1;
          if (arg2 instanceof String) {
            context.value2 = arg2;
            if (arg3 instanceof String) {
              context.value3 = arg3;
              if (arg4 instanceof Object[]) {
                context.value4 = arg4;
                context.proc = method;
                context.pc = 4;
                return 0;
              }
              // Reached when only the fourth argument is not an Object[]; by this point the first
              // three values are already stored in the context.
              return -786428;
            }
            return -786429;
          }
          return -786430;
        }
        return -786431;
      case 15:
        if (arg1 instanceof Component) {
          context.value1 = arg1;
          if (arg2 instanceof String) {
            context.value2 = arg2;
            // For 15 the flag and the argument array are stored without a type check.
            context.value3 = arg3;
            context.value4 = arg4;
            context.proc = method;
            context.pc = 4;
            return 0;
          }
          return -786430;
        }
        return -786431;
    }
    // Four-argument selectors other than 9, 14 and 15 are left to the superclass.
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the throwable leaves as itself whatever its type, and callers need
    // not declare checked exceptions. The method never returns normally. Its RuntimeException
    // return type lets callers write throw rethrow(...), which tells the compiler that the branch
    // ends there.
    throw (T) thrown;
  }
}
