/*
 * Coroutine body that opens an 8 kHz mono 16-bit AudioRecord, starts it, then loops while the
 * engine's running flag is set, reading frames of up to 160 samples. Each frame is appended as PCM
 * to the engine's record stream; unless the engine is muted it is also encoded to mu-law, wrapped
 * by buildRtpPacket and sent through the engine's RTP socket. Setup failures log an error and
 * return early, and an exception in the loop ends it with a logged error.
 */
package app.sip;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Captures microphone audio, copies it to the engine's record stream and,
 * unless muted, sends it as mu-law RTP packets to the remote endpoint.
 */
public final class RtpSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SipPhone engine;
  public final String remoteHost;
  public final int remotePort;

  public RtpSendCoroutine(SipPhone sipPhone, String remoteHost, int remotePort, Continuation continuation) {
    super(2, continuation);
    this.engine = sipPhone;
    this.remoteHost = remoteHost;
    this.remotePort = remotePort;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    String host = this.remoteHost;
    int port = this.remotePort;
    return new RtpSendCoroutine(engine, host, port, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    RtpSendCoroutine coroutine = (RtpSendCoroutine)
        create(obj, (Continuation<?>) obj2);
    Unit unit = Unit.INSTANCE;
    // The body's own return value is passed back; it is Unit on every path.
    return coroutine.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      // Twice the platform minimum but never below 4096 bytes; a minimum of 640 gives max(1280,
      // 4096) = 4096.
      int max = Math.max(AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2, 4096);
      Log.i("NativeSipPhone", "sendRtp: creating AudioRecord, bufferSize=" + max);
      this.engine.audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, max);
      AudioRecord audioRecord = this.engine.audioRecord;
      // The voice-communication source is tried first, then the plain microphone.
      if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
        Log.w("NativeSipPhone", "sendRtp: VOICE_COMMUNICATION failed, falling back to MIC");
        AudioRecord failedRecord = this.engine.audioRecord;
        if (failedRecord != null) {
          // The failed instance is released before the MIC instance replaces it.
          failedRecord.release();
        }
        this.engine.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, max);
      }
      AudioRecord initRecord = this.engine.audioRecord;
      Integer reportedState = null;
      // reportedState stays null in the log when no instance exists at all.
      if (initRecord == null || initRecord.getState() != AudioRecord.STATE_INITIALIZED) {
        AudioRecord stateRecord = this.engine.audioRecord;
        if (stateRecord != null) {
          reportedState = Integer.valueOf(stateRecord.getState());
        }
        Log.e("NativeSipPhone", "sendRtp: AudioRecord failed to initialize! State=" + reportedState + ". Check RECORD_AUDIO permission.");
        return Unit.INSTANCE;
      }
      AudioRecord startedRecord = this.engine.audioRecord;
      if (startedRecord != null) {
        startedRecord.startRecording();
      }
      AudioRecord checkedRecord = this.engine.audioRecord;
      // 3 is AudioRecord.RECORDSTATE_RECORDING; any other state means recording did not start.
      if (checkedRecord == null || checkedRecord.getRecordingState() != 3) {
        AudioRecord recordingStateRecord = this.engine.audioRecord;
        if (recordingStateRecord != null) {
          reportedState = Integer.valueOf(recordingStateRecord.getRecordingState());
        }
        Log.e("NativeSipPhone", "sendRtp: AudioRecord not recording! recordingState=" + reportedState);
        return Unit.INSTANCE;
      }
      Log.i("NativeSipPhone", "sendRtp: AudioRecord started, sending RTP to " + this.remoteHost + ":" + this.remotePort);
      InetAddress byName = InetAddress.getByName(this.remoteHost);
      // SSRC is a random non-negative int below 2147483647, fixed for the whole call.
      int ssrc = (int) (Math.random() * 2.147483647E9d);
      // 160 samples at 8000 Hz is 20 ms of audio per frame.
      short[] samples = new short[160];
      int sequence = 0;
      long timestamp = 0;
      while (this.engine.running.get()) {
        AudioRecord readRecord = this.engine.audioRecord;
        // A read of zero or an error code sends nothing and advances neither counter, so the loop
        // simply reads again.
        int read = readRecord != null ? readRecord.read(samples, 0, samples.length) : 0;
        if (read > 0) {
          SipPhone sipPhone = this.engine;
          synchronized (sipPhone.recordStream) {
            // Little-endian 16-bit PCM.
            byte[] pcmBytes = new byte[read * 2];
            ByteBuffer.wrap(pcmBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples, 0, read);
            sipPhone.recordStream.write(pcmBytes);
          }
          // Muting skips only the send: the record stream still gets the audio and the counters
          // still advance.
          if (!this.engine.muted) {
            // Compress the samples to G.711 mu-law.
            byte[] ulaw = new byte[read];
            for (int k = 0; k < read; k++) {
              int magnitude = samples[k];
              int sign = 0;
              if (magnitude < 0) {
                sign = 128;
                magnitude = -magnitude;
              }
              // Clamping keeps magnitude + 132 at most 32767, so the table index below never
              // exceeds 255; Short.MIN_VALUE negates to 32768 as an int and is clamped too.
              if (magnitude > 32635) {
                magnitude = 32635;
              }
              int biased = magnitude + 132;
              // Sample 0 gives biased 132 and index 132 >> 7 = 1; sample -100 sets sign 128 and
              // gives biased 232, also index 1.
              int segmentIndex = (biased >> 7) & 255;
              int segment = this.engine.ulawSegments[segmentIndex];
              // Sign, segment and the 4 bits below the segment's leading bit are packed into one
              // byte, then every bit is inverted.
              ulaw[k] = (byte) (((~((sign | (segment << 4)) | ((biased >> (segment + 3)) & 15))) & 255));
            }
            byte[] packetBytes = SipPhone.buildRtpPacket(this.engine, sequence, timestamp, ssrc, ulaw);
            DatagramPacket datagramPacket = new DatagramPacket(packetBytes, packetBytes.length, byName, this.remotePort);
            DatagramSocket datagramSocket = this.engine.rtpSocket;
            if (datagramSocket != null) {
              datagramSocket.send(datagramPacket);
            }
          }
          // Sequence wraps from 65535 to 0 to fit the 16-bit RTP field; the timestamp grows by 160
          // per frame even when fewer samples were read.
          sequence = (sequence + 1) & 65535;
          timestamp += 160;
        }
      }
    } catch (Exception e) {
      // Caught failures include a failed host lookup and socket errors; the body still returns
      // Unit.
      Log.e("NativeSipPhone", "sendRtp: error in send loop: " + e.getMessage(), e);
    }
    return Unit.INSTANCE;
  }
}
