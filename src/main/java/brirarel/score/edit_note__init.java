/*
 * Sets up the Clojure namespace director-musices.score.edit-note from Java. The static block first
 * fills the static fields with interned vars, symbols and metadata maps, then calls load while
 * namespace and class-loader bindings are pushed. load switches the current namespace with in-ns
 * and runs the namespace's loading function. It then gives each of six vars its metadata and binds
 * its root to a new function object. load reads the fields, so __init0 must run first, and the
 * thread bindings are popped after load ends, even if it throws.
 */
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

public class edit_note__init {
   /**
    * Holds the var, not its value; load reads the root of clojure.core/in-ns each time it runs.
    */
   public static Var inNsVar;
   public static AFn editNoteNsSymbol;
   /**
    * Compared with the namespace symbol so that the transaction step is skipped only when the
    * namespace being loaded is clojure.core itself.
    */
   public static AFn clojureCoreSymbol;
   /**
    * Each Var field below is paired with the AFn field that follows it, which holds the metadata
    * map load attaches to that var before binding its root.
    */
   public static Var updateSegmentBangVar;
   public static AFn updateSegmentBangMeta;
   public static Var setEditNoteLocationVar;
   public static AFn setEditNoteLocationMeta;
   public static Var arrowComponentVar;
   public static AFn arrowComponentMeta;
   public static Var noteValueViewVar;
   public static AFn noteValueViewMeta;
   public static Var editNoteAddVar;
   public static AFn editNoteAddMeta;
   public static Var editNoteVar;
   public static AFn editNoteMeta;

   public static void load() {
      // Any throwable, checked or not, leaves load through rethrow unwrapped, so callers see the
      // original exception type.
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(editNoteNsSymbol);
         ((IFn)(new edit_note$loading__6812__auto____7917())).invoke();
         // With the symbols __init0 sets, the two differ, so the transaction runs when this
         // namespace loads.
         if (!editNoteNsSymbol.equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new edit_note$fn__8233());
         }

         // Metadata is set before bindRoot, so the var already carries its arglists and private
         // flag by the time it holds a function.
         Var v = updateSegmentBangVar;
         v.setMeta((IPersistentMap)updateSegmentBangMeta);
         v.bindRoot(new edit_note$update_segment_BANG_());
         v = setEditNoteLocationVar;
         v.setMeta((IPersistentMap)setEditNoteLocationMeta);
         v.bindRoot(new edit_note$set_edit_note_location());
         v = arrowComponentVar;
         v.setMeta((IPersistentMap)arrowComponentMeta);
         v.bindRoot(new edit_note$arrow_component());
         v = noteValueViewVar;
         v.setMeta((IPersistentMap)noteValueViewMeta);
         v.bindRoot(new edit_note$note_value_view());
         v = editNoteAddVar;
         v.setMeta((IPersistentMap)editNoteAddMeta);
         v.bindRoot(new edit_note$edit_note_add());
         v = editNoteVar;
         v.setMeta((IPersistentMap)editNoteMeta);
         v.bindRoot(new edit_note$edit_note());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Each metadata map is built from alternating key and value entries: arglists as a list holding
    * one argument vector, plus line, column and file. Four of the six maps also set private to
    * true; the maps for update-segment! and edit-note leave it out, so those two stay public.
    */
   public static void __init0() {
      inNsVar = RT.var("clojure.core", "in-ns");
      editNoteNsSymbol = Symbol.intern(null, "director-musices.score.edit-note");
      clojureCoreSymbol = Symbol.intern(null, "clojure.core");
      updateSegmentBangVar = RT.var("director-musices.score.edit-note", "update-segment!");
      updateSegmentBangMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "track-index"), Symbol.intern(null, "segment-index"), Symbol.intern(null, "old-segment"), Symbol.intern(null, "new-segment")))), RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
      setEditNoteLocationVar = RT.var("director-musices.score.edit-note", "set-edit-note-location");
      setEditNoteLocationMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "dialog"), Symbol.intern(null, "tc"), Symbol.intern(null, "evt"), Symbol.intern(null, "note")))), RT.keyword(null, "line"), 22, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
      arrowComponentVar = RT.var("director-musices.score.edit-note", "arrow-component");
      arrowComponentMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "border-color")))), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
      noteValueViewVar = RT.var("director-musices.score.edit-note", "note-value-view");
      noteValueViewMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "view-items"), Symbol.intern(null, "segment-atom"), Symbol.intern(null, "k"), Symbol.intern(null, "value"), Symbol.intern(null, "border-color")))), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
      editNoteAddVar = RT.var("director-musices.score.edit-note", "edit-note-add");
      editNoteAddMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "view-items"), Symbol.intern(null, "segment-atom"), Symbol.intern(null, "border-color")))), RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
      editNoteVar = RT.var("director-musices.score.edit-note", "edit-note");
      editNoteMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "tc"), Symbol.intern(null, "id"), Symbol.intern(null, "mouse-evt"), Symbol.intern(null, "reload-score")))), RT.keyword(null, "line"), 112, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "brirarel/score/edit_note.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public edit_note__init() {
   }

   static {
      // Fills the fields before anything reads them; load would otherwise find null vars and
      // symbols.
      __init0();
      // Pushes thread bindings for the current namespace and this class's loader, so the in-ns
      // call inside load changes only this thread's binding.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.edit_note__init").getClassLoader());

      try {
         load();
      } finally {
         // Runs even when load throws, which keeps the thread-binding stack balanced with the push
         // above.
         Var.popThreadBindings();
      }

   }
}
