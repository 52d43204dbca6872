/*
 * Loads the director-musices.menu Clojure namespace when this class is initialized, then installs
 * the namespace's functions, one macro and two prebuilt menus into their Vars. The static
 * initializer calls __init0 to intern every Var, keyword, symbol and metadata map into static
 * fields, then calls load with the namespace and class loader pushed as thread bindings. load
 * switches to the namespace, runs two setup functions, and then binds each Var in turn, setting
 * its metadata just before its root. The Edit and Help menus are built eagerly through
 * seesaw.core/menu and seesaw.core/action, so those Vars must have function roots before load
 * reaches them.
 */
package brirarel;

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

/**
 * Only static members; class initialization runs the whole load once per class loader that defines
 * this class, and any failure surfaces as an initialization error for the class.
 */
public class menu__init {
    /**
     * Each Var field below is paired with an AFn metadata map of the same stem, and load applies
     * the map before setting that Var's root.
     */
    public static Var inNsVar;
    public static AFn menuNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var reloadScoreVar;
    public static AFn reloadScoreMeta;
    public static Var fileMenuVar;
    public static AFn fileMenuMeta;
    public static Var runActionVar;
    public static AFn runActionMeta;
    public static Var editMenuVar;
    public static AFn editMenuMeta;
    public static Var seesawMenuVar;
    /**
     * Option keywords passed as alternating key and value arguments to seesaw.core/menu and
     * seesaw.core/action; they are shared by every menu built in load.
     */
    public static Keyword textKeyword;
    public static Keyword itemsKeyword;
    public static Var seesawActionVar;
    public static Keyword nameKeyword;
    public static Keyword handlerKeyword;
    public static Keyword separatorKeyword;
    public static Var helpMenuVar;
    public static AFn helpMenuMeta;
    /**
     * Vars from two other namespaces whose root values become the Log and Command Line handlers.
     */
    public static Var showLogFrameVar;
    public static Var commandLineShowVar;
    public static Var menubarVar;
    public static AFn menubarMeta;
    public static Var startPauseActionVar;
    public static AFn startPauseActionMeta;
    public static Var toolbarStarVar;
    public static AFn toolbarStarMeta;
    public static Var toolbarVar;
    public static AFn toolbarMeta;
    public static Var toolbarPanelVar;
    public static AFn toolbarPanelMeta;

