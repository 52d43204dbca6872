/*
 * Loads the director-musices.player Clojure namespace when the class is initialised. It switches
 * to that namespace, runs director-musices.global/native!, then defines the namespace's vars one
 * by one, giving each a metadata map and then a root value. sequencer, transmitter, output-device,
 * receiver and position-listener hold atoms that start at nil, while most other vars are bound to
 * instances of the player$ classes or to memoized wrappers around them. initConstants must run
 * before load, because load reads every Var and metadata field that initConstants assigns. The
 * last steps fetch the memoized device listings and open the first sequencer and the first output
 * device found.
 */
package brirarel;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds, in public static fields, each Var this namespace defines or calls, plus the metadata map
 * attached to each defined Var; initConstants sets all of them once.
 */
public class player__init {
    /**
     * Resolved to clojure.core/in-ns; load calls its root first so that director-musices.player is
     * the current namespace before any definition.
     */
    public static Var inNsVar;
    /**
     * Interned without a namespace part; load compares it with clojureCoreSymbol by Symbol
     * equality, which checks both namespace and name.
     */
    public static AFn playerNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var nativeBangVar;
    public static Var sequencerVar;
    /**
     * Metadata maps like this one carry :line, :column and :file keys, and function vars also get
     * :arglists; load attaches each map with setMeta just before it binds the root.
     */
    public static AFn sequencerMeta;
    /**
     * clojure.core/atom, called with nil to make a fresh, separate atom for each state var.
     */
    public static Var atomVar;
    public static Var transmitterVar;
    public static AFn transmitterMeta;
    public static Var outputDeviceVar;
    public static AFn outputDeviceMeta;
    public static Var receiverVar;
    public static AFn receiverMeta;
    /**
     * clojure.core/add-watch, used once to attach a watch to the sequencer atom.
     */
    public static Var addWatchVar;
    public static Var sequencerReadyQMARKVar;
    public static AFn sequencerReadyQMARKMeta;
    public static Var getSequencerVar;
    public static AFn getSequencerMeta;
    public static Var positionVar;
    public static AFn positionMeta;
    public static Var positionListenerVar;
    public static AFn positionListenerMeta;
    public static Var runningListenerVar;
    public static AFn runningListenerMeta;
    public static Var firePositionListenerBANGVar;
    public static AFn firePositionListenerBANGMeta;
    public static Var listenToPositionVar;
    public static AFn listenToPositionMeta;
    public static Var listenToRunningVar;
    public static AFn listenToRunningMeta;
    public static Var positionBANGVar;
    public static AFn positionBANGMeta;
    public static Var startBANGVar;
    public static AFn startBANGMeta;
    public static Var stopBANGVar;
    public static AFn stopBANGMeta;
    public static Var pauseBANGVar;
    public static AFn pauseBANGMeta;
    public static Var togglePauseBANGVar;
    public static AFn togglePauseBANGMeta;
    public static Var sendBANGVar;
    public static AFn sendBANGMeta;
    public static Var openSequencerVar;
    public static AFn openSequencerMeta;
    public static Var openOutputDeviceVar;
    public static AFn openOutputDeviceMeta;
    public static Var getSequencersVar;
    public static AFn getSequencersMeta;
    /**
     * clojure.core/memoize, which wraps the three device-listing functions so that each computes
     * its result only once.
     */
    public static Var memoizeVar;
    public static Var getOutputDevicesVar;
    public static AFn getOutputDevicesMeta;
    public static Var getSynthesizersVar;
    public static AFn getSynthesizersMeta;
    /**
     * clojure.core/first, applied at the end of load to pick the first entry of each device
     * listing.
     */
    public static Var firstVar;

  static{
  // Must come first, since load dereferences these static fields; if it ran later, they would
  // still be null.
  initConstants();
  // Pushes thread bindings for the current namespace and for this class's own loader. in-ns can
  // only set the namespace while it has a thread binding, and classes that load creates are
  // resolved through this loader.
  clojure.lang.Compiler.pushNSandLoader(RT.classForName("brirarel.player__init").getClassLoader());
  try {
  load();
  }
  finally
  {
  // Pops the bindings pushed above even when load throws, so they never stay on the thread that
  // triggered class initialisation.
  Var.popThreadBindings();
  }
  }

