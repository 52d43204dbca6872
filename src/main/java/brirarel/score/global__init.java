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
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__11;

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new global$loading__6812__auto____8310())).invoke();
         // Skipped only when the namespace being loaded is clojure.core.
         if (!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction(new global$fn__8312());
         }

         ((IFn)(new global$fn__8314())).invoke();
         Var v = const__3;
         IPersistentMap meta = (IPersistentMap)const__11;
         v.setMeta(meta);
         // The var's metadata is set just before this, so its root is never seen without arglists.
         v.bindRoot(new global$a_if_score());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "director-musices.score.global");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("director-musices.score.global", "a-if-score");
      // The single arglist "& opts" marks a-if-score as variadic: any number of arguments is
      // collected into opts.
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "opts")))), RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/global.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public global__init() {
   }

   static {
      // Fills the constants that load() reads; they are null before this runs.
      __init0();
      clojure.lang.Compiler.pushNSandLoader((ClassLoader)RT.classForName("brirarel.score.global__init").getClassLoader());

      try {
         load();
      } finally {
         // Restores the caller's namespace bindings even if load() fails.
         Var.popThreadBindings();
      }

   }
}
