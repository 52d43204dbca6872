package brirarel;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.sound.midi.Transmitter;

/** The function classes of the player namespace (brirarel/player.clj), in the order player__init binds them. */

/** What ns does: refers clojure.core and loads global (for native!). */
final class player$loading__6812__auto____7427 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/global");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class player$fn__7564 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.player")));
  }
}

/** Watch on sequencer: closes the old one, takes the new one's transmitter and connects it to the receiver. */
final class player$fn__7566 extends AFunction {
  /** The atom held by the namespace's Var v. */
  static Atom atom(Var v) {
    return (Atom)v.getRawRoot();
  }

  public Object invoke(Object key, Object ref, Object old, Object s) {
    if (old != null && old != s) ((MidiDevice)old).close();
    try {
      Transmitter t = s == null ? null : ((Sequencer)s).getTransmitter();
      atom(player__init.transmitterVar).reset(t);
      Object r = atom(player__init.receiverVar).deref();
      if (t != null && r != null) t.setReceiver((Receiver)r);
      return t;
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/** []: true when a sequencer is open. */
final class player$sequencer_ready_QMARK_ extends AFunction {
  public Object invoke() {
    return player$fn__7566.atom(player__init.sequencerVar).deref() != null;
  }
}

/** []: the open sequencer, or nil. */
final class player$get_sequencer extends AFunction {
  public Object invoke() {
    return player$fn__7566.atom(player__init.sequencerVar).deref();
  }
}

/** [& [s]]: the position of sequencer s (else the open one) in seconds, 0.0 without one. */
final class player$position extends RestFn {
  public int getRequiredArity() {
    return 0;
  }

  protected Object doInvoke(Object rest) {
    Object s = RT.first(rest);
    if (s == null) s = player$fn__7566.atom(player__init.sequencerVar).deref();
    return s == null ? 0.0 : ((Sequencer)s).getMicrosecondPosition() / 1e6;
  }
}

/** The default running listener: does nothing. */
final class player$fn__7579 extends AFunction {
  public Object invoke(Object running) {
    return null;
  }
}

/** [s]: calls the position listener, when one is set, with the position of s. */
final class player$fire_position_listener_BANG_ extends AFunction {
  public Object invoke(Object s) {
    Object f = player$fn__7566.atom(player__init.positionListenerVar).deref();
    return f == null ? null : ((IFn)f).invoke(new player$position().invoke(s));
  }
}

/**
 * Starts a daemon thread that every 50 ms fires the position listener while playing (and once when
 * playing stops) and calls the running listener with true or false when running changes.
 */
final class player$fn__7583 extends AFunction {
  public Object invoke() {
    Thread t = new Thread(() -> {
      boolean was = false;
      while (true) {
        try {
          Thread.sleep(50);
          Object s = player$fn__7566.atom(player__init.sequencerVar).deref();
          boolean running = s != null && ((Sequencer)s).isRunning();
          if (running || running != was) new player$fire_position_listener_BANG_().invoke(s);
          if (running != was) {
            was = running;
            ((IFn)player$fn__7566.atom(player__init.runningListenerVar).deref()).invoke(running);
          }
        } catch (InterruptedException e) {
          return;
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }, "player position");
    t.setDaemon(true);
    t.start();
    return t;
  }
}

/** [f]: makes f the position listener, called with the position in seconds. */
final class player$listen_to_position extends AFunction {
  public Object invoke(Object f) {
    return player$fn__7566.atom(player__init.positionListenerVar).reset(f);
  }
}

/** [f]: makes f the running listener, called with true when playing starts and false when it stops. */
final class player$listen_to_running extends AFunction {
  public Object invoke(Object f) {
    return player$fn__7566.atom(player__init.runningListenerVar).reset(f);
  }
}

/** [x]: sets the position to x seconds and fires the position listener. */
final class player$position_BANG_ extends AFunction {
  public Object invoke(Object x) {
    Sequencer s = (Sequencer)new player$get_sequencer().invoke();
    s.setMicrosecondPosition((long)(((Number)x).doubleValue() * 1e6));
    return new player$fire_position_listener_BANG_().invoke(s);
  }
}

/** []: plays the sequence, if one is set, from the position (from 0 when at the end). */
final class player$start_BANG_ extends AFunction {
  public Object invoke() {
    Sequencer s = (Sequencer)new player$get_sequencer().invoke();
    if (s.getSequence() == null) return null;
    if (s.getTickPosition() >= s.getTickLength()) s.setTickPosition(0);
    s.start();
    return null;
  }
}

/** []: stops playing and returns to 0. */
final class player$stop_BANG_ extends AFunction {
  public Object invoke() {
    Sequencer s = (Sequencer)new player$get_sequencer().invoke();
    s.stop();
    s.setMicrosecondPosition(0);
    return new player$fire_position_listener_BANG_().invoke(s);
  }
}

/** []: stops playing, keeping the position. */
final class player$pause_BANG_ extends AFunction {
  public Object invoke() {
    ((Sequencer)new player$get_sequencer().invoke()).stop();
    return null;
  }
}

/** []: pauses when playing, else starts. */
final class player$toggle_pause_BANG_ extends AFunction {
  public Object invoke() {
    boolean running = ((Sequencer)new player$get_sequencer().invoke()).isRunning();
    return running ? new player$pause_BANG_().invoke() : new player$start_BANG_().invoke();
  }
}

/** [midi-message]: sends the message to the receiver now. */
final class player$send_BANG_ extends AFunction {
  public Object invoke(Object message) {
    ((Receiver)player$fn__7566.atom(player__init.receiverVar).deref()).send((MidiMessage)message, -1);
    return null;
  }
}

/**
 * Adds the watches on output-device (closes the replaced device) and receiver (closes the replaced
 * receiver and connects the transmitter to the new one).
 */
final class player$fn__7601 extends AFunction {
  public Object invoke() {
    player$fn__7566.atom(player__init.outputDeviceVar).addWatch(null, new AFunction() {
      public Object invoke(Object key, Object ref, Object old, Object d) {
        if (old != null && old != d) ((MidiDevice)old).close();
        return null;
      }
    });
    player$fn__7566.atom(player__init.receiverVar).addWatch(null, new AFunction() {
      public Object invoke(Object key, Object ref, Object old, Object r) {
        if (old != null && old != r) ((Receiver)old).close();
        Object t = player$fn__7566.atom(player__init.transmitterVar).deref();
        if (t != null) ((Transmitter)t).setReceiver((Receiver)r);
        return null;
      }
    });
    return null;
  }
}

/** [s]: opens the sequencer of device info s (nil: nothing) and makes it the sequencer. */
final class player$open_sequencer extends AFunction {
  /** The device of info, opened, or nil after reporting on standard error that it cannot open. */
  static MidiDevice open(Object info) {
    try {
      MidiDevice d = MidiSystem.getMidiDevice((MidiDevice.Info)info);
      d.open();
      return d;
    } catch (Exception e) {
      System.err.println("Cannot open MIDI device " + info + ": " + e.getMessage());
      return null;
    }
  }

  public Object invoke(Object s) {
    MidiDevice d = s == null ? null : open(s);
    return d == null ? null : player$fn__7566.atom(player__init.sequencerVar).reset(d);
  }
}

/** [s]: opens the output device of info s (nil: nothing) and makes it and its receiver current. */
final class player$open_output_device extends AFunction {
  public Object invoke(Object s) {
    MidiDevice d = s == null ? null : player$open_sequencer.open(s);
    if (d == null) return null;
    try {
      Receiver r = d.getReceiver();
      player$fn__7566.atom(player__init.outputDeviceVar).reset(d);
      return player$fn__7566.atom(player__init.receiverVar).reset(r);
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/** []: the infos of the MIDI devices that are sequencers. */
final class player$fn__7620 extends AFunction {
  /** The infos of the devices of which test says yes. */
  static Object infos(java.util.function.Predicate<MidiDevice> test) {
    List<MidiDevice.Info> infos = new ArrayList<>();
    try {
      for (MidiDevice.Info i : MidiSystem.getMidiDeviceInfo()) {
        if (test.test(MidiSystem.getMidiDevice(i))) infos.add(i);
      }
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return RT.seq(infos);
  }

  public Object invoke() {
    return infos(d -> d instanceof Sequencer);
  }
}

/** []: the infos of the MIDI devices with receivers that are neither sequencers nor synthesizers. */
final class player$fn__7628 extends AFunction {
  public Object invoke() {
    return player$fn__7620.infos(d -> d.getMaxReceivers() != 0 && !(d instanceof Sequencer) && !(d instanceof Synthesizer));
  }
}

/** []: the infos of the MIDI devices that are synthesizers. */
final class player$fn__7637 extends AFunction {
  public Object invoke() {
    return player$fn__7620.infos(d -> d instanceof Synthesizer);
  }
}

/** Adds a shutdown hook that stops playing and closes the sequencer and the output device. */
final class player$fn__7644 extends AFunction {
  public Object invoke() {
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      Object s = player$fn__7566.atom(player__init.sequencerVar).deref();
      Object d = player$fn__7566.atom(player__init.outputDeviceVar).deref();
      if (s != null) {
        if (((Sequencer)s).isRunning()) ((Sequencer)s).stop();
        ((Sequencer)s).close();
      }
      if (d != null) ((MidiDevice)d).close();
    }));
    return null;
  }
}
