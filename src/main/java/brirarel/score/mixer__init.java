/*
 * Defines the Clojure namespace director-musices.score.mixer. The static initializer first fills
 * the constant fields in __init0, then runs load between a push and a pop of thread bindings. load
 * switches to the namespace and runs its loading function. It then gives five vars their metadata
 * and root values: mig, pan-updater, listen-and-set-property, mixer-view and mixer. Nearly all of
 * load reads the fields that __init0 sets, so __init0 must run first.
 */
package brirarel.score;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

public class mixer__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Var const__10;
public static Var const__11;
public static AFn const__15;
public static Var const__16;
public static AFn const__19;
public static Var const__20;
public static AFn const__23;
public static Var const__24;
public static AFn const__27;
/**
 * The steps run in order: enter the namespace, run its loading work, then set up each var. Each
 * var gets its metadata before its root value is bound.
 */
public static void load() {
try{((IFn)const__0.getRawRoot()).invoke(const__1);
new mixer$loading__6812__auto____8445().invoke();
// Symbol equality compares namespace and name, so the transaction is skipped only when the
// namespace is clojure.core itself.
if(!const__1.equals(const__2)) {
    clojure.lang.LockingTransaction.runInTransaction(new mixer$fn__8447());
}
const__3.setMeta((IPersistentMap)const__9);
// mig is bound to the value mig-panel holds right now. It does not track that var, so a later
// rebinding of seesaw.mig/mig-panel does not reach mig.
const__3.bindRoot(const__10.getRawRoot());
const__11.setMeta((IPersistentMap)const__15);
const__11.bindRoot(new mixer$pan_updater());
const__16.setMeta((IPersistentMap)const__19);
const__16.bindRoot(new mixer$listen_and_set_property());
const__20.setMeta((IPersistentMap)const__23);
const__20.bindRoot(new mixer$mixer_view());
const__24.setMeta((IPersistentMap)const__27);
const__24.bindRoot(new mixer$mixer());
}catch(Throwable throwable){
// sneakyThrow rethrows any Throwable without wrapping it, so load needs no throws clause.
throw Util.sneakyThrow(throwable);
}
}
public static void __init0() {
const__0 = (Var)RT.var("clojure.core", "in-ns");
const__1 = (AFn)Symbol.intern(null, "director-musices.score.mixer");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
const__3 = (Var)RT.var("director-musices.score.mixer", "mig");
const__9 = (AFn)RT.map(RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/mixer.clj");
const__10 = (Var)RT.var("seesaw.mig", "mig-panel");
const__11 = (Var)RT.var("director-musices.score.mixer", "pan-updater");
// The :arglists entry lists the parameter names, here pan and channel; :line, :column and :file
// point to the definition in mixer.clj.
const__15 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pan"), Symbol.intern(null, "channel"))})), RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/mixer.clj");
const__16 = (Var)RT.var("director-musices.score.mixer", "listen-and-set-property");
const__19 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "c"), Symbol.intern(null, "type"), Symbol.intern(null, "property"), Symbol.intern(null, "reload-later!"))})), RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/mixer.clj");
const__20 = (Var)RT.var("director-musices.score.mixer", "mixer-view");
const__23 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "reload-later!"))})), RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/mixer.clj");
const__24 = (Var)RT.var("director-musices.score.mixer", "mixer");
const__27 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "reload-later!"))})), RT.keyword(null, "line"), 111, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/mixer.clj");
}
static {
__init0();
clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.mixer__init").getClassLoader());
// The finally block pops the bindings even when load throws, so the push in the line above stays
// balanced.
try {load();} finally {clojure.lang.Var.popThreadBindings();}
}
}
