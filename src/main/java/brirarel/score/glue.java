package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.BigInt;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Sequential;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.armedbear.lisp.AbstractString;
import org.armedbear.lisp.Bignum;
import org.armedbear.lisp.Cons;
import org.armedbear.lisp.DoubleFloat;
import org.armedbear.lisp.Fixnum;
import org.armedbear.lisp.JavaObject;
import org.armedbear.lisp.Lisp;
import org.armedbear.lisp.LispInteger;
import org.armedbear.lisp.LispObject;
import org.armedbear.lisp.SimpleString;
import org.armedbear.lisp.SingleFloat;

/**
 * The function classes of the score glue namespace. The active score lives on the Lisp side; these
 * functions call it through eval-dm with text forms, their arguments printed as quoted Lisp values.
 */

/** What ns does: refers clojure.core and loads the common-lisp glue. */
final class glue$loading__6812__auto____7919 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(clojure.lang.Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/common_lisp/glue");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class glue$fn__7921 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref()).commute(RT.var("clojure.core", "conj"),
        RT.list(clojure.lang.Symbol.intern(null, "director-musices.score.glue")));
  }
}

/** [path]: makes the score file at path the active score, with nominal :dr. */
final class glue$load_active_score_from_file extends AFunction {
  public Object invoke(Object path) {
    return glue$value__GT_clj.call("load-score-file", path.toString());
  }
}

/** [path]: makes the performance (pdm) file at path the active score, keeping :dr and :sl. */
final class glue$load_active_performance_from_file extends AFunction {
  public Object invoke(Object path) {
    return glue$value__GT_clj.call("load-performance-file", path.toString());
  }
}

/** [path]: saves the active score to path without the performance vars :dr and :sl. */
final class glue$save_score_to_path extends AFunction {
  public Object invoke(Object path) {
    return glue$value__GT_clj.call("save-score-file", path.toString(), null);
  }
}

/** [path]: saves the active score to path as a performance (pdm), with :dr and :sl. */
final class glue$save_pdm_to_path extends AFunction {
  public Object invoke(Object path) {
    return glue$value__GT_clj.call("save-score-file", path.toString(), true);
  }
}

/**
 * [path]: reads a Standard MIDI File's notes, first tempo and meter, and has the Lisp side build
 * the active score from them (score-from-midi).
 */
