package brirarel;

import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Class initialization loads the logging namespace: from then on System.out and
 * System.err also write into the log, which show-log-frame shows. Load it before anything prints.
 */
public class logging__init {
  public static Var logVar = null;
  public static Var showLogFrameVar = null;

  static {
    logVar = RT.var("director-musices.logging", "log");
    showLogFrameVar = RT.var("director-musices.logging", "show-log-frame");
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.logging__init").getClassLoader());
    try {
      ((IFn)RT.var("clojure.core", "in-ns").getRawRoot()).invoke(Symbol.intern(null, "director-musices.logging"));
      new logging$loading__auto().invoke();
      LockingTransaction.runInTransaction(new logging$fn__loaded());
      logVar.bindRoot(new StringBuffer());
      new logging$fn__tee().invoke();
      showLogFrameVar.bindRoot(new logging$show_log_frame());
    } catch(Exception e) {
      throw new RuntimeException(e);
    } finally {
      Var.popThreadBindings();
    }
  }
}
