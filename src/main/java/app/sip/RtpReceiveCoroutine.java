/*
 * Coroutine body that creates and starts an 8 kHz mono 16-bit voice-call AudioTrack, then loops
 * while the engine's running flag is set, receiving one UDP datagram at a time from the engine's
 * RTP socket. Each packet with payload is decoded to samples by payload type, written to the track
 * and appended as little-endian bytes to the engine's playback stream. An exception inside one
 * iteration is swallowed and the loop goes on; one during setup ends the body.
 */
package app.sip;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Receives RTP packets while the engine is running, decodes the payload to
 * 16-bit PCM, plays it and copies it to the engine's playback stream.
 */
public final class RtpReceiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SipPhone engine;

  public RtpReceiveCoroutine(SipPhone sipPhone, Continuation continuation) {
    super(2, continuation);
    this.engine = sipPhone;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RtpReceiveCoroutine(engine, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    RtpReceiveCoroutine coroutine = (RtpReceiveCoroutine)
        create(obj, (Continuation<?>) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      int minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
      // Buffer is the platform minimum but at least 4096 bytes; the track is stored on the engine,
      // and the loop reads it back from there before each write.
      engine.audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 8000, AudioFormat.CHANNEL_OUT_MONO,
          AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 4096), AudioTrack.MODE_STREAM);
      AudioTrack audioTrack = engine.audioTrack;
      if (audioTrack != null) {
        audioTrack.play();
      }
      // One 1500-byte buffer is reused for every packet, and receive truncates any longer datagram
      // to it.
      byte[] buffer = new byte[1500];
      while (this.engine.running.get()) {
        try {
          DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
          DatagramSocket socket = this.engine.rtpSocket;
          // With no socket nothing is received, the packet is skipped, and the loop just
          // spins.
          if (socket == null) {
            continue;
          }
          // receive blocks until a datagram arrives, so the running flag is only checked again
          // after a packet or an exception.
          socket.receive(packet);
          // Skip the 12-byte RTP header.
          if (packet.getLength() > 12) {
            // The low 7 bits of the second header byte give the payload type, so 0x88 gives 8;
            // packets of 12 bytes or fewer carry no payload and are dropped.
            int payloadType = buffer[1] & Byte.MAX_VALUE;
            int payloadLength = packet.getLength() - 12;
            byte[] payload = new byte[payloadLength];
            System.arraycopy(packet.getData(), 12, payload, 0, payloadLength);
            // Type 8 gets a zeroed array filled by the loop below; type 0 and every other type go
            // through decodeAudio.
            short[] samples = payloadType != 0 ?
                payloadType != 8 ? SipPhone.decodeAudio(this.engine, payload) : new short[payloadLength]
                : SipPhone.decodeAudio(this.engine, payload);
            // Payload type 8: expand A-law bytes to linear PCM.
            if (payloadType == 8) {
              for (int k = 0; k < payloadLength; k++) {
                // Example: byte 0xD5 XOR 0x55 is 0x80, giving segment 0, mantissa 0, magnitude 1
                // and the sign bit, so the sample is -(1 << 3) = -8.
                int alaw = (payload[k] & 255) ^ 85;
                int segment = (alaw >> 4) & 7;
                int mantissa = alaw & 15;
                int magnitude = segment == 0 ? (mantissa << 1) + 1 : ((mantissa << 1) + 33) << (segment - 1);
                samples[k] = (short) ((alaw & 128) != 0 ? -(magnitude << 3) : magnitude << 3);
              }
            }
            AudioTrack track = this.engine.audioTrack;
            if (track != null) {
              track.write(samples, 0, samples.length);
            }
            SipPhone sipPhone = this.engine;
            // Each sample becomes two bytes, so a 160-sample packet appends 320 bytes, written
            // while holding the stream's monitor.
            synchronized(sipPhone.playbackStream) {
              // Little-endian 16-bit PCM.
              byte[] pcmBytes = new byte[samples.length * 2];
              ByteBuffer.wrap(pcmBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples);
              sipPhone.playbackStream.write(pcmBytes);
            }
          }
        } catch (Exception e) {
        }
      }
    } catch (Exception e2) {
    }
    return Unit.INSTANCE;
  }
}
