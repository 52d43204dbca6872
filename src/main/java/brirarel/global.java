package brirarel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;

import javax.swing.UIManager;

/** The function classes of the global namespace (brirarel/global.clj). */

/** What ns does: refers clojure.core. */
final class global$loading__auto extends AFunction {
  public Object invoke() {
    return ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class global$fn__loaded extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.global")));
  }
}

/** []: sets the system look and feel, once; later calls do nothing. */
final class global$native_BANG_ extends AFunction {
  static boolean done = false;

  public synchronized Object invoke() {
    if (!done) {
      done = true;
      try {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (Exception e) {
        System.err.println("native!: " + e);
      }
    }
    return null;
  }
}