final class glue$load_active_score_from_midi_file extends AFunction {
  public Object invoke(Object path) {
    try {
      Sequence seq = MidiSystem.getSequence(new File(path.toString()));
      long mm = 0;
      Object meter = null;
      List<Object> tracks = new ArrayList<>();
      for (Track track : seq.getTracks()) {
        String name = null;
        long channel = 1, program = 1;
        List<Object> notes = new ArrayList<>();
        Map<Integer, Long> on = new HashMap<>();
        for (int i = 0; i < track.size(); i++) {
          MidiMessage m = track.get(i).getMessage();
          long tick = track.get(i).getTick();
          if (m instanceof MetaMessage) {
            MetaMessage meta = (MetaMessage)m;
            byte[] d = meta.getData();
            if (meta.getType() == 0x51 && mm == 0) {
              mm = Math.round(6e7 / (((d[0] & 0xff) << 16) | ((d[1] & 0xff) << 8) | (d[2] & 0xff)));
            } else if (meta.getType() == 0x58 && meter == null) {
              meter = RT.vector((long)d[0], 1L << d[1]);
            } else if (meta.getType() == 0x03) {
              name = new String(d);
            }
          } else if (m instanceof ShortMessage) {
            ShortMessage s = (ShortMessage)m;
            int key = s.getChannel() * 128 + s.getData1();
            if (s.getCommand() == ShortMessage.PROGRAM_CHANGE) program = s.getData1() + 1;
            if (s.getCommand() == ShortMessage.NOTE_ON && s.getData2() > 0) {
              on.put(key, tick);
              channel = s.getChannel() + 1;
            } else if ((s.getCommand() == ShortMessage.NOTE_OFF || s.getCommand() == ShortMessage.NOTE_ON)
                && on.containsKey(key)) {
              long start = on.remove(key);
              notes.add(RT.vector(start, tick - start, (long)s.getData1()));
            }
          }
        }
        notes.sort((a, b) -> Long.compare((Long)RT.nth(a, 0), (Long)RT.nth(b, 0)));
        if (!notes.isEmpty()) tracks.add(RT.vector(name, channel, program, PersistentVector.create(notes)));
      }
      return glue$value__GT_clj.call("score-from-midi", (long)seq.getResolution(), mm == 0 ? 120L : mm,
          meter == null ? RT.vector(4L, 4L) : meter, PersistentVector.create(tracks));
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/**
 * [path]: writes the active performance as a Standard MIDI File (type 1) at 120 bpm and 500 ticks
 * a quarter, so one tick is one ms: a tempo track, then per active track its program, volume, pan
 * and notes from the Lisp side's performance-events.
 */
final class glue$save_midi_to_path extends AFunction {
  public Object invoke(Object path) {
    try {
      Sequence seq = new Sequence(Sequence.PPQ, 500);
      seq.createTrack().add(new MidiEvent(new MetaMessage(0x51, new byte[] {0x07, (byte)0xa1, 0x20}, 3), 0));
      for (ISeq s = RT.seq(glue$value__GT_clj.call("performance-events")); s != null; s = s.next()) {
        Object t = s.first();
        Track track = seq.createTrack();
        int ch = RT.intCast(RT.nth(t, 0)) - 1;
        if (RT.nth(t, 4) != null) {
          byte[] name = RT.nth(t, 4).toString().getBytes();
          track.add(new MidiEvent(new MetaMessage(0x03, name, name.length), 0));
        }
        track.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, ch, RT.intCast(RT.nth(t, 1)) - 1, 0), 0));
        track.add(new MidiEvent(new ShortMessage(ShortMessage.CONTROL_CHANGE, ch, 7, RT.intCast(RT.nth(t, 2))), 0));
        track.add(new MidiEvent(new ShortMessage(ShortMessage.CONTROL_CHANGE, ch, 10, RT.intCast(RT.nth(t, 3))), 0));
        for (ISeq n = RT.seq(RT.nth(t, 5)); n != null; n = n.next()) {
          long onset = RT.longCast(RT.nth(n.first(), 0));
          int key = RT.intCast(RT.nth(n.first(), 2));
          track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, ch, key, RT.intCast(RT.nth(n.first(), 3))), onset));
          track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, ch, key, 0),
              onset + RT.longCast(RT.nth(n.first(), 1))));
        }
      }
      MidiSystem.write(seq, 1, new File(path.toString()));
      return null;
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/** []: the active score (the Lisp list of tracks), nil when none. */
final class glue$get_active_score extends AFunction {
  public Object invoke() {
    LispObject score = glue$value__GT_clj.lisp("*active-score*");
    return score == Lisp.NIL ? null : score;
  }
}

/** []: the tracks of the active score as a vector of Lisp objects. */
final class glue$track_list extends AFunction {
  public Object invoke() {
    return glue$track_list.vector(glue$value__GT_clj.lisp("*active-score*"));
  }

  /** The elements of a Lisp list, as they are, in a vector. */
  static Object vector(LispObject list) {
    List<Object> items = new ArrayList<>();
    for (LispObject l = list; l instanceof Cons; l = l.cdr()) items.add(l.car());
    return PersistentVector.create(items);
  }
}

/** [track-id]: the segments of a track as a vector of Lisp objects. */
final class glue$segment_list extends AFunction {
  public Object invoke(Object trackId) {
    return glue$track_list.vector(glue$value__GT_clj.lisp("(track-segments (nth " + trackId + " *active-score*))"));
  }
}

/** [track-id id]: a segment, the Lisp object. */
final class glue$segment extends AFunction {
  public Object invoke(Object trackId, Object id) {
    return glue$value__GT_clj.lisp(at(trackId, id));
  }

  /** The Lisp form of segment id of track trackId. */
  static String at(Object trackId, Object id) {
    return "(score-segment " + trackId + " " + id + ")";
  }
}

/**
 * [v]: a Lisp value as Clojure data: NIL nil, T true, keyword :lower-case, other symbol a symbol,
 * integer Long or BigInt, ratio Ratio, float Double, string String, list vector; others as they are.
 */
final class glue$value__GT_clj extends AFunction {
  static final Var EVAL_DM = RT.var("director-musices.common-lisp.glue", "eval-dm");

  public Object invoke(Object v) {
    return clj((LispObject)v);
  }

