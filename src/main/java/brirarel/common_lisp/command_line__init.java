/*
 * Loads the command-line namespace into the Clojure runtime when this class is initialized.
 * __init0 fills the static fields with Vars, symbols and metadata maps, and load then reads them
 * to switch into the namespace and bind each Var's root. Because load only reads what __init0
 * wrote, __init0 must run first. Loading creates a panel, then a Seesaw frame that holds it, and
 * binds init, show! and run-test to function objects.
 */
package brirarel.common_lisp;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class command_line__init {
  /**
   * Static fields are written once by __init0 and then read by load. Each name ending in Meta
   * holds the metadata map that load attaches to the matching Var.
   */
  public static Var inNsVar = null;
  public static AFn nsSymbol = null;
  public static AFn clojureCoreSymbol = null;
  public static Var clPanelVar = null;
  public static AFn clPanelMeta = null;
  public static Var migPanelVar = null;
  public static Var frameVar = null;
  public static AFn frameMeta = null;
  public static Var seesawFrameVar = null;
  public static Keyword contentKeyword = null;
  public static Keyword sizeKeyword = null;
  public static AFn frameSizeValue = null;
  public static Var initVar = null;
  public static AFn initMeta = null;
  public static Var showBangVar = null;
  public static AFn showBangMeta = null;
  public static Var runTestVar = null;
  public static AFn runTestMeta = null;
  
  static {
    __init0();
    // Pushes thread bindings for the current namespace and class loader, using this class's
    // loader. The Var.popThreadBindings in the finally block undoes them even when load throws, so
    // no stray bindings stay on the thread.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.common_lisp.command_line__init").getClassLoader());
    try {
      load();
    } finally {
      Var.popThreadBindings();
    }
  }
  
  public static void load() {
    try {
      /* ns director-musices.common-lisp.command-line */
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      ((IFn)new command_line$loading__6812__auto____7893()).invoke();
      /* transactional namespace setup, skipped for clojure.core */
      if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
        // nsSymbol is fixed in __init0 and differs from clojure.core, so this transaction runs on
        // every load.
        LockingTransaction.runInTransaction((Callable)new command_line$fn__7895());
      }
      /* def cl-panel */
      {
        Var clPanel = clPanelVar;
        // setMeta replaces the Var's metadata, so it is set before the root value is bound.
        clPanel.setMeta((IPersistentMap)clPanelMeta);
        // The panel is built by calling mig-panel with no arguments, once per class
        // initialization.
        clPanel.bindRoot(((IFn)migPanelVar.getRawRoot()).invoke());
      }
      /* def frame */
      {
        Var frame = frameVar;
        frame.setMeta((IPersistentMap)frameMeta);
        // The frame reads cl-panel's root here, so cl-panel must be bound above this block, or the
        // frame would be given an unbound value. The size argument is the vector [500 :by 500].
        frame.bindRoot(((IFn)seesawFrameVar.getRawRoot()).invoke(contentKeyword,clPanelVar.getRawRoot(),sizeKeyword,frameSizeValue));
      }
      /* defn init */
      {
        Var init = initVar;
        init.setMeta((IPersistentMap)initMeta);
        init.bindRoot(new command_line$init());
      }
      /* defn show! */
      {
        Var showBang = showBangVar;
        showBang.setMeta((IPersistentMap)showBangMeta);
        showBang.bindRoot(new command_line$show_BANG_());
      }
      /* defn run-test */
      {
        Var runTest = runTestVar;
        runTest.setMeta((IPersistentMap)runTestMeta);
        runTest.bindRoot(new command_line$run_test());
      }
    } catch(Throwable throwable) {
      // Any failure propagates unwrapped, including checked exceptions. Thrown from the static
      // initializer, a non-Error failure reaches the caller wrapped in
      // ExceptionInInitializerError.
      throw rethrow(throwable);
    }
  }
  
  public static void __init0() {
    inNsVar = (Var)RT.var("clojure.core","in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "director-musices.common-lisp.command-line");
    clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    clPanelVar = (Var)RT.var("director-musices.common-lisp.command-line","cl-panel");
    // The metadata maps record :line, :column and :file in brirarel/common_lisp/command_line.clj,
    // so tools can locate each definition.
    clPanelMeta = (AFn)RT.map(RT.keyword(null, "line"),9,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/command_line.clj");
    migPanelVar = (Var)RT.var("seesaw.mig","mig-panel");
    frameVar = (Var)RT.var("director-musices.common-lisp.command-line","frame");
    frameMeta = (AFn)RT.map(RT.keyword(null, "line"),10,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/command_line.clj");
    seesawFrameVar = (Var)RT.var("seesaw.core","frame");
    contentKeyword = (Keyword)RT.keyword(null, "content");
    sizeKeyword = (Keyword)RT.keyword(null, "size");
    frameSizeValue = (AFn)Tuple.create(Long.valueOf(500L),RT.keyword(null, "by"),Long.valueOf(500L));
    initVar = (Var)RT.var("director-musices.common-lisp.command-line","init");
    initMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),13,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/command_line.clj");
    showBangVar = (Var)RT.var("director-musices.common-lisp.command-line","show!");
    // The recorded arglist for show! is variadic, [& _].
    showBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "&"),Symbol.intern(null, "_")) })),RT.keyword(null, "line"),60,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/command_line.clj");
    runTestVar = (Var)RT.var("director-musices.common-lisp.command-line","run-test");
    runTestMeta = (AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),RT.keyword(null, "line"),65,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"brirarel/common_lisp/command_line.clj");
  }
  
  /**
   * The type parameter T is inferred as RuntimeException at the call site, so t is thrown without
   * being declared or wrapped. The method never returns normally. Its return type only lets a
   * caller write throw rethrow(t), so the branch ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
