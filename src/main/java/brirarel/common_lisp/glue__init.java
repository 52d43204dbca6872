/*
 * Loads the glue namespace into the Clojure runtime during static initialization of this class.
 * __init0 first interns the Vars and builds their metadata maps into static fields. load then
 * enters the namespace, runs its loading hooks and binds each Var's root in turn. Five Vars get
 * function objects: parsing and reading a paths file, and initializing, reloading and evaluating.
 * One private Var gets an atom that starts as false. The fields are shared state written by
 * __init0 and read by load, so the static block keeps that order.
 */
package brirarel.common_lisp;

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
import java.util.concurrent.Callable;

public class glue__init {
  public static Var inNsVar = null;
  public static AFn nsSymbol = null;
  public static AFn clojureCoreSymbol = null;
  /**
   * Each Var field has a matching Meta field holding the metadata map load attaches to it. atomVar
   * has none, because it is only read to build the dm-init? value.
   */
  public static Var parseDmPathsFileVar = null;
  public static AFn parseDmPathsFileMeta = null;
  public static Var readDmPathsFileVar = null;
  public static AFn readDmPathsFileMeta = null;
  public static Var dmInitAtomVar = null;
  public static AFn dmInitAtomMeta = null;
  public static Var atomVar = null;
  public static Var initDmVar = null;
  public static AFn initDmMeta = null;
  public static Var reloadDmVar = null;
  public static AFn reloadDmMeta = null;
  public static Var evalDmVar = null;
  public static AFn evalDmMeta = null;
  
  static {
    __init0();
    // Pushes namespace and class-loader thread bindings for the duration of load. The finally
    // block pops them even when load throws, so no stray bindings stay on the thread.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.common_lisp.glue__init").getClassLoader());
    try {
      load();
    } finally {
      Var.popThreadBindings();
    }
  }
  
  public static void load() {
    try {
      /* ns director-musices.common-lisp.glue */
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      ((IFn)new glue$loading__6812__auto____7654()).invoke();
      /* transactional namespace setup, skipped for clojure.core */
      if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
        // nsSymbol is fixed in __init0 and is never clojure.core, so this transaction always runs.
        LockingTransaction.runInTransaction((Callable)new glue$fn__7822());
      }
      /* defn parse-dm-paths-file */
      {
        Var parseDmPathsFile = parseDmPathsFileVar;
        // Metadata is set before the root is bound, because setMeta replaces any metadata already
        // on the Var.
        parseDmPathsFile.setMeta((IPersistentMap)parseDmPathsFileMeta);
        parseDmPathsFile.bindRoot(new glue$parse_dm_paths_file());
      }
      /* defn read-dm-paths-file */
      {
        Var readDmPathsFile = readDmPathsFileVar;
        readDmPathsFile.setMeta((IPersistentMap)readDmPathsFileMeta);
        readDmPathsFile.bindRoot(new glue$read_dm_paths_file());
      }
      /* def dm-init? */
      {
        Var dmInit = dmInitAtomVar;
        dmInit.setMeta((IPersistentMap)dmInitAtomMeta);
        // The flag's root is a fresh atom created from clojure.core's atom with initial value
        // false. Reloading this class rebinds the root to a new atom, so the flag resets to false.
        dmInit.bindRoot(((IFn)atomVar.getRawRoot()).invoke(Boolean.FALSE));
      }
      /* defn init-dm */
      {
        Var initDm = initDmVar;
        initDm.setMeta((IPersistentMap)initDmMeta);
        initDm.bindRoot(new glue$init_dm());
      }
      /* defn reload-dm */
      {
        Var reloadDm = reloadDmVar;
        reloadDm.setMeta((IPersistentMap)reloadDmMeta);
        reloadDm.bindRoot(new glue$reload_dm());
      }
      /* defn eval-dm */
      {
        Var evalDm = evalDmVar;
        evalDm.setMeta((IPersistentMap)evalDmMeta);
        evalDm.bindRoot(new glue$eval_dm());
      }
    } catch(Throwable throwable) {
      // Checked and unchecked failures both propagate as-is. From the static initializer, a
      // non-Error arrives wrapped in ExceptionInInitializerError.
      throw rethrow(throwable);
    }
  }
  
  public static void __init0() {
    inNsVar = (Var)RT.var("clojure.core","in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "director-musices.common-lisp.glue");
    clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    parseDmPathsFileVar = (Var)RT.var("director-musices.common-lisp.glue","parse-dm-paths-file");
    // Arglists are stored as a list of vectors. Here the single vector [s] documents one
    // parameter. It is descriptive metadata; the bound function object decides the real arities.
    parseDmPathsFileMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "s")) })),RT.keyword(null, "line"),11,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
    readDmPathsFileVar = (Var)RT.var("director-musices.common-lisp.glue","read-dm-paths-file");
    readDmPathsFileMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "path")) })),RT.keyword(null, "line"),21,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
    dmInitAtomVar = (Var)RT.var("director-musices.common-lisp.glue","dm-init?");
    // The :private flag means code in other namespaces cannot refer to dm-init? by ordinary symbol
    // resolution. There is no :arglists entry, since the value is an atom, not a function.
    dmInitAtomMeta = (AFn)RT.map(RT.keyword(null, "private"),Boolean.TRUE,RT.keyword(null, "line"),25,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
    atomVar = (Var)RT.var("clojure.core","atom");
    initDmVar = (Var)RT.var("director-musices.common-lisp.glue","init-dm");
    // An empty vector records a zero-argument arglist, as for reload-dm below.
    initDmMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),27,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
    reloadDmVar = (Var)RT.var("director-musices.common-lisp.glue","reload-dm");
    reloadDmMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),52,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
    evalDmVar = (Var)RT.var("director-musices.common-lisp.glue","eval-dm");
    evalDmMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "s")) })),RT.keyword(null, "line"),58,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/glue.clj");
  }
  
  /**
   * T is inferred as RuntimeException at the call site, so any Throwable is rethrown without being
   * declared. The method never returns normally. The return type only exists so callers can write
   * throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
