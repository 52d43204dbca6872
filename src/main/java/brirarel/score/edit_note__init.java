package brirarel.score;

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

/**
 * Class initialization loads the director-musices.score.edit-note namespace: the static block
 * fills the constants, then runs load(), so this happens once per class loader.
 */
public class edit_note__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__11;
   public static Var const__12;
   public static AFn const__16;
   public static Var const__17;
   public static AFn const__20;
   public static Var const__21;
   public static AFn const__24;
   public static Var const__25;
   public static AFn const__28;
   public static Var const__29;
   public static AFn const__32;

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new edit_note$loading__6812__auto____7917())).invoke();
         // The namespace symbol is compared with clojure.core, so this transaction is skipped only
         // when loading clojure.core itself.
         if (!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction(new edit_note$fn__8233());
         }

         // Each var gets its metadata (arglists, source line and, for the private ones, a private
         // flag) before its root is bound, so a reader of the var never sees the function without
         // its metadata.
         Var v = const__3;
         IPersistentMap meta = (IPersistentMap)const__11;
         v.setMeta(meta);
         // The order of these bindings follows the source lines 11, 22, 35, 47, 78 and 112
         // recorded in the metadata.
         v.bindRoot(new edit_note$update_segment_BANG_());
         v = const__12;
         meta = (IPersistentMap)const__16;
         v.setMeta(meta);
         v.bindRoot(new edit_note$set_edit_note_location());
         v = const__17;
         meta = (IPersistentMap)const__20;
         v.setMeta(meta);
         v.bindRoot(new edit_note$arrow_component());
         v = const__21;
         meta = (IPersistentMap)const__24;
         v.setMeta(meta);
         v.bindRoot(new edit_note$note_value_view());
         v = const__25;
         meta = (IPersistentMap)const__28;
         v.setMeta(meta);
         v.bindRoot(new edit_note$edit_note_add());
         v = const__29;
         meta = (IPersistentMap)const__32;
         v.setMeta(meta);
         v.bindRoot(new edit_note$edit_note());
      } catch (Throwable thrown) {
         // Checked throwables pass through unwrapped, so callers see the original exception type.
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // A null first argument gives a symbol with no namespace part.
      const__1 = (AFn)Symbol.intern((String)null, "director-musices.score.edit-note");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("director-musices.score.edit-note", "update-segment!");
      // The arglists entry is a list holding one argument vector, here the four arguments
      // track-index, segment-index, old-segment and new-segment.
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "track-index"), Symbol.intern((String)null, "segment-index"), Symbol.intern((String)null, "old-segment"), Symbol.intern((String)null, "new-segment")))), RT.keyword((String)null, "line"), 11, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
      const__12 = (Var)RT.var("director-musices.score.edit-note", "set-edit-note-location");
      const__16 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "dialog"), Symbol.intern((String)null, "tc"), Symbol.intern((String)null, "evt"), Symbol.intern((String)null, "note")))), RT.keyword((String)null, "line"), 22, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
      const__17 = (Var)RT.var("director-musices.score.edit-note", "arrow-component");
      const__20 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "border-color")))), RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
      const__21 = (Var)RT.var("director-musices.score.edit-note", "note-value-view");
      const__24 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "view-items"), Symbol.intern((String)null, "segment-atom"), Symbol.intern((String)null, "k"), Symbol.intern((String)null, "value"), Symbol.intern((String)null, "border-color")))), RT.keyword((String)null, "line"), 47, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
      const__25 = (Var)RT.var("director-musices.score.edit-note", "edit-note-add");
      const__28 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "view-items"), Symbol.intern((String)null, "segment-atom"), Symbol.intern((String)null, "border-color")))), RT.keyword((String)null, "line"), 78, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
      const__29 = (Var)RT.var("director-musices.score.edit-note", "edit-note");
      const__32 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "tc"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "mouse-evt"), Symbol.intern((String)null, "reload-score")))), RT.keyword((String)null, "line"), 112, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "brirarel/score/edit_note.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public edit_note__init() {
   }

   static {
      // Must run before load(), which reads every const field; until then they are all null.
      __init0();
      // Pushes thread bindings for the current namespace and class loader. The in-ns call inside
      // load() then changes only this thread's binding.
      clojure.lang.Compiler.pushNSandLoader((ClassLoader)RT.classForName("brirarel.score.edit_note__init").getClassLoader());

      try {
         load();
      } finally {
         // Runs even when load() throws, so the caller's namespace and loader bindings are always
         // restored.
         Var.popThreadBindings();
      }

   }
}