    static {
        // Constants must be filled before load() runs, because load() dereferences every
        // field and would throw NullPointerException on any that is still null.
        __init0();
        // Uses this class's own loader, so the function classes created in load() resolve through
        // the same loader that loaded this class.
        // Pushes thread bindings, including the current namespace and the class loader. The
        // finally block pops them, so the binding stack stays balanced even when load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.menu__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Runs in a fixed order: switch namespace, run setup functions, then bind Vars top to bottom;
     * a later definition may rely on an earlier one already having its root.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(menuNsSymbol);
            ((IFn) new menu$loading__6812__auto____7425()).invoke();
            // Both symbols are fixed in __init0 as director-musices.menu and clojure.core, so they
            // never match and the transaction always runs.
            if (!menuNsSymbol.equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable) new menu$fn__10324());
            }

            // The single local v is reused for each Var; setMeta installs the map built in
            // __init0, and bindRoot then sets the value seen by threads that have no binding of
            // their own.
            Var v = reloadScoreVar;
            v.setMeta((IPersistentMap) reloadScoreMeta);
            v.bindRoot(new menu$reload_score());
            v = fileMenuVar;
            v.setMeta((IPersistentMap) fileMenuMeta);
            v.bindRoot(new menu$file_menu());
            v = runActionVar;
            v.setMeta((IPersistentMap) runActionMeta);
            v.bindRoot(new menu$run_action());
            // Marks run-action as a macro, so uses of it are expanded when code is compiled rather
            // than called at run time; its arglists in __init0 show one text argument followed by
            // any number of body forms.
            runActionVar.setMacro();
            v = editMenuVar;
            v.setMeta((IPersistentMap) editMenuMeta);
            // edit-menu is bound to a finished menu object, not a function, so the menu is built
            // once at load time and its metadata carries no arglists. The vector holds 19 items in
            // display order: 15 actions and 4 separator keywords that split them into groups of 4,
            // 2, 5, 2 and 2.
            v.bindRoot(
                    ((IFn) seesawMenuVar.getRawRoot()).invoke(textKeyword, "Edit", itemsKeyword,
                            RT.vector(((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Tempo", handlerKeyword,
                                    new menu$fn__10331()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Octave", handlerKeyword,
                                            new menu$fn__10337()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Meter", handlerKeyword,
                                            new menu$fn__10343()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Key", handlerKeyword,
                                            new menu$fn__10352()),
                                    separatorKeyword,
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Remove Parameter", handlerKeyword,
                                            new menu$fn__10359()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Remove all phrase marks",
                                            handlerKeyword, new menu$fn__10365()),
                                    separatorKeyword,
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Reset Soundlevel",
                                            handlerKeyword, new menu$fn__10372()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Reset Performance",
                                            handlerKeyword, new menu$fn__10377()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Rebar", handlerKeyword,
                                            new menu$fn__10382()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword,
                                            "Convert chord list to chord name", handlerKeyword,
                                            new menu$fn__10387()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Distribute phrase analysis",
                                            handlerKeyword, new menu$fn__10392()),
                                    separatorKeyword,
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Print all score vars",
                                            handlerKeyword, new menu$fn__10397()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Print all score vars round",
                                            handlerKeyword, new menu$fn__10399()),
                                    separatorKeyword,
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword,
                                            "Transpose from major to minor", handlerKeyword, new menu$fn__10401()),
                                    ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword,
                                            "Transpose from minor to major", handlerKeyword, new menu$fn__10406()))));
            // The items are passed as a Tuple rather than through RT.vector, giving four entries:
            // two actions, a separator and a third action.
            v = helpMenuVar;
            v.setMeta((IPersistentMap) helpMenuMeta);
            // The Log and Command Line handlers are the root values those Vars hold at this
            // moment, so a later redefinition of either Var does not change what the menu calls.
            v.bindRoot(((IFn) seesawMenuVar.getRawRoot()).invoke(textKeyword, "Help", itemsKeyword,
                    Tuple.create(
                            ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Log", handlerKeyword,
                                    showLogFrameVar.getRawRoot()),
                            ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Command Line", handlerKeyword,
                                    commandLineShowVar.getRawRoot()),
                            separatorKeyword,
                            ((IFn) seesawActionVar.getRawRoot()).invoke(nameKeyword, "Director-musices website", handlerKeyword,
                                    new menu$fn__10411()))));
            // From here on each Var gets a zero-argument function object as its root, matching the
            // single empty arglists entry in its metadata.
            v = menubarVar;
            v.setMeta((IPersistentMap) menubarMeta);
            v.bindRoot(new menu$menubar());
            v = startPauseActionVar;
            v.setMeta((IPersistentMap) startPauseActionMeta);
            v.bindRoot(new menu$start_pause_action());
            v = toolbarStarVar;
            v.setMeta((IPersistentMap) toolbarStarMeta);
            v.bindRoot(new menu$toolbar_STAR_());
            v = toolbarVar;
            v.setMeta((IPersistentMap) toolbarMeta);
            v.bindRoot(new menu$toolbar());
            v = toolbarPanelVar;
            v.setMeta((IPersistentMap) toolbarPanelMeta);
            v.bindRoot(new menu$toolbar_panel());
        } catch (Throwable t) {
            // Passes any failure through unchanged, including checked exceptions; rethrow never
            // returns, and its RuntimeException return type only lets this line be written as a
            // throw statement.
            throw rethrow(t);
        }
    }

    /**
     * Must finish before load, since load reads these fields without null checks. RT.var finds or
     * creates each namespace and Var by name, so calling it for director-musices.menu here ensures
     * the Var objects exist before any root is bound.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        // A null namespace argument gives an unqualified symbol, the form in-ns expects as the
        // namespace name.
        menuNsSymbol = Symbol.intern((String) null, "director-musices.menu");
        clojureCoreSymbol = Symbol.intern((String) null, "clojure.core");
        reloadScoreVar = RT.var("director-musices.menu", "reload-score");
        // An arglists list holding one empty vector marks a zero-argument function. Line 21,
        // column 1 of brirarel/menu.clj is where reload-score is defined.
        reloadScoreMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(21), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        fileMenuVar = RT.var("director-musices.menu", "file-menu");
        fileMenuMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(24), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        // The arglists vector (text & body) describes one required argument named text followed by
        // a rest argument named body.
        runActionVar = RT.var("director-musices.menu", "run-action");
        runActionMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "text"),
                        Symbol.intern((String) null, "&"), Symbol.intern((String) null, "body")) })),
                RT.keyword((String) null, "line"), Integer.valueOf(58), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        // No arglists key here or in helpMenuMeta, because edit-menu and help-menu hold menu
        // values rather than functions.
        editMenuVar = RT.var("director-musices.menu", "edit-menu");
        editMenuMeta = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(65), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        // Vars from seesaw.core; load reads their roots at call time, so these fields only resolve
        // names and do not require seesaw.core to be loaded yet.
        seesawMenuVar = RT.var("seesaw.core", "menu");
        textKeyword = RT.keyword((String) null, "text");
        itemsKeyword = RT.keyword((String) null, "items");
        seesawActionVar = RT.var("seesaw.core", "action");
        nameKeyword = RT.keyword((String) null, "name");
        handlerKeyword = RT.keyword((String) null, "handler");
        separatorKeyword = RT.keyword((String) null, "separator");
        helpMenuVar = RT.var("director-musices.menu", "help-menu");
        helpMenuMeta = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(146), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        // The Var objects are created now, but their roots are read only when load builds the Help
        // menu.
        showLogFrameVar = RT.var("director-musices.logging", "show-log-frame");
        commandLineShowVar = RT.var("director-musices.common-lisp.command-line", "show!");
        menubarVar = RT.var("director-musices.menu", "menubar");
        menubarMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(159), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        startPauseActionVar = RT.var("director-musices.menu", "start-pause-action");
        startPauseActionMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(165), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        toolbarStarVar = RT.var("director-musices.menu", "toolbar*");
        toolbarStarMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(201), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        toolbarVar = RT.var("director-musices.menu", "toolbar");
        toolbarMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(227), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        toolbarPanelVar = RT.var("director-musices.menu", "toolbar-panel");
        toolbarPanelMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(234), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates; at the call site T is inferred as RuntimeException, which frees
        // callers from declaring checked exceptions.
        throw (T) thrown;
    }
}
