/*
 * Sets up a Clojure namespace of score-handling functions when this class is initialized. The
 * static block fills the static fields first: __init0 and then __init1 intern the vars and symbols
 * and build one metadata map per var. It then pushes thread bindings, calls load, and pops the
 * bindings in a finally. load makes the namespace current, runs its loading function and an
 * optional transaction, then gives each var its metadata and a new function object as its root.
 * The fields are state shared by the init methods and load, so load only works after both init
 * methods have run.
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

/**
 * Nothing here runs until the JVM initializes the class, and the static block at the end does all
 * the work at that point.
 */
public class glue__init {
   /**
    * Var for in-ns in clojure.core; load invokes its root function with glueNs to switch the
    * current namespace.
    */
   public static Var inNs;
   /**
    * Unqualified symbol naming this namespace; load passes it to in-ns and compares it with
    * clojureCore.
    */
   public static AFn glueNs;
   public static AFn clojureCore;
   /**
    * Each Var field below is paired with a Meta field holding that var's metadata map; load reads
    * both of them, so a new var needs both fields, an init entry and a load entry.
    */
   public static Var loadActiveScoreFromFile;
   public static AFn loadActiveScoreFromFileMeta;
   public static Var loadActivePerformanceFromFile;
   public static AFn loadActivePerformanceFromFileMeta;
   public static Var saveScoreToPath;
   public static AFn saveScoreToPathMeta;
   public static Var savePdmToPath;
   public static AFn savePdmToPathMeta;
   public static Var loadActiveScoreFromMidiFile;
   public static AFn loadActiveScoreFromMidiFileMeta;
   public static Var saveMidiToPath;
   public static AFn saveMidiToPathMeta;
   public static Var getActiveScore;
   public static AFn getActiveScoreMeta;
   public static Var trackList;
   public static AFn trackListMeta;
   public static Var segmentList;
   public static AFn segmentListMeta;
   public static Var segment;
   public static AFn segmentMeta;
   public static Var valueToClj;
   public static AFn valueToCljMeta;
   public static Var cljToValue;
   public static AFn cljToValueMeta;
   public static Var segmentToMap;
   public static AFn segmentToMapMeta;
   public static Var mapToSegment;
   public static AFn mapToSegmentMeta;
   public static Var getTrack;
   public static AFn getTrackMeta;
   public static Var setSegmentParameter;
   public static AFn setSegmentParameterMeta;
   public static Var removeSegmentParameter;
   public static AFn removeSegmentParameterMeta;
   public static Var getSegment;
   public static AFn getSegmentMeta;
   public static Var setSegment;
   public static AFn setSegmentMeta;
   public static Var getTrackCount;
   public static AFn getTrackCountMeta;
   public static Var getDefinedSynths;
   public static AFn getDefinedSynthsMeta;
   /**
    * Its metadata map, unlike the others, carries a private flag.
    */
   public static Var propertyAcc;
   public static AFn propertyAccMeta;
   public static Var getTrackSynthProgramList;
   public static AFn getTrackSynthProgramListMeta;
   public static Var getCurrentSynth;
   public static AFn getCurrentSynthMeta;
   public static Var getTrackProperty;
   public static AFn getTrackPropertyMeta;
   public static Var setTrackProperty;
   public static AFn setTrackPropertyMeta;