  static Object clj(LispObject v) {
    if (v == Lisp.NIL) return null;
    if (v == Lisp.T) return Boolean.TRUE;
    if (v instanceof org.armedbear.lisp.Symbol) {
      String name = ((org.armedbear.lisp.Symbol)v).getName().toLowerCase();
      return ((org.armedbear.lisp.Symbol)v).getPackage() == Lisp.PACKAGE_KEYWORD ? Keyword.intern(name) : clojure.lang.Symbol.intern(name);
    }
    if (v instanceof Fixnum) return (long)((Fixnum)v).value;
    if (v instanceof Bignum) return ((Bignum)v).value.bitLength() < 64 ? (Object)((Bignum)v).value.longValue() : BigInt.fromBigInteger(((Bignum)v).value);
    if (v instanceof org.armedbear.lisp.Ratio) {
      org.armedbear.lisp.Ratio r = (org.armedbear.lisp.Ratio)v;
      return new clojure.lang.Ratio(r.numerator(), r.denominator());
    }
    if (v instanceof SingleFloat) return Double.valueOf(Float.toString(((SingleFloat)v).value));
    if (v instanceof DoubleFloat) return ((DoubleFloat)v).value;
    if (v instanceof AbstractString) return v.getStringValue();
    if (v instanceof Cons) {
      List<Object> items = new ArrayList<>();
      for (LispObject l = v; l instanceof Cons; l = l.cdr()) items.add(clj(l.car()));
      return PersistentVector.create(items);
    }
    return v;
  }

  /** The value of the Lisp form s. */
  static LispObject lisp(String s) {
    return (LispObject)EVAL_DM.invoke(s);
  }

  /** Calls the Lisp function named fn with args (quoted Lisp values); its value as Clojure data. */
  static Object call(String fn, Object... args) {
    StringBuilder form = new StringBuilder("(").append(fn);
    for (Object a : args) form.append(' ').append(glue$clj__GT_value.quoted(a));
    return clj(lisp(form.append(')').toString()));
  }
}

/**
 * [v]: Clojure data as a Lisp value, the reverse of value->clj (false is NIL, any sequential a
 * list); a Lisp object stays as it is, other objects become Java objects.
 */
final class glue$clj__GT_value extends AFunction {
  public Object invoke(Object v) {
    return lisp(v);
  }

  static LispObject lisp(Object v) {
    if (v == null || v == Boolean.FALSE) return Lisp.NIL;
    if (v == Boolean.TRUE) return Lisp.T;
    if (v instanceof LispObject) return (LispObject)v;
    if (v instanceof Keyword) return Lisp.internKeyword(((Keyword)v).getName().toUpperCase());
    if (v instanceof clojure.lang.Symbol) {
      return Lisp.intern(((clojure.lang.Symbol)v).getName().toUpperCase(), Lisp.PACKAGE_CL_USER);
    }
    if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) return LispInteger.getInstance(((Number)v).longValue());
    if (v instanceof BigInt || v instanceof BigInteger) return Lisp.number(new BigInteger(v.toString()));
    if (v instanceof clojure.lang.Ratio) {
      clojure.lang.Ratio r = (clojure.lang.Ratio)v;
      return Lisp.number(r.numerator, r.denominator);
    }
    if (v instanceof Number) return new DoubleFloat(((Number)v).doubleValue());
    if (v instanceof String) return new SimpleString((String)v);
    if (v instanceof Sequential) {
      LispObject list = Lisp.NIL;
      Object[] items = RT.seqToArray(RT.seq(v));
      for (int i = items.length - 1; i >= 0; i--) list = new Cons(lisp(items[i]), list);
      return list;
    }
    return new JavaObject(v);
  }

  /** v as quoted Lisp text, for a form. */
  static String quoted(Object v) {
    return "'" + lisp(v).printObject();
  }
}

/** [segment]: a segment's vars as a Clojure map with keyword keys. */
final class glue$segment__GT_map extends AFunction {
  public Object invoke(Object segment) {
    return map(glue$value__GT_clj.clj(((LispObject)segment).getSlotValue(0)));
  }

  /** A plist (as a vector) as a map. */
  static Object map(Object plist) {
    IPersistentMap m = PersistentArrayMap.EMPTY;
    for (ISeq s = RT.seq(plist); s != null; s = s.next().next()) m = m.assoc(s.first(), RT.second(s));
    return m;
  }
}

/** [m]: a new Lisp segment whose vars are the map's entries. */
final class glue$map__GT_segment extends AFunction {
  public Object invoke(Object m) {
    return glue$value__GT_clj.lisp("(make-segment :vars " + plist(m) + ")");
  }

