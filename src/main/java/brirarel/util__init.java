/*
 * Loads the util namespace of general helpers into the Clojure runtime when this class is
 * initialized. __init0 interns every Var and builds its metadata map into static fields. load then
 * enters the namespace, runs its loading hooks and binds each Var's root, mostly to function
 * objects. Two Vars, with-indeterminate-progress and thread, are then flagged as macros so later
 * code expands them at compile time. One anonymous top-level form runs between add-file-ending and
 * the first macro, so its place in the load order is kept. The fields are shared state that
 * __init0 must fill before load reads them.
 */
package brirarel;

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

public class util__init {
  /**
   * Fields come in Var and Meta pairs. __init0 writes them all once, and load attaches each Meta
   * map to its Var before binding the root.
   */
  public static Var inNsVar = null;
  public static AFn utilNsSymbol = null;
  public static AFn clojureCoreSymbol = null;
  public static Var findIVar = null;
  public static AFn findIMeta = null;
  public static Var addFileEndingVar = null;
  public static AFn addFileEndingMeta = null;
  public static Var withIndeterminateProgressVar = null;
  public static AFn withIndeterminateProgressMeta = null;
  public static Var centeredComponentVar = null;
  public static AFn centeredComponentMeta = null;
  public static Var threadVar = null;
  public static AFn threadMeta = null;
  public static Var tmpDirVar = null;
  public static AFn tmpDirMeta = null;
  public static Var watchFileVar = null;
  public static AFn watchFileMeta = null;
  public static Var startPanelVar = null;
  public static AFn startPanelMeta = null;
  public static Var openWebsiteVar = null;
  public static AFn openWebsiteMeta = null;
  public static Var defaultBackgroundVar = null;
  public static AFn defaultBackgroundMeta = null;
  public static Var configureButtonLabelVar = null;
  public static AFn configureButtonLabelMeta = null;
  public static Var buttonLabelVar = null;
  public static AFn buttonLabelMeta = null;
  public static Var scrollableVar = null;
  public static AFn scrollableMeta = null;
  
  static {
    __init0();
    // Pushes thread bindings for the current namespace and this class's loader. The finally block
    // below pops them whether load succeeds or throws.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.util__init").getClassLoader());
    try {
      load();
    } finally {
      Var.popThreadBindings();
    }
  }
  
  public static void load() {
    try {
      /* ns director-musices.util */
      ((IFn)inNsVar.getRawRoot()).invoke(utilNsSymbol);
      ((IFn)new util$loading__6812__auto____7429()).invoke();
      /* transactional namespace setup, skipped for clojure.core */
      if (!((Symbol)utilNsSymbol).equals(clojureCoreSymbol)) {
        // utilNsSymbol is fixed in __init0 and is never clojure.core, so this transaction runs on
        // every load.
        LockingTransaction.runInTransaction((Callable)new util$fn__7495());
      }
      /* defn find-i */
      {
        Var findI = findIVar;
        // setMeta replaces the whole metadata map, so it must come before any step that adds to
        // it, such as setMacro below.
        findI.setMeta((IPersistentMap)findIMeta);
        findI.bindRoot(new util$find_i());
      }
      /* defn add-file-ending */
      {
        Var addFileEnding = addFileEndingVar;
        addFileEnding.setMeta((IPersistentMap)addFileEndingMeta);
        addFileEnding.bindRoot(new util$add_file_ending());
      }
      ((IFn)new util$fn__7500()).invoke();
      /* defmacro with-indeterminate-progress */
      {
        Var withIndeterminateProgress = withIndeterminateProgressVar;
        withIndeterminateProgress.setMeta((IPersistentMap)withIndeterminateProgressMeta);
        // Binds the macro's expander function. Until setMacro runs on the next statement, the Var
        // would be treated as a plain function.
        withIndeterminateProgress.bindRoot(new util$with_indeterminate_progress());
      }
      ((Var)withIndeterminateProgressVar).setMacro();
      /* defn centered-component */
      {
        Var centeredComponent = centeredComponentVar;
        centeredComponent.setMeta((IPersistentMap)centeredComponentMeta);
        centeredComponent.bindRoot(new util$centered_component());
      }
      /* defmacro thread */
      {
        Var thread = threadVar;
        thread.setMeta((IPersistentMap)threadMeta);
        // Like with-indeterminate-progress, the thread Var first holds the expander as an ordinary
        // root value and becomes a macro only once setMacro runs next.
        thread.bindRoot(new util$thread());
      }
      ((Var)threadVar).setMacro();
      /* defn tmp-dir */
      {
        Var tmpDir = tmpDirVar;
        tmpDir.setMeta((IPersistentMap)tmpDirMeta);
        // The remaining blocks bind fresh function objects and read no other Var while loading, so
        // their relative order does not change what gets bound.
        tmpDir.bindRoot(new util$tmp_dir());
      }
      /* defn watch-file */
      {
        Var watchFile = watchFileVar;
        watchFile.setMeta((IPersistentMap)watchFileMeta);
        watchFile.bindRoot(new util$watch_file());
      }
      /* defn start-panel */
      {
        Var startPanel = startPanelVar;
        startPanel.setMeta((IPersistentMap)startPanelMeta);
        startPanel.bindRoot(new util$start_panel());
      }
      /* defn open-website */
      {
        Var openWebsite = openWebsiteVar;
        openWebsite.setMeta((IPersistentMap)openWebsiteMeta);
        openWebsite.bindRoot(new util$open_website());
      }
      /* defn default-background */
      {
        Var defaultBackground = defaultBackgroundVar;
        defaultBackground.setMeta((IPersistentMap)defaultBackgroundMeta);
        defaultBackground.bindRoot(new util$default_background());
      }
      /* defn configure-button-label */
      {
        Var configureButtonLabel = configureButtonLabelVar;
        configureButtonLabel.setMeta((IPersistentMap)configureButtonLabelMeta);
        configureButtonLabel.bindRoot(new util$configure_button_label());
      }
      /* defn button-label */
      {
        Var buttonLabel = buttonLabelVar;
        buttonLabel.setMeta((IPersistentMap)buttonLabelMeta);
        buttonLabel.bindRoot(new util$button_label());
      }
      /* defn scrollable */
      {
        Var scrollable = scrollableVar;
        scrollable.setMeta((IPersistentMap)scrollableMeta);
        scrollable.bindRoot(new util$scrollable());
      }
    } catch(Throwable throwable) {
      // Failures propagate unwrapped, checked ones included. Thrown from the static initializer, a
      // non-Error arrives wrapped in ExceptionInInitializerError, and the class stays unusable in
      // that class loader.
      throw rethrow(throwable);
    }
  }
  
