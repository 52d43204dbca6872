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
 * Defines the vars of the director-musices.menu namespace when this class is initialized: menus,
 * actions and toolbar functions.
 */
public class menu__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__22;
    public static Var const__23;
    public static Keyword const__24;
    public static Keyword const__25;
    public static Var const__26;
    public static Keyword const__27;
    public static Keyword const__28;
    public static Keyword const__29;
    public static Var const__30;
    public static AFn const__32;
    public static Var const__33;
    public static Var const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;
    public static Var const__51;
    public static AFn const__54;

    static {
        // Constants must be filled before load() runs, because load() dereferences every const__
        // field and would throw NullPointerException on any that is still null.
        __init0();
        // Uses this class's own loader, so the function classes created in load() resolve through
        // the same loader that loaded this class.
        ClassLoader loader = (ClassLoader) RT.classForName("brirarel.menu__init").getClassLoader();
        // Pushes thread bindings, including the current namespace and the class loader. The
        // finally block pops them, so the binding stack stays balanced even when load() throws.
        clojure.lang.Compiler.pushNSandLoader(loader);
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Switches to the director-musices.menu namespace first, so every var bound below belongs to
     * it. Each var gets its metadata before its root.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) ((IFn) new menu$loading__6812__auto____7425())).invoke();
            // The transaction runs only when the namespace being loaded is not clojure.core. With
            // the symbols set in __init0 that is always the case for this class.
            if (!(((Symbol) const__1).equals((Symbol) const__2))) {
                LockingTransaction.runInTransaction((Callable) new menu$fn__10324());
            }

            // Var root binding replaces any previous root, so reinitializing rebinds these vars in
            // place.
            Var v = const__3;
            v.setMeta((IPersistentMap) const__11);
            v.bindRoot(new menu$reload_score());
            v = const__12;
            v.setMeta((IPersistentMap) const__15);
            v.bindRoot(new menu$file_menu());
            v = const__16;
            v.setMeta((IPersistentMap) const__19);
            v.bindRoot(new menu$run_action());
            ((Var) const__16).setMacro();
            v = const__20;
            v.setMeta((IPersistentMap) const__22);
            // The Edit menu is built once, at load time, by seesaw.core/menu. The root is a menu
            // value, not a function, so seesaw.core must already be loaded. Each :separator
            // keyword between actions splits the items into groups.
            v.bindRoot(
                    ((IFn) ((IFn) const__23.getRawRoot())).invoke(const__24, "Edit", const__25,
                            RT.vector(((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Tempo", const__28,
                                    new menu$fn__10331()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Octave", const__28,
                                            new menu$fn__10337()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Meter", const__28,
                                            new menu$fn__10343()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Key", const__28,
                                            new menu$fn__10352()),
                                    const__29,
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Remove Parameter", const__28,
                                            new menu$fn__10359()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Remove all phrase marks",
                                            const__28, new menu$fn__10365()),
                                    const__29,
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Reset Soundlevel",
                                            const__28, new menu$fn__10372()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Reset Performance",
                                            const__28, new menu$fn__10377()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Rebar", const__28,
                                            new menu$fn__10382()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27,
                                            "Convert chord list to chord name", const__28,
                                            new menu$fn__10387()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Distribute phrase analysis",
                                            const__28, new menu$fn__10392()),
                                    const__29,
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Print all score vars",
                                            const__28, new menu$fn__10397()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27, "Print all score vars round",
                                            const__28, new menu$fn__10399()),
                                    const__29,
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27,
                                            "Transpose from major to minor", const__28, new menu$fn__10401()),
                                    ((IFn) ((IFn) const__26.getRawRoot())).invoke(const__27,
                                            "Transpose from minor to major", const__28, new menu$fn__10406()))));
            v = const__30;
            v.setMeta((IPersistentMap) const__32);
            // The Log and Command Line handlers take the current roots of their vars at load time.
            // Rebinding those vars later does not change these menu items, and their namespaces
            // must be loaded before this one.
            v.bindRoot(((IFn) ((IFn) const__23.getRawRoot())).invoke(const__24, "Help", const__25,
                    Tuple.create(
                            ((IFn) const__26.getRawRoot()).invoke(const__27, "Log", const__28,
                                    const__33.getRawRoot()),
                            ((IFn) const__26.getRawRoot()).invoke(const__27, "Command Line", const__28,
                                    const__34.getRawRoot()),
                            const__29,
                            ((IFn) const__26.getRawRoot()).invoke(const__27, "Director-musices website", const__28,
                                    new menu$fn__10411()))));
            v = const__35;
            v.setMeta((IPersistentMap) const__38);
            v.bindRoot(new menu$menubar());
            v = const__39;
            v.setMeta((IPersistentMap) const__42);
            v.bindRoot(new menu$start_pause_action());
            v = const__43;
            v.setMeta((IPersistentMap) const__46);
            v.bindRoot(new menu$toolbar_STAR_());
            v = const__47;
            v.setMeta((IPersistentMap) const__50);
            v.bindRoot(new menu$toolbar());
            v = const__51;
            v.setMeta((IPersistentMap) const__54);
            v.bindRoot(new menu$toolbar_panel());
        } catch (Throwable t) {
            // Passes any failure on unwrapped. The static initializer then fails, and the JVM
            // reports it as ExceptionInInitializerError or the Error itself.
            throw rethrow(t);
        }
    }

    /**
     * Only interns vars and builds metadata maps; nothing here is evaluated. RT.var creates the
     * namespace and the var if they do not exist yet.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern((String) null, "director-musices.menu");
        const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
        const__3 = (Var) RT.var("director-musices.menu", "reload-score");
        // An arglists list holding one empty vector marks a zero-argument function. Line 21,
        // column 1 of brirarel/menu.clj is where reload-score is defined.
        const__11 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(21), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__12 = (Var) RT.var("director-musices.menu", "file-menu");
        const__15 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(24), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__16 = (Var) RT.var("director-musices.menu", "run-action");
        const__19 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "text"),
                        Symbol.intern((String) null, "&"), Symbol.intern((String) null, "body")) })),
                RT.keyword((String) null, "line"), Integer.valueOf(58), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__20 = (Var) RT.var("director-musices.menu", "edit-menu");
        // No arglists here, since edit-menu holds a menu value rather than a function. The same
        // applies to help-menu at line 182.
        const__22 = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(65), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__23 = (Var) RT.var("seesaw.core", "menu");
        const__24 = (Keyword) RT.keyword((String) null, "text");
        const__25 = (Keyword) RT.keyword((String) null, "items");
        const__26 = (Var) RT.var("seesaw.core", "action");
        const__27 = (Keyword) RT.keyword((String) null, "name");
        const__28 = (Keyword) RT.keyword((String) null, "handler");
        const__29 = (Keyword) RT.keyword((String) null, "separator");
        const__30 = (Var) RT.var("director-musices.menu", "help-menu");
        const__32 = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(146), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__33 = (Var) RT.var("director-musices.logging", "show-log-frame");
        const__34 = (Var) RT.var("director-musices.common-lisp.command-line", "show!");
        const__35 = (Var) RT.var("director-musices.menu", "menubar");
        const__38 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(159), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__39 = (Var) RT.var("director-musices.menu", "start-pause-action");
        const__42 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(165), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__43 = (Var) RT.var("director-musices.menu", "toolbar*");
        const__46 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(201), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__47 = (Var) RT.var("director-musices.menu", "toolbar");
        const__50 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(227), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
        const__51 = (Var) RT.var("director-musices.menu", "toolbar-panel");
        const__54 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })),
                RT.keyword((String) null, "line"), Integer.valueOf(234), RT.keyword((String) null, "column"),
                Integer.valueOf(1), RT.keyword((String) null, "file"), "brirarel/menu.clj");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