  /** The map's entries as quoted plist text. */
  static String plist(Object m) {
    List<Object> plist = new ArrayList<>();
    for (ISeq s = RT.seq(m); s != null; s = s.next()) {
      plist.add(((Map.Entry<?, ?>)s.first()).getKey());
      plist.add(((Map.Entry<?, ?>)s.first()).getValue());
    }
    return glue$clj__GT_value.quoted(PersistentVector.create(plist));
  }
}

/** [track-index]: the track's properties as a map with keyword keys. */
final class glue$get_track extends AFunction {
  public Object invoke(Object trackIndex) {
    return glue$segment__GT_map.map(glue$value__GT_clj.clj(
        glue$value__GT_clj.lisp("(track-props (nth " + trackIndex + " *active-score*))")));
  }
}

/** [track-index segment-index k v]: sets var k of a segment to v. */
final class glue$set_segment_parameter extends AFunction {
  public Object invoke(Object trackIndex, Object segmentIndex, Object k, Object v) {
    glue$value__GT_clj.lisp("(set-var " + glue$segment.at(trackIndex, segmentIndex) + " "
        + glue$clj__GT_value.quoted(k) + " " + glue$clj__GT_value.quoted(v) + ")");
    return null;
  }
}

/** [track-index segment-index k]: removes var k of a segment. */
final class glue$remove_segment_parameter extends AFunction {
  public Object invoke(Object trackIndex, Object segmentIndex, Object k) {
    glue$value__GT_clj.lisp("(rem-var " + glue$segment.at(trackIndex, segmentIndex) + " "
        + glue$clj__GT_value.quoted(k) + ")");
    return null;
  }
}

/** [track-index segment-index]: a segment's vars as a map. */
final class glue$get_segment extends AFunction {
  public Object invoke(Object trackIndex, Object segmentIndex) {
    return new glue$segment__GT_map().invoke(new glue$segment().invoke(trackIndex, segmentIndex));
  }
}

/** [track-index segment-index segment]: replaces a segment's vars by those of the map segment. */
final class glue$set_segment extends AFunction {
  public Object invoke(Object trackIndex, Object segmentIndex, Object segment) {
    glue$value__GT_clj.lisp("(setf (segment-vars " + glue$segment.at(trackIndex, segmentIndex) + ") "
        + glue$map__GT_segment.plist(segment) + ")");
    return null;
  }
}

/** []: the number of tracks of the active score. */
final class glue$get_track_count extends AFunction {
  public Object invoke() {
    return glue$value__GT_clj.clj(glue$value__GT_clj.lisp("(length *active-score*)"));
  }
}

/** []: the names of the synths the Lisp side defines. */
final class glue$get_defined_synths extends AFunction {
  public Object invoke() {
    return glue$value__GT_clj.call("defined-synths");
  }
}

/** [id property]: the Lisp place (text) of property, a keyword, of track id. */
final class glue$property_acc extends AFunction {
  public Object invoke(Object id, Object property) {
    return "(getf (track-props (nth " + id + " *active-score*)) " + glue$clj__GT_value.quoted(property) + ")";
  }
}

/** [id]: the program names of track id's synth. */
final class glue$get_track_synth_program_list extends AFunction {
  public Object invoke(Object id) {
    return glue$value__GT_clj.clj(glue$value__GT_clj.lisp(
        "(synth-programs " + new glue$property_acc().invoke(id, Keyword.intern("synth")) + ")"));
  }
}

/** [id]: the synth of track id. */
final class glue$get_current_synth extends AFunction {
  public Object invoke(Object id) {
    return new glue$get_track_property().invoke(id, Keyword.intern("synth"));
  }
}

/** [id property]: the value of a track's property, a keyword such as :midi-channel. */
final class glue$get_track_property extends AFunction {
  public Object invoke(Object id, Object property) {
    return glue$value__GT_clj.clj(glue$value__GT_clj.lisp((String)new glue$property_acc().invoke(id, property)));
  }
}

/** [id property value]: sets a track's property. */
final class glue$set_track_property extends AFunction {
  public Object invoke(Object id, Object property, Object value) {
    glue$value__GT_clj.lisp("(setf " + new glue$property_acc().invoke(id, property) + " "
        + glue$clj__GT_value.quoted(value) + ")");
    return null;
  }
}
