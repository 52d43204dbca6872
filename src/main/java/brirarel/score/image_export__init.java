/*
 * Sets up a Clojure namespace of image-export functions when this class is initialized. The static
 * block runs __init0 to intern the vars and build their metadata maps, pushes thread bindings,
 * then calls load and pops the bindings in a finally. load switches to the namespace, runs its
 * loading function and a transaction, then gives each of the four vars its metadata and binds its
 * root to a new function object.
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
import java.util.concurrent.Callable;

public class image_export__init {
   public static Var inNs;
   /**
    * Unqualified symbol that load passes to in-ns and compares with clojureCore.
    */
   public static AFn imageExportNs;
   public static AFn clojureCore;
   public static Var exportImage;
   public static AFn exportImageMeta;
   public static Var chooseAndExportImage;
   public static AFn chooseAndExportImageMeta;
   public static Var chooseAndExportGraphToImage;
   public static AFn chooseAndExportGraphToImageMeta;
   public static Var chooseAndExportTrackToImage;
   public static AFn chooseAndExportTrackToImageMeta;

   /**
    * Reads fields set by __init0, so it only works after that has run.
    */
   public static void load() {
      try {
         ((IFn)inNs.getRawRoot()).invoke(imageExportNs);
         ((IFn)(new image_export$loading__6812__auto____8354())).invoke();
         // The two symbol names differ, so with these constants the transaction always runs.
         if(!((Symbol)imageExportNs).equals(clojureCore)) {
            LockingTransaction.runInTransaction((Callable)new image_export$fn__8438());
         }

         Var target = exportImage;
         target.setMeta((IPersistentMap)exportImageMeta);
         target.bindRoot(new image_export$export_image());
         target = chooseAndExportImage;
         target.setMeta((IPersistentMap)chooseAndExportImageMeta);
         target.bindRoot(new image_export$choose_and_export_image());
         target = chooseAndExportGraphToImage;
         target.setMeta((IPersistentMap)chooseAndExportGraphToImageMeta);
         target.bindRoot(new image_export$choose_and_export_graph_to_image());
         target = chooseAndExportTrackToImage;
         target.setMeta((IPersistentMap)chooseAndExportTrackToImageMeta);
         target.bindRoot(new image_export$choose_and_export_track_to_image());
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static void __init0() {
      inNs = (Var)RT.var("clojure.core", "in-ns");
      imageExportNs = (AFn)Symbol.intern((String)null, "director-musices.score.image-export");
      clojureCore = (AFn)Symbol.intern((String)null, "clojure.core");
      exportImage = (Var)RT.var("director-musices.score.image-export", "export-image");
      // Two-entry arglist [image f], plus the source position of the definition.
      exportImageMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "image"), Symbol.intern((String)null, "f"))})), RT.keyword((String)null, "line"), Integer.valueOf(7), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/image_export.clj"});
      chooseAndExportImage = (Var)RT.var("director-musices.score.image-export", "choose-and-export-image");
      chooseAndExportImageMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "image"))})), RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/image_export.clj"});
      chooseAndExportGraphToImage = (Var)RT.var("director-musices.score.image-export", "choose-and-export-graph-to-image");
      chooseAndExportGraphToImageMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "gc"))})), RT.keyword((String)null, "line"), Integer.valueOf(18), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/image_export.clj"});
      chooseAndExportTrackToImage = (Var)RT.var("director-musices.score.image-export", "choose-and-export-track-to-image");
      chooseAndExportTrackToImageMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "tc"))})), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/image_export.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the original throwable escapes load
      // unwrapped.
      throw (T)thrown;
   }

   static {
      // This class needs only one init method before load reads the fields.
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.image_export__init").getClassLoader());

      try {
         load();
      } finally {
         // Undoes the push above even if load throws.
         Var.popThreadBindings();
      }

   }
}