   /**
    * Must run after __init0 and __init1, since every field it reads is null until they have run.
    */
   public static void load() {
      try {
         ((IFn)inNs.getRawRoot()).invoke(glueNs);
         ((IFn)(new glue$loading__6812__auto____7919())).invoke();
         // Symbols compare by namespace and name; with the two constants set in __init0 the names
         // differ, so the transaction runs.
         if(!((Symbol)glueNs).equals(clojureCore)) {
            // runInTransaction runs the callable inside an STM transaction and may retry it if a
            // ref conflict occurs.
            LockingTransaction.runInTransaction((Callable)new glue$fn__7921());
         }

         // Every var uses the same two-step pattern: setMeta replaces all of the var's metadata
         // with the prepared map, then bindRoot swaps in a fresh function object as its root
         // value.
         Var target = loadActiveScoreFromFile;
         target.setMeta((IPersistentMap)loadActiveScoreFromFileMeta);
         target.bindRoot(new glue$load_active_score_from_file());
         target = loadActivePerformanceFromFile;
         target.setMeta((IPersistentMap)loadActivePerformanceFromFileMeta);
         target.bindRoot(new glue$load_active_performance_from_file());
         target = saveScoreToPath;
         target.setMeta((IPersistentMap)saveScoreToPathMeta);
         target.bindRoot(new glue$save_score_to_path());
         target = savePdmToPath;
         target.setMeta((IPersistentMap)savePdmToPathMeta);
         target.bindRoot(new glue$save_pdm_to_path());
         target = loadActiveScoreFromMidiFile;
         target.setMeta((IPersistentMap)loadActiveScoreFromMidiFileMeta);
         target.bindRoot(new glue$load_active_score_from_midi_file());
         target = saveMidiToPath;
         target.setMeta((IPersistentMap)saveMidiToPathMeta);
         target.bindRoot(new glue$save_midi_to_path());
         // Its metadata gives it a single, empty arglist, so the bound function takes no
         // arguments.
         target = getActiveScore;
         target.setMeta((IPersistentMap)getActiveScoreMeta);
         target.bindRoot(new glue$get_active_score());
         target = trackList;
         target.setMeta((IPersistentMap)trackListMeta);
         target.bindRoot(new glue$track_list());
         target = segmentList;
         target.setMeta((IPersistentMap)segmentListMeta);
         target.bindRoot(new glue$segment_list());
         // Its arglist has two names, track-id and id.
         target = segment;
         target.setMeta((IPersistentMap)segmentMeta);
         target.bindRoot(new glue$segment());
         // valueToClj and cljToValue are bound next to each other, and each takes one argument
         // named v.
         target = valueToClj;
         target.setMeta((IPersistentMap)valueToCljMeta);
         target.bindRoot(new glue$value__GT_clj());
         target = cljToValue;
         target.setMeta((IPersistentMap)cljToValueMeta);
         target.bindRoot(new glue$clj__GT_value());
         target = segmentToMap;
         target.setMeta((IPersistentMap)segmentToMapMeta);
         target.bindRoot(new glue$segment__GT_map());
         target = mapToSegment;
         target.setMeta((IPersistentMap)mapToSegmentMeta);
         target.bindRoot(new glue$map__GT_segment());
         target = getTrack;
         target.setMeta((IPersistentMap)getTrackMeta);
         target.bindRoot(new glue$get_track());
         target = setSegmentParameter;
         target.setMeta((IPersistentMap)setSegmentParameterMeta);
         target.bindRoot(new glue$set_segment_parameter());
         target = removeSegmentParameter;
         target.setMeta((IPersistentMap)removeSegmentParameterMeta);
         target.bindRoot(new glue$remove_segment_parameter());
         target = getSegment;
         target.setMeta((IPersistentMap)getSegmentMeta);
         target.bindRoot(new glue$get_segment());
         target = setSegment;
         target.setMeta((IPersistentMap)setSegmentMeta);
         target.bindRoot(new glue$set_segment());
         target = getTrackCount;
         target.setMeta((IPersistentMap)getTrackCountMeta);
         target.bindRoot(new glue$get_track_count());
         target = getDefinedSynths;
         target.setMeta((IPersistentMap)getDefinedSynthsMeta);
         target.bindRoot(new glue$get_defined_synths());
         // The metadata set here marks this var private, but the var is still interned and bound
         // like the public ones.
         target = propertyAcc;
         target.setMeta((IPersistentMap)propertyAccMeta);
         target.bindRoot(new glue$property_acc());
         target = getTrackSynthProgramList;
         target.setMeta((IPersistentMap)getTrackSynthProgramListMeta);
         target.bindRoot(new glue$get_track_synth_program_list());
         target = getCurrentSynth;
         target.setMeta((IPersistentMap)getCurrentSynthMeta);
         target.bindRoot(new glue$get_current_synth());
         target = getTrackProperty;
         target.setMeta((IPersistentMap)getTrackPropertyMeta);
         target.bindRoot(new glue$get_track_property());
         // Last binding, so the setter only becomes callable after every other var in this
         // namespace has its root.
         target = setTrackProperty;
         target.setMeta((IPersistentMap)setTrackPropertyMeta);
         target.bindRoot(new glue$set_track_property());
      } catch (Throwable undeclared) {
         // Throws the original throwable unchanged. Because it escapes the static initializer, the
         // JVM reports a non-Error throwable as an ExceptionInInitializerError.
         throw rethrow(undeclared);
      }
   }

