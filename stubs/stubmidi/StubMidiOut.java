// A stand-in for a MIDI device: these machines have no sound card, so the JDK's synthesizer
// cannot open; this provider gives one MIDI out port that prints each message it gets.
package stubmidi;

import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

/** Provides the one stub MIDI out port, whose receivers print every message to standard output. */
public class StubMidiOut extends MidiDeviceProvider {
  static final MidiDevice.Info INFO = new MidiDevice.Info("Stub MIDI Out", "stub", "Prints MIDI messages", "1.0") {};
  static final MidiDevice DEVICE = new Port();

  public MidiDevice.Info[] getDeviceInfo() {
    return new MidiDevice.Info[] { INFO };
  }

  public MidiDevice getDevice(MidiDevice.Info info) {
    if (info != INFO) throw new IllegalArgumentException("not a stub device: " + info);
    return DEVICE;
  }

  /** The message as one line, e.g. "stub midi out: note-on channel 1 key 60 velocity 80". */
  static String describe(MidiMessage m) {
    if (m instanceof ShortMessage s) {
      String c = " channel " + (s.getChannel() + 1);
      switch (s.getCommand()) {
        case ShortMessage.NOTE_ON: return "note-on" + c + " key " + s.getData1() + " velocity " + s.getData2();
        case ShortMessage.NOTE_OFF: return "note-off" + c + " key " + s.getData1() + " velocity " + s.getData2();
        case ShortMessage.CONTROL_CHANGE: return "control-change" + c + " controller " + s.getData1() + " value " + s.getData2();
        case ShortMessage.PROGRAM_CHANGE: return "program-change" + c + " program " + s.getData1();
        default:
      }
    }
    StringBuilder b = new StringBuilder("message");
    byte[] bytes = m.getMessage();
    for (int i = 0; i < m.getLength(); i++) b.append(String.format(" %02X", bytes[i]));
    return b.toString();
  }

  /** The out port: any number of receivers, no transmitters. */
  static final class Port implements MidiDevice {
    boolean open;

    public MidiDevice.Info getDeviceInfo() { return INFO; }
    public void open() { open = true; }
    public void close() { open = false; }
    public boolean isOpen() { return open; }
    public long getMicrosecondPosition() { return -1; }
    public int getMaxReceivers() { return -1; }
    public int getMaxTransmitters() { return 0; }
    public List<Receiver> getReceivers() { return List.of(); }
    public List<Transmitter> getTransmitters() { return List.of(); }
    public Transmitter getTransmitter() throws MidiUnavailableException {
      throw new MidiUnavailableException("the stub MIDI out port has no transmitters");
    }

    public Receiver getReceiver() {
      return new Receiver() {
        public void send(MidiMessage m, long timeStamp) {
          System.out.println("stub midi out: " + describe(m));
        }

        public void close() {}
      };
    }
  }
}
