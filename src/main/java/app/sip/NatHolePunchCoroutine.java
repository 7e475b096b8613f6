/*
 * Coroutine body that sends one RTP packet to a remote host and port through the engine's RTP
 * socket, then finishes. create copies the target into a fresh instance, invoke runs that
 * instance's body once, and failures inside the send are logged rather than thrown.
 */
package app.sip;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sends one initial RTP packet with a payload of 160 0xFF bytes to the
 * remote endpoint.
 */
public final class NatHolePunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SipPhone engine;
  public final String remoteHost;
  public final int remotePort;

  public NatHolePunchCoroutine(SipPhone sipPhone, String remoteHost, int remotePort, Continuation continuation) {
    super(2, continuation);
    this.engine = sipPhone;
    this.remoteHost = remoteHost;
    this.remotePort = remotePort;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    String host = this.remoteHost;
    int port = this.remotePort;
    return new NatHolePunchCoroutine(engine, host, port, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    NatHolePunchCoroutine coroutine = (NatHolePunchCoroutine)
        create(obj, (Continuation<?>) obj2);
    Unit unit = Unit.INSTANCE;
    // The body yields only Unit, so its result is dropped and Unit returned directly.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String host = this.remoteHost;
    int port = this.remotePort;
    // Rethrows when resumed with a failure; this sits outside the try, so such a failure is not
    // logged below.
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      byte[] payload = new byte[160];
      for (int k = 0; k < 160; k++) {
        payload[k] = (byte) -1;
      }
      // Sequence 0, timestamp 0 and SSRC 0 are used for this single packet.
      byte[] packetBytes = SipPhone.buildRtpPacket(this.engine, 0, 0L, 0, payload);
      // May resolve the name over DNS; an unknown host throws and ends in the warning below.
      InetAddress byName = InetAddress.getByName(host);
      DatagramPacket datagramPacket = new DatagramPacket(packetBytes, packetBytes.length, byName, port);
      DatagramSocket datagramSocket = this.engine.rtpSocket;
      // With no socket the packet is built but not sent.
      if (datagramSocket != null) {
        datagramSocket.send(datagramPacket);
      }
      Log.d("NativeSipPhone", "NAT hole punch: sent initial RTP to " + host + ":" + port);
    } catch (Exception e) {
      Log.w("NativeSipPhone", "NAT hole punch failed: " + e.getMessage());
    }
    return Unit.INSTANCE;
  }
}