   /**
    * RT.var finds or creates the named namespace and interns the var in it, so all of these fields
    * hold live vars before load runs.
    */
   public static void __init0() {
      inNs = (Var)RT.var("clojure.core", "in-ns");
      // A null namespace argument makes an unqualified symbol, which in-ns needs.
      glueNs = (AFn)Symbol.intern((String)null, "director-musices.score.glue");
      clojureCore = (AFn)Symbol.intern((String)null, "clojure.core");
      loadActiveScoreFromFile = (Var)RT.var("director-musices.score.glue", "load-active-score-from-file");
      // Example map: :arglists is a list holding one vector [path], followed by :line, :column and
      // :file giving the source position. The keys are keywords built with a null namespace.
      loadActiveScoreFromFileMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(14), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      loadActivePerformanceFromFile = (Var)RT.var("director-musices.score.glue", "load-active-performance-from-file");
      loadActivePerformanceFromFileMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(19), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      saveScoreToPath = (Var)RT.var("director-musices.score.glue", "save-score-to-path");
      saveScoreToPathMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      savePdmToPath = (Var)RT.var("director-musices.score.glue", "save-pdm-to-path");
      savePdmToPathMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(26), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      loadActiveScoreFromMidiFile = (Var)RT.var("director-musices.score.glue", "load-active-score-from-midi-file");
      loadActiveScoreFromMidiFileMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(29), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      saveMidiToPath = (Var)RT.var("director-musices.score.glue", "save-midi-to-path");
      saveMidiToPathMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "path"))})), RT.keyword((String)null, "line"), Integer.valueOf(33), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getActiveScore = (Var)RT.var("director-musices.score.glue", "get-active-score");
      // Tuple.create() with no arguments gives an empty vector, which is the zero-argument
      // arglist.
      getActiveScoreMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), Integer.valueOf(36), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      trackList = (Var)RT.var("director-musices.score.glue", "track-list");
      trackListMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), Integer.valueOf(43), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      segmentList = (Var)RT.var("director-musices.score.glue", "segment-list");
      segmentListMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      segment = (Var)RT.var("director-musices.score.glue", "segment");
      segmentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-id"), Symbol.intern((String)null, "id"))})), RT.keyword((String)null, "line"), Integer.valueOf(48), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      valueToClj = (Var)RT.var("director-musices.score.glue", "value->clj");
      valueToCljMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "v"))})), RT.keyword((String)null, "line"), Integer.valueOf(52), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      cljToValue = (Var)RT.var("director-musices.score.glue", "clj->value");
      cljToValueMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "v"))})), RT.keyword((String)null, "line"), Integer.valueOf(58), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      segmentToMap = (Var)RT.var("director-musices.score.glue", "segment->map");
      segmentToMapMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "segment"))})), RT.keyword((String)null, "line"), Integer.valueOf(67), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      mapToSegment = (Var)RT.var("director-musices.score.glue", "map->segment");
      mapToSegmentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "m"))})), RT.keyword((String)null, "line"), Integer.valueOf(76), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getTrack = (Var)RT.var("director-musices.score.glue", "get-track");
      getTrackMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-index"))})), RT.keyword((String)null, "line"), Integer.valueOf(84), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      setSegmentParameter = (Var)RT.var("director-musices.score.glue", "set-segment-parameter");
      // The arglist vector here has four symbols: track-index, segment-index, k and v.
      setSegmentParameterMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-index"), Symbol.intern((String)null, "segment-index"), Symbol.intern((String)null, "k"), Symbol.intern((String)null, "v"))})), RT.keyword((String)null, "line"), Integer.valueOf(99), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      removeSegmentParameter = (Var)RT.var("director-musices.score.glue", "remove-segment-parameter");
      removeSegmentParameterMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-index"), Symbol.intern((String)null, "segment-index"), Symbol.intern((String)null, "k"))})), RT.keyword((String)null, "line"), Integer.valueOf(104), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getSegment = (Var)RT.var("director-musices.score.glue", "get-segment");
      getSegmentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-index"), Symbol.intern((String)null, "segment-index"))})), RT.keyword((String)null, "line"), Integer.valueOf(109), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      setSegment = (Var)RT.var("director-musices.score.glue", "set-segment");
      setSegmentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "track-index"), Symbol.intern((String)null, "segment-index"), Symbol.intern((String)null, "segment"))})), RT.keyword((String)null, "line"), Integer.valueOf(112), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getTrackCount = (Var)RT.var("director-musices.score.glue", "get-track-count");
      getTrackCountMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), Integer.valueOf(116), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getDefinedSynths = (Var)RT.var("director-musices.score.glue", "get-defined-synths");
      getDefinedSynthsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), Integer.valueOf(119), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      propertyAcc = (Var)RT.var("director-musices.score.glue", "property-acc");
      // :private true comes before :arglists in this map; a map's contents do not depend on key
      // order.
      propertyAccMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "property"))})), RT.keyword((String)null, "line"), Integer.valueOf(122), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      // This var is interned here, but its metadata is built in __init1, so the var and its
      // metadata are split across the two init methods.
      getTrackSynthProgramList = (Var)RT.var("director-musices.score.glue", "get-track-synth-program-list");
   }

   /**
    * Finishes the field set-up that __init0 began. The static block calls it second, so
    * getTrackSynthProgramList already exists when its metadata is built here.
    */
   public static void __init1() {
      getTrackSynthProgramListMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "id"))})), RT.keyword((String)null, "line"), Integer.valueOf(125), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getCurrentSynth = (Var)RT.var("director-musices.score.glue", "get-current-synth");
      getCurrentSynthMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "id"))})), RT.keyword((String)null, "line"), Integer.valueOf(130), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      getTrackProperty = (Var)RT.var("director-musices.score.glue", "get-track-property");
      getTrackPropertyMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "property"))})), RT.keyword((String)null, "line"), Integer.valueOf(142), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
      setTrackProperty = (Var)RT.var("director-musices.score.glue", "set-track-property");
      setTrackPropertyMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "property"), Symbol.intern((String)null, "value"))})), RT.keyword((String)null, "line"), Integer.valueOf(157), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "brirarel/score/glue.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call in load, T is inferred as RuntimeException, so load needs no throws clause.
      // The cast is erased at run time, so the thrown object is the original one. The method never
      // returns, and its return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }

   static {
      // Both init methods must come before load, which dereferences every field they set.
      __init0();
      __init1();
      // Pushes thread bindings, including the current namespace and this class's loader. in-ns can
      // only change the namespace while it is thread-bound, and that change stays on this thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.score.glue__init").getClassLoader());

      try {
         load();
      } finally {
         // Pops the single frame pushed above, even when load throws, so no binding leaks to the
         // calling thread.
         Var.popThreadBindings();
      }

   }
}
