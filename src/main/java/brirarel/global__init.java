package brirarel;

import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Class initialization loads the global namespace, which holds what the whole
 * program shares: native! sets the system look and feel.
 */
public class global__init {
  public static Var nativeBangVar = null;

  static {
    nativeBangVar = RT.var("director-musices.global", "native!");
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.global__init").getClassLoader());
    try {
      ((IFn)RT.var("clojure.core", "in-ns").getRawRoot()).invoke(Symbol.intern(null, "director-musices.global"));
      new global$loading__auto().invoke();
      LockingTransaction.runInTransaction(new global$fn__loaded());
      nativeBangVar.bindRoot(new global$native_BANG_());
    } catch(Exception e) {
      throw new RuntimeException(e);
    } finally {
      Var.popThreadBindings();
    }
  }
}
