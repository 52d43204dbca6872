package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;

/** The function classes of the score.global namespace (brirarel/score/global.clj). */

/** What ns does: refers clojure.core and requires seesaw.core. */
final class global$loading__6812__auto____8310 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    return ((IFn)RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern(null, "seesaw.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class global$fn__8312 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.global")));
  }
}

/** Defines score-loaded! []: from now on every action made by a-if-score is enabled. */
final class global$fn__8314 extends AFunction {
  public Object invoke() {
    Var v = RT.var("director-musices.score.global", "score-loaded!");
    v.bindRoot(new AFunction() {
      public Object invoke() {
        global$a_if_score.loaded = true;
        for (Action a : global$a_if_score.ACTIONS) a.setEnabled(true);
        return null;
      }
    });
    return v;
  }
}

/** [& opts]: a seesaw.core/action made from opts, disabled until a score is loaded. */
final class global$a_if_score extends RestFn {
  static final Var ACTION = RT.var("seesaw.core", "action");
  static final List<Action> ACTIONS = new CopyOnWriteArrayList<>();
  static volatile boolean loaded = false;

  public int getRequiredArity() {
    return 0;
  }

  protected Object doInvoke(Object opts) {
    Action a = (Action)ACTION.applyTo(RT.seq(opts));
    a.setEnabled(loaded);
    ACTIONS.add(a);
    return a;
  }
}
