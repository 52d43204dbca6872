/*
 * Sets up the Clojure namespace director-musices.score.global. The static block fills the fields,
 * pushes namespace and loader bindings, runs load and pops the bindings. load enters the namespace
 * and runs its loading function. It runs a transaction function unless the namespace is
 * clojure.core, then invokes one more function object before giving a-if-score its metadata and
 * root.
 */
package brirarel.score;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class global__init {
   public static Var inNsVar;
   public static AFn globalNsSymbol;
   public static AFn clojureCoreSymbol;
   public static Var aIfScoreVar;
   public static AFn aIfScoreMeta;

   public static void load() {
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(globalNsSymbol);
         ((IFn)(new global$loading__6812__auto____8310())).invoke();
         if (!globalNsSymbol.equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new global$fn__8312());
         }

         ((IFn)(new global$fn__8314())).invoke();
         Var v = aIfScoreVar;
         v.setMeta((IPersistentMap)aIfScoreMeta);
         v.bindRoot(new global$a_if_score());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      inNsVar = RT.var("clojure.core", "in-ns");
      globalNsSymbol = Symbol.intern(null, "director-musices.score.global");
      clojureCoreSymbol = Symbol.intern(null, "clojure.core");
      aIfScoreVar = RT.var("director-musices.score.global", "a-if-score");
      // The arglists vector holds & and opts, which records a variadic signature: all arguments
      // are collected into opts.
      aIfScoreMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "opts")))), RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/global.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public global__init() {
   }

   static {
      // Must come first because load reads the var and symbol fields set here.
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.global__init").getClassLoader());

      try {
         load();
      } finally {
         // Pops what pushNSandLoader pushed, even when load throws.
         Var.popThreadBindings();
      }

   }
}
