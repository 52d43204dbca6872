/*
 * Registers the four functions of the director-musices.score.draw.parameter namespace when this
 * class is first initialised. The static block runs __init0 to fill the static fields, pushes
 * namespace and loader thread bindings, calls load, and then pops those bindings. load switches
 * the current namespace with in-ns and runs the loading function and a transaction. It then gives
 * each Var its metadata map and binds the Var's root to a new function object. __init0 writes the
 * shared static fields and load reads them, so __init0 has to run first.
 */
package brirarel.score.draw;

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

public class parameter__init {
    /**
     * Holds clojure.core/in-ns; load calls its root value to make nsSymbol the current namespace.
     */
    public static Var inNsVar;
    /**
     * Unqualified symbol naming the target namespace, compared with clojureCoreSymbol before the
     * transaction step.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Each Var field is paired with the metadata map declared after it; load installs the map and
     * then binds a function as the root.
     */
    public static Var drawPropertiesVar;
    public static AFn drawPropertiesMeta;
    public static Var paintVar;
    public static AFn paintMeta;
    public static Var parameterComponentVar;
    public static AFn parameterComponentMeta;
    public static Var getViewVar;
    public static AFn getViewMeta;

    public static void load() {
        // getRawRoot reads the Var's root value directly and ignores any thread binding of in-ns.
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new parameter$loading__6812__auto____8495()).invoke();
            // __init0 gives the two symbols different names, so this test passes and the
            // transaction runs; the guard skips it only when the namespace is clojure.core itself.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                // runInTransaction executes the callable inside a ref transaction, and the
                // callable may run more than once if the transaction retries.
                LockingTransaction.runInTransaction((java.util.concurrent.Callable) new parameter$fn__8497());
            }
            {
                Var var = drawPropertiesVar;
                // Metadata goes on before the root is bound, so the arglists and source position
                // are already present when the function becomes the Var's value.
                var.setMeta((IPersistentMap) drawPropertiesMeta);
                // bindRoot replaces the root value that every thread without its own binding sees.
                var.bindRoot(new parameter$draw_properties());
            }
            {
                Var var = paintVar;
                var.setMeta((IPersistentMap) paintMeta);
                var.bindRoot(new parameter$paint());
            }
            {
                Var var = parameterComponentVar;
                var.setMeta((IPersistentMap) parameterComponentMeta);
                var.bindRoot(new parameter$parameter_component());
            }
            {
                Var var = getViewVar;
                var.setMeta((IPersistentMap) getViewMeta);
                var.bindRoot(new parameter$get_view());
            }
        } catch (Throwable t) {
            // rethrow never returns normally, so this throw only ends the block for Java's flow
            // checks; the original throwable, checked or not, propagates without being wrapped.
            throw rethrow(t);
        }
    }

    static {
        // load dereferences the static fields, so they must be filled first; a null Var here would
        // fail with a NullPointerException.
        __init0();
        // Pushes thread bindings for the current namespace and this class's loader, so the in-ns
        // call in load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.draw.parameter__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs in finally, so the pushed bindings are removed even when load throws.
            Var.popThreadBindings();
        }
    }

    public parameter__init() {
    }

    /**
     * RT.var interns each Var and creates the namespace if it does not exist yet; every metadata
     * map carries the keys :arglists, :line, :column and :file.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "director-musices.score.draw.parameter");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");

        {
            drawPropertiesVar = (Var) RT.var("director-musices.score.draw.parameter", "draw-properties");
            // The arglists value is a list holding one vector of parameter symbols, here g and
            // state, which describes a single two-argument arity.
            drawPropertiesMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "g"),
                                                                 Symbol.intern((String) null, "state")))),
                                           RT.keyword((String) null, "line"), 5,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/parameter.clj");
        }

        {
            paintVar = (Var) RT.var("director-musices.score.draw.parameter", "paint");
            paintMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "c"),
                                                                 Symbol.intern((String) null, "g"),
                                                                 Symbol.intern((String) null, "state")))),
                                           RT.keyword((String) null, "line"), 20,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/parameter.clj");
        }

        {
            parameterComponentVar = (Var) RT.var("director-musices.score.draw.parameter",
                                                                          "parameter-component");
            // The symbol & followed by a map with :as opts describes a variadic signature whose
            // trailing key-value arguments are collected into a map named opts.
            parameterComponentMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "track-component"),
                                                                 Symbol.intern((String) null, "parameter"),
                                                                 Symbol.intern((String) null, "&"),
                                                                 RT.map(RT.keyword((String) null, "as"),
                                                                        Symbol.intern((String) null, "opts"))))),
                                           RT.keyword((String) null, "line"), 33,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/parameter.clj");
        }

        {
            getViewVar = (Var) RT.var("director-musices.score.draw.parameter",
                                                                  "get-view");
            getViewMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "pc")))),
                                           RT.keyword((String) null, "line"), 48,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/parameter.clj");
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so nothing is converted and the throwable leaves
        // with its own runtime type.
        throw (T) t;
    }
}
