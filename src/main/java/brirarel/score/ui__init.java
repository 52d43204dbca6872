/*
 * Class initialization makes director-musices.score.ui the current namespace, runs its loading
 * function and then ui$fn__loaded inside a ref transaction, and binds the root of five vars to new
 * function objects. Any exception is rethrown wrapped in a RuntimeException.
 */
package brirarel.score;

import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Class initialization loads the score view namespace: score-view, reload-score, reload-later!,
 * and the track component (track-component, note-at).
 */
public class ui__init {
  static {
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.ui__init").getClassLoader());
    try {
      ((IFn)RT.var("clojure.core", "in-ns").getRawRoot()).invoke(Symbol.intern(null, "director-musices.score.ui"));
      new ui$loading__auto().invoke();
      LockingTransaction.runInTransaction(new ui$fn__loaded());
      RT.var("director-musices.score.ui", "track-component").bindRoot(new ui$track_component());
      RT.var("director-musices.score.ui", "note-at").bindRoot(new ui$note_at());
      RT.var("director-musices.score.ui", "score-view").bindRoot(new ui$score_view());
      RT.var("director-musices.score.ui", "reload-later!").bindRoot(new ui$reload_later_BANG_());
      RT.var("director-musices.score.ui", "reload-score").bindRoot(new ui$reload_score());
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      // Pops the namespace and class loader bindings pushed before the try, even when loading
      // fails.
      Var.popThreadBindings();
    }
  }
}