  public static void __init0() {
    inNsVar = (Var)RT.var("clojure.core","in-ns");
    utilNsSymbol = (AFn)Symbol.intern(null, "director-musices.util");
    clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    // RT.var interns the Var in the named namespace, so the same Var object is returned to any
    // other code resolving director-musices.util/find-i.
    findIVar = (Var)RT.var("director-musices.util","find-i");
    // Each metadata map records :arglists, :line, :column and :file in brirarel/util.clj.
    // Only find-i also carries :doc.
    findIMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "value"),Symbol.intern(null, "coll")) })),RT.keyword(null, "doc"),"Find the index of value in coll",RT.keyword(null, "line"),11,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    addFileEndingVar = (Var)RT.var("director-musices.util","add-file-ending");
    addFileEndingMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "name"),Symbol.intern(null, "ending")) })),RT.keyword(null, "line"),26,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    withIndeterminateProgressVar = (Var)RT.var("director-musices.util","with-indeterminate-progress");
    withIndeterminateProgressMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "message"),Symbol.intern(null, "&"),Symbol.intern(null, "body")) })),RT.keyword(null, "line"),82,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    centeredComponentVar = (Var)RT.var("director-musices.util","centered-component");
    centeredComponentMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "c")) })),RT.keyword(null, "line"),90,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    threadVar = (Var)RT.var("director-musices.util","thread");
    // The variadic arglist [& body] records that thread takes any number of body forms.
    threadMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "&"),Symbol.intern(null, "body")) })),RT.keyword(null, "line"),93,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    tmpDirVar = (Var)RT.var("director-musices.util","tmp-dir");
    tmpDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),98,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    watchFileVar = (Var)RT.var("director-musices.util","watch-file");
    // The arglist [file on-change & [rate]] records that rate is optional. It is destructured from
    // the rest arguments, so calls may pass two or three values.
    watchFileMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "file"),Symbol.intern(null, "on-change"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "rate"))) })),RT.keyword(null, "line"),103,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    startPanelVar = (Var)RT.var("director-musices.util","start-panel");
    startPanelMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "label-text"),Symbol.intern(null, "items")) })),RT.keyword(null, "line"),118,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    openWebsiteVar = (Var)RT.var("director-musices.util","open-website");
    openWebsiteMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "url")) })),RT.keyword(null, "line"),128,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    defaultBackgroundVar = (Var)RT.var("director-musices.util","default-background");
    defaultBackgroundMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),132,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    configureButtonLabelVar = (Var)RT.var("director-musices.util","configure-button-label");
    configureButtonLabelMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "l"),Symbol.intern(null, "on-click")) })),RT.keyword(null, "line"),135,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    buttonLabelVar = (Var)RT.var("director-musices.util","button-label");
    // The arglist [on-click & options] records a required handler followed by any number of option
    // values.
    buttonLabelMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "on-click"),Symbol.intern(null, "&"),Symbol.intern(null, "options")) })),RT.keyword(null, "line"),149,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
    scrollableVar = (Var)RT.var("director-musices.util","scrollable");
    // Every map built in __init0 carries :line, :column and :file, so tools can locate each
    // definition.
    scrollableMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "component")) })),RT.keyword(null, "line"),153,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/util.clj");
  }
  
  /**
   * T is inferred as RuntimeException where it is called, letting a checked Throwable escape load
   * without a throws clause. The method never returns normally. Its return type lets callers write
   * throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
