package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game's voice server (not rebuilt here): a WebSocket relay on 127.0.0.1. A
 * client connects to ws://127.0.0.1:port/ROOM_ID; every frame it sends, text or binary, goes to
 * the other clients of the same room as it is. The app finds it through the system property
 * game.voice_url (the URL without the room id).
 */
public class VoiceRelay extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    private VoiceRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts a relay on 127.0.0.1:port (0 = a free port) and waits until it listens. */
    public static VoiceRelay start(int port) throws InterruptedException {
        VoiceRelay relay = new VoiceRelay(port);
        relay.start();
        if (!relay.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("voice relay did not start");
        }
        return relay;
    }

    /** The value for the app's game.voice_url, ending with a slash. */
    public String getUrl() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (WebSocket other : getConnections()) {
            if (other != conn && other.getResourceDescriptor().equals(conn.getResourceDescriptor())) {
                other.send(message);
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        for (WebSocket other : getConnections()) {
            if (other != conn && other.getResourceDescriptor().equals(conn.getResourceDescriptor())) {
                other.send(message.duplicate());
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
