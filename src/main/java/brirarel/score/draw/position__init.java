/*
 * Registers the six functions of the director-musices.score.draw.position namespace when this
 * class is first initialised. The static block first calls __init0, which interns every Var and
 * builds a metadata map for each one with its argument list and source position. It then pushes
 * thread bindings for the namespace and class loader and calls load. load enters the namespace,
 * runs the loading function and a transaction, and then binds each Var's root to a fresh function
 * object after setting its metadata. The static fields carry the Vars and maps from __init0 to
 * load, so the two must run in that order.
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

public class position__init {
    /**
     * Root of this Var is the in-ns function that load uses to switch the current namespace.
     */
    public static Var inNsVar;
    /**
     * Target namespace symbol; it has no namespace part because Symbol.intern receives null.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Each Var below is matched with the metadata map on the following field, and the pairs are
     * installed in the same order they are declared.
     */
    public static Var paintVar;
    public static AFn paintMeta;
    public static Var positionComponentVar;
    public static AFn positionComponentMeta;
    public static Var getViewVar;
    public static AFn getViewMeta;
    public static Var setPositionIndicatorVar;
    public static AFn setPositionIndicatorMeta;
    public static Var drawPositionTicksVar;
    public static AFn drawPositionTicksMeta;
    public static Var positionSetterComponentVar;
    public static AFn positionSetterComponentMeta;

    /**
     * load expects __init0 to have run, because every field it reads would otherwise be null.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new position$loading__6812__auto____8634()).invoke();
            // The names set in __init0 differ, so the test passes and the transaction runs; only
            // clojure.core itself would skip it.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                // The callable runs inside a ref transaction and can be re-executed if the
                // transaction retries.
                LockingTransaction.runInTransaction((java.util.concurrent.Callable) new position$fn__8636());
            }
            {
                // The blocks run in sequence; if one throws, the Vars after it keep no root and
                // the throwable reaches the static initializer through rethrow.
                Var var = paintVar;
                var.setMeta((IPersistentMap) paintMeta);
                // A new function instance becomes the root, visible to every thread that has no
                // dynamic binding of paint.
                var.bindRoot(new position$paint());
            }
            {
                Var var = positionComponentVar;
                var.setMeta((IPersistentMap) positionComponentMeta);
                var.bindRoot(new position$position_component());
            }
            {
                Var var = getViewVar;
                var.setMeta((IPersistentMap) getViewMeta);
                var.bindRoot(new position$get_view());
            }
            {
                Var var = setPositionIndicatorVar;
                var.setMeta((IPersistentMap) setPositionIndicatorMeta);
                // Metadata was set just above, so set-position-indicator already carries its
                // arglists when its root becomes callable.
                var.bindRoot(new position$set_position_indicator());
            }
            {
                Var var = drawPositionTicksVar;
                var.setMeta((IPersistentMap) drawPositionTicksMeta);
                var.bindRoot(new position$draw_position_ticks());
            }
            {
                Var var = positionSetterComponentVar;
                var.setMeta((IPersistentMap) positionSetterComponentMeta);
                var.bindRoot(new position$position_setter_component());
            }
        } catch (Throwable t) {
            // rethrow never returns, so the throwable propagates with its original type and is not
            // wrapped in a RuntimeException.
            throw rethrow(t);
        }
    }

    static {
        // Fills the fields before anything else, because load dereferences each Var and metadata
        // map.
        __init0();
        // Pushes bindings for the current namespace and this class's loader; they must be paired
        // with the pop in the finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.draw.position__init").getClassLoader());
        try {
            load();
        } finally {
            // Executes even when load throws, so the thread's namespace and loader bindings go
            // back to their earlier values.
            Var.popThreadBindings();
        }
    }

    public position__init() {
    }

    public static void __init0() {
        // RT.var interns the Var in the given namespace and creates that namespace if it is
        // missing.
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "director-musices.score.draw.position");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");

        {
            // RT.var qualifies the name by namespace, so this paint Var is separate from the paint
            // Var of the parameter namespace.
            paintVar = (Var) RT.var("director-musices.score.draw.position", "paint");
            // One vector of four symbols, this, position, track-component and g, describes a
            // single four-argument arity.
            paintMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "this"),
                                                                 Symbol.intern((String) null, "position"),
                                                                 Symbol.intern((String) null, "track-component"),
                                                                 Symbol.intern((String) null, "g")))),
                                           RT.keyword((String) null, "line"), 9,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }

        {
            positionComponentVar = (Var) RT.var("director-musices.score.draw.position",
                                                                           "position-component");
            // Single-element vector: position-component takes only track-component.
            positionComponentMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "track-component")))),
                                           RT.keyword((String) null, "line"), 25,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }

        {
            getViewVar = (Var) RT.var("director-musices.score.draw.position", "get-view");
            getViewMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "pc")))),
                                           RT.keyword((String) null, "line"), 36,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }

        {
            setPositionIndicatorVar = (Var) RT.var("director-musices.score.draw.position",
                                                                               "set-position-indicator");
            // set-position-indicator takes pc and position, two arguments in one arity.
            setPositionIndicatorMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "pc"),
                                                                 Symbol.intern((String) null, "position")))),
                                           RT.keyword((String) null, "line"), 38,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }

        {
            drawPositionTicksVar = (Var) RT.var("director-musices.score.draw.position",
                                                                           "draw-position-ticks");
            // draw-position-ticks takes g, x-info and track-component in that order.
            drawPositionTicksMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "g"),
                                                                 Symbol.intern((String) null, "x-info"),
                                                                 Symbol.intern((String) null, "track-component")))),
                                           RT.keyword((String) null, "line"), 44,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }

        {
            positionSetterComponentVar = (Var) RT.var("director-musices.score.draw.position",
                                                                                 "position-setter-component");
            // A single three-argument arity with track-component, score-view and set-position.
            positionSetterComponentMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "track-component"),
                                                                 Symbol.intern((String) null, "score-view"),
                                                                 Symbol.intern((String) null, "set-position")))),
                                           RT.keyword((String) null, "line"), 62,
                                           RT.keyword((String) null, "column"), 1,
                                           RT.keyword((String) null, "file"),
                                           "brirarel/score/draw/position.clj");
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased, so no conversion occurs and the method always exits by
        // throwing its argument.
        throw (T) t;
    }
}
