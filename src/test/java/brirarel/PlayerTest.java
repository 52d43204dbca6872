/*
 * Tests of the director-musices.player namespace, which is loaded once from brirarel/player and
 * reached only through its vars. A three-note sequence is set on the shared sequencer, and played
 * output is checked by capturing System.out, where the stub output port prints each message with a
 * "stub midi out:" prefix. Listener functions collect position and running callbacks into lists
 * that tolerate writes from other threads. All tests share the sequencer and the output-device and
 * receiver atoms.
 */
package brirarel;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.IFn;
import clojure.lang.RT;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.sound.midi.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerTest {
  static final String NS = "director-musices.player";

  static Object call(String name, Object... args) {
    // An empty args array gives a null seq, so the var is then called with no arguments.
    return ((IFn)RT.var(NS, name)).applyTo(RT.seq(args));
  }

  /** Runs r with System.out or System.err (err true) captured; returns what was printed. */
  static String capture(boolean err, Runnable r) {
    PrintStream old = err ? System.err : System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // Autoflush is on, so each printed line is in b before b is read.
    PrintStream p = new PrintStream(b, true);
    if (err) System.setErr(p); else System.setOut(p);
    try {
      r.run();
    } finally {
      // Restores the old stream even if r throws.
      if (err) System.setErr(old); else System.setOut(old);
    }
    return b.toString();
  }

  /** A function adding its argument to l. */
  static IFn adder(List<Object> l) {
    return new clojure.lang.AFunction() {
      public Object invoke(Object x) {
        return l.add(x);
      }
    };
  }

  static void sleep(long ms) {
    try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
  }

  /** Three notes of 100 ms (120 bpm, 480 ticks a beat), keys 60, 62, 64. */
  static Sequence notes() throws Exception {
    Sequence seq = new Sequence(Sequence.PPQ, 480);
    Track t = seq.createTrack();
    for (int i = 0; i < 3; i++) {
      // At the sequencer's default 120 bpm a 480-tick beat lasts 500 ms. The notes therefore start
      // every 120 ticks (125 ms) and each lasts 96 ticks (100 ms).
      t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60 + 2 * i, 80), 120 * i));
      t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60 + 2 * i, 0), 120 * i + 96));
    }
    return seq;
  }

  @BeforeAll
  static void load() throws Exception {
    RT.load("brirarel/player");
  }

  @Test
  void loadsDevices() {
    assertEquals("Real Time Sequencer", ((Sequencer)call("get-sequencer")).getDeviceInfo().getName());
    assertEquals(true, call("sequencer-ready?"));
    assertTrue(RT.seq(call("get-output-devices")).first().toString().startsWith("Stub MIDI Out"));
    assertTrue(RT.seq(call("get-synthesizers")).first().toString().startsWith("Gervill"));
  }

  @Test
  void playsThroughStubPort() throws Exception {
    ((Sequencer)call("get-sequencer")).setSequence(notes());
    List<Object> positions = new CopyOnWriteArrayList<>(), running = new CopyOnWriteArrayList<>();
    call("listen-to-position", adder(positions));
    call("listen-to-running", adder(running));
    String out = capture(false, () -> {
      call("start!");
      // The last note-off comes at tick 336, about 350 ms, so 800 ms lets the sequence finish and
      // running return to false.
      sleep(800);
    });
    assertEquals(List.of(true, false), running);
    // Keeps note-on lines with a non-zero velocity and all note-off lines, and drops any other
    // printed message.
    String notes = out.lines().filter(l -> l.matches(".*note-o.*velocity [1-9].*|.*note-off.*")).reduce("", (a, l) -> a + l + "\n");
    // Each |-terminated entry becomes one prefixed line, so the expected text has the same form as
    // notes.
    assertEquals(("note-on channel 1 key 60 velocity 80|note-off channel 1 key 60 velocity 0|"
        + "note-on channel 1 key 62 velocity 80|note-off channel 1 key 62 velocity 0|"
        + "note-on channel 1 key 64 velocity 80|note-off channel 1 key 64 velocity 0|")
        .replaceAll("([^|]+)\\|", "stub midi out: $1\n"), notes);
    assertTrue(positions.size() >= 3);
    // Positions must never decrease, and the last one must be past 0.2.
    for (int i = 1; i < positions.size(); i++) assertTrue((Double)positions.get(i) >= (Double)positions.get(i - 1));
    assertTrue((Double)positions.get(positions.size() - 1) > 0.2);
    // The cast passes null as the single argument rather than as the varargs array, which replaces
    // the listener with nil.
    call("listen-to-position", (Object)null);
  }

  @Test
  void pauseStopPositionToggleSend() throws Exception {
    Sequencer s = (Sequencer)call("get-sequencer");
    s.setSequence(notes());
    call("start!");
    sleep(150);
    call("pause!");
    // While paused, the position must stay the same after another 100 ms.
    double p = (Double)call("position");
    assertTrue(p > 0.05);
    sleep(100);
    assertEquals(p, (Double)call("position"), 1e-9);
    call("start!");
    sleep(100);
    assertTrue((Double)call("position") > p);
    call("stop!");
    assertEquals(0.0, (Double)call("position"), 1e-9);
    List<Object> positions = new CopyOnWriteArrayList<>();
    call("listen-to-position", adder(positions));
    call("position!", 0.1);
    // position also accepts the sequencer as an argument.
    assertEquals(0.1, (Double)call("position", s), 1e-3);
    // position! reports the new position to the listener at once.
    assertEquals(0.1, (Double)positions.get(0), 1e-3);
    call("listen-to-position", (Object)null);
    call("toggle-pause!");
    assertTrue(s.isRunning());
    call("toggle-pause!");
    assertFalse(s.isRunning());
    String out = capture(false, () -> {
      try {
        // Channel index 2 is printed as channel 3, because the stub numbers channels from 1.
        call("send!", new ShortMessage(ShortMessage.CONTROL_CHANGE, 2, 10, 64));
      } catch (InvalidMidiDataException e) {
        throw new RuntimeException(e);
      }
    });
    assertEquals("stub midi out: control-change channel 3 controller 10 value 64\n", out);
  }

  @Test
  void synthesizerThatCannotOpenIsReported() {
    Object before = ((clojure.lang.IDeref)RT.var(NS, "output-device").deref()).deref();
    // The test expects opening the first synthesizer to fail: the error goes to System.err and
    // output-device keeps its previous value.
    String err = capture(true, () -> call("open-output-device", RT.first(call("get-synthesizers"))));
    assertTrue(err.contains("Cannot open MIDI device Gervill"), err);
    assertSame(before, ((clojure.lang.IDeref)RT.var(NS, "output-device").deref()).deref());
    // An empty MetaMessage still reaches the stub, which prints it as a generic message.
    String out = capture(false, () -> call("send!", new MetaMessage()));
    assertTrue(out.startsWith("stub midi out: message"), out);
    clojure.lang.Atom receiver = (clojure.lang.Atom)RT.var(NS, "receiver").deref();
    Object stub = receiver.deref();
    boolean[] closed = {false};
    // A receiver that only records close, used to observe what the atom does when its value is
    // replaced. The stub is put back afterwards for the other tests.
    receiver.reset(new Receiver() {
      public void send(MidiMessage m, long t) {}
      public void close() { closed[0] = true; }
    });
    receiver.reset(stub); // a replaced receiver is closed
    assertTrue(closed[0]);
  }
}