  /**
   * Throws t unchanged. The unchecked cast to T lets a checked Throwable leave a method that
   * declares no throws clause, and the RuntimeException return type lets callers write throw
   * rethrow(t) so that the path visibly ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
{ throw (T) t; }

    /**
     * Defines the vars in a fixed order. A step can call only a Var whose root an earlier step has
     * bound, because an unbound Var's raw root is an Unbound placeholder that throws when invoked.
     * Any failure is rethrown unchanged, so the static initialiser fails with that exception.
     */
    public static void load() {
	try {
	    {
		((IFn)(inNsVar.getRawRoot())).invoke(playerNsSymbol);
		{
		    ((IFn) new player$loading__6812__auto____7427()).invoke();
		    // Register the namespace unless it is clojure.core itself
		    if(!((Symbol) playerNsSymbol).equals(clojureCoreSymbol)) {
			// runInTransaction runs the given function inside a ref transaction and may retry it
			// if the transaction conflicts.
			LockingTransaction.runInTransaction(new player$fn__7564());
		    }
		}
	    }
	    ((IFn)(nativeBangVar.getRawRoot())).invoke();
	    {
		// Each block sets the metadata first and then the root. Here the root is a new atom
		// holding nil, so sequencer starts out empty.
		Var v = sequencerVar;
		v.setMeta((IPersistentMap) sequencerMeta);
		v.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(null));
	    }
	    {
		// Transmitter, output-device and receiver each get their own atom from a separate atom
		// call; sharing one atom would make them alias each other.
		Var v = transmitterVar;
		v.setMeta((IPersistentMap) transmitterMeta);
		v.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(null));
	    }
	    {
		Var v = outputDeviceVar;
		v.setMeta((IPersistentMap) outputDeviceMeta);
		v.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(null));
	    }
	    {
		Var v = receiverVar;
		v.setMeta((IPersistentMap) receiverMeta);
		// The add-watch call that follows reads sequencerVar's root, the atom bound above, so that
		// block must stay before it. It registers player$fn__7566 under a nil key, and the atom
		// calls it with key, reference, old and new value on each later change.
		v.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(null));
	    }
	    ((IFn)(addWatchVar.getRawRoot())).invoke(sequencerVar.getRawRoot(),
						     null, new player$fn__7566());
	    {
		Var v = sequencerReadyQMARKVar;
		v.setMeta((IPersistentMap) sequencerReadyQMARKMeta);
		// Bound to an instance of player$sequencer_ready_QMARK_; its metadata declares one arity
		// taking no arguments.
		v.bindRoot(new player$sequencer_ready_QMARK_());
	    }
	    {
		Var v = getSequencerVar;
		v.setMeta((IPersistentMap) getSequencerMeta);
		v.bindRoot(new player$get_sequencer());
	    }
	    {
		Var v = positionVar;
		v.setMeta((IPersistentMap) positionMeta);
		// Its :arglists is ([& s]), so position accepts any number of arguments, gathered into s.
		v.bindRoot(new player$position());
	    }
	    {
		Var v = positionListenerVar;
		v.setMeta((IPersistentMap) positionListenerMeta);
		// position-listener starts as an atom holding nil.
		v.bindRoot(((IFn) (atomVar.getRawRoot())).invoke(null));}
	    {
		Var v = runningListenerVar;
		v.setMeta((IPersistentMap) runningListenerMeta);
		// Unlike position-listener, this atom starts out holding an instance of player$fn__7579
		// rather than nil.
		v.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(new player$fn__7579()));}
	    {
		Var v = firePositionListenerBANGVar;
		v.setMeta((IPersistentMap) firePositionListenerBANGMeta);
		// fire-position-listener! is declared with one parameter, s.
		v.bindRoot(new player$fire_position_listener_BANG_());
	    }
	    ((IFn) (new player$fn__7583())).invoke();
	    {
		// The player$fn__7583 call just above runs once, at that point in the order, after both
		// listener atoms and fire-position-listener! are bound; keep it after them if definitions
		// are reordered.
		Var v = listenToPositionVar;
		v.setMeta((IPersistentMap) listenToPositionMeta);
		// listen-to-position and listen-to-running each take one parameter, f.
		v.bindRoot(new player$listen_to_position());
	    }
	    {
		Var v = listenToRunningVar;
		v.setMeta((IPersistentMap) listenToRunningMeta);
		v.bindRoot(new player$listen_to_running());
	    }
	    {
		Var v = positionBANGVar;
		v.setMeta((IPersistentMap) positionBANGMeta);
		// position! takes one parameter, x.
		v.bindRoot(new player$position_BANG_());
	    }
	    {
		Var v = startBANGVar;
		v.setMeta((IPersistentMap) startBANGMeta);
		// start!, stop!, pause! and toggle-pause! are each declared with no parameters.
		v.bindRoot(new player$start_BANG_());
	    }
	    {
		Var v = stopBANGVar;
		v.setMeta((IPersistentMap) stopBANGMeta);
		v.bindRoot(new player$stop_BANG_());
	    }
	    {
		Var v = pauseBANGVar;
		v.setMeta((IPersistentMap) pauseBANGMeta);
		v.bindRoot(new player$pause_BANG_());
	    }
	    {
		Var v = togglePauseBANGVar;
		v.setMeta((IPersistentMap) togglePauseBANGMeta);
		v.bindRoot(new player$toggle_pause_BANG_());
	    }
	    {
		Var v = sendBANGVar;
		v.setMeta((IPersistentMap) sendBANGMeta);
		// send! takes one parameter, midi-message; after it, player$fn__7601 runs once before the
		// open functions are defined.
		v.bindRoot(new player$send_BANG_());
	    }
	    ((IFn) (new player$fn__7601())).invoke();
	    {
		Var v = openSequencerVar;
		v.setMeta((IPersistentMap) openSequencerMeta);
		// open-sequencer and open-output-device each take one parameter, s; load calls both at its
		// end.
		v.bindRoot(new player$open_sequencer());
	    }
	    {
		Var v = openOutputDeviceVar;
		v.setMeta((IPersistentMap) openOutputDeviceMeta);
		v.bindRoot(new player$open_output_device());
	    }
	    {
		Var v = getSequencersVar;
		v.setMeta((IPersistentMap) getSequencersMeta);
		// memoize caches one result for each distinct argument list. get-sequencers is called
		// below with no arguments, so the first call computes the listing and every later call
		// with no arguments returns that same cached value.
		v.bindRoot(((IFn) (memoizeVar.getRawRoot())).invoke(new player$fn__7620()));
	    }
	    {
		Var v = getOutputDevicesVar;
		v.setMeta((IPersistentMap) getOutputDevicesMeta);
		// Memoized in the same way, so the output-device listing is computed at most once for the
		// no-argument call.
		v.bindRoot(((IFn) (memoizeVar.getRawRoot())).invoke(new player$fn__7628()));
	    }
	    {
		Var v = getSynthesizersVar;
		v.setMeta((IPersistentMap) getSynthesizersMeta);
		// Afterwards player$fn__7644 runs, and load ends by passing (first (get-sequencers)) to
		// open-sequencer and (first (get-output-devices)) to open-output-device. If a listing is
		// empty, first yields nil and that nil is what the open function receives.
		v.bindRoot(((IFn) (memoizeVar.getRawRoot())).invoke(new player$fn__7637()));
	    }
	    ((IFn) (new player$fn__7644())).invoke();
	    ((IFn) (openSequencerVar.getRawRoot())).invoke(((IFn) (firstVar.getRawRoot())).invoke(((IFn) (getSequencersVar.getRawRoot())).invoke()));
	    ((IFn) (openOutputDeviceVar.getRawRoot())).invoke(((IFn) (firstVar.getRawRoot())).invoke(((IFn) (getOutputDevicesVar.getRawRoot())).invoke()));
	} catch(Throwable t) { throw rethrow(t); }
    }
    /**
     * Resolves every Var through RT.var, which interns the name in its namespace and creates the
     * namespace if it is absent, so each field refers to the same Var that other code looks up by
     * name. It also builds the metadata maps that load attaches.
     */
    public static void initConstants(){
    inNsVar = (Var) RT.var("clojure.core", "in-ns");
    playerNsSymbol = (AFn) Symbol.intern(null,"director-musices.player");
    clojureCoreSymbol = (AFn) Symbol.intern(null,"clojure.core");
    nativeBangVar = (Var) RT.var("director-musices.global","native!");
    sequencerVar = (Var) RT.var("director-musices.player","sequencer");
    sequencerMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(16),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    atomVar = (Var) RT.var("clojure.core","atom");
    transmitterVar = (Var) RT.var("director-musices.player","transmitter");
    transmitterMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(17),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    outputDeviceVar = (Var) RT.var("director-musices.player","output-device");
    outputDeviceMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(18),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    receiverVar = (Var) RT.var("director-musices.player","receiver");
    receiverMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(19),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    addWatchVar = (Var) RT.var("clojure.core","add-watch");
    sequencerReadyQMARKVar = (Var) RT.var("director-musices.player","sequencer-ready?");
    // Tuple.create() with no elements is the empty vector, so :arglists here is ([]), a single
    // arity with zero parameters.
    sequencerReadyQMARKMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(23),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    getSequencerVar = (Var) RT.var("director-musices.player","get-sequencer");
    getSequencerMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(26),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    positionVar = (Var) RT.var("director-musices.player","position");
    // The inner tuple (& [s]) gives the one arity [& s], which marks position as variadic.
    positionMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"&"))),(IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"s"))))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(33),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    positionListenerVar = (Var) RT.var("director-musices.player","position-listener");
    positionListenerMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(42),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    runningListenerVar = (Var) RT.var("director-musices.player","running-listener");
    runningListenerMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(43),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    firePositionListenerBANGVar = (Var) RT.var("director-musices.player","fire-position-listener!");
    firePositionListenerBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"s"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(45),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    listenToPositionVar = (Var) RT.var("director-musices.player","listen-to-position");
    listenToPositionMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"f"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(61),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    listenToRunningVar = (Var) RT.var("director-musices.player","listen-to-running");
    listenToRunningMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"f"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(64),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    positionBANGVar = (Var) RT.var("director-musices.player","position!");
    positionBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"x"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(68),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    startBANGVar = (Var) RT.var("director-musices.player","start!");
    startBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(78),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    stopBANGVar = (Var) RT.var("director-musices.player","stop!");
    stopBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(85),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    pauseBANGVar = (Var) RT.var("director-musices.player","pause!");
    pauseBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(92),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    togglePauseBANGVar = (Var) RT.var("director-musices.player","toggle-pause!");
    togglePauseBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create()) })),RT.keyword(null,"line"),(Number) Integer.valueOf(98),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    sendBANGVar = (Var) RT.var("director-musices.player","send!");
    sendBANGMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"midi-message"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(104),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    openSequencerVar = (Var) RT.var("director-musices.player","open-sequencer");
    openSequencerMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"s"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(131),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    openOutputDeviceVar = (Var) RT.var("director-musices.player","open-output-device");
    openOutputDeviceMeta = (AFn) RT.map(RT.keyword(null,"arglists"),PersistentList.create( Arrays.<Object>asList( new Object[]{ (IPersistentVector)(Tuple.create(((Symbol)(Symbol.intern(null,"s"))))) })),RT.keyword(null,"line"),(Number) Integer.valueOf(140),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    getSequencersVar = (Var) RT.var("director-musices.player","get-sequencers");
    // get-sequencers has no :arglists, as do get-output-devices and get-synthesizers, because each
    // is bound to the value that memoize returns.
    getSequencersMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(154),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    memoizeVar = (Var) RT.var("clojure.core","memoize");
    getOutputDevicesVar = (Var) RT.var("director-musices.player","get-output-devices");
    getOutputDevicesMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(162),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    getSynthesizersVar = (Var) RT.var("director-musices.player","get-synthesizers");
    getSynthesizersMeta = (AFn) RT.map(RT.keyword(null,"line"),(Number) Integer.valueOf(171),RT.keyword(null,"column"),(Number) Integer.valueOf(1),RT.keyword(null,"file"),(String) "brirarel/player.clj");
    // Resolved last; load uses it only in its final two calls.
    firstVar = (Var) RT.var("clojure.core","first");
    }
}
