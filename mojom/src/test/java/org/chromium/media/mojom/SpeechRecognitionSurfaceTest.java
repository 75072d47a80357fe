/*
 * Tests the surface and surface-client bindings through stubs and proxies wired in-process, with
 * small implementations that record each call. Beyond the plain calls, a null Rect must come back
 * as null. The surface stub must reject a method id on the wrong path or an unknown one with
 * UnknownMethodException, and an unexpected flag bit with InvalidHeaderException, while allowing
 * bit 4. The decoder must refuse a too-short message and a version-0 payload of the wrong size,
 * but accept a larger payload that claims version 1.
 */
package org.chromium.media.mojom;

import static org.chromium.media.mojom.ControlMessages.CORE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.chromium.gfx.mojom.Rect;
import org.chromium.media.mojom.SpeechRecognitionSurface_Internal.SpeechRecognitionSurfaceActivateParams;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InvalidHeaderException;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.bindings.UnknownMethodException;
import org.chromium.mojo.bindings.UnmarshalException;
import org.junit.jupiter.api.Test;

class SpeechRecognitionSurfaceTest {
    private static final class Surface implements SpeechRecognitionSurface {
        int activations;
        /**
         * Stays null unless a test sets it, which is the case for the null-bounds test.
         */
        Rect bounds;

        @Override
        public void activate() {
            activations++;
        }

        @Override
        public void getBounds(GetBounds_Response callback) {
            callback.call(bounds);
        }
    }

    private static final class Client implements SpeechRecognitionSurfaceClient {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSessionEnded() {
            calls.add("sessionEnded");
        }

        @Override
        public void onFullscreenToggled() {
            calls.add("fullscreenToggled");
        }
    }

    private final Surface mSurface = new Surface();
    private final Stub<SpeechRecognitionSurface> mStub = SpeechRecognitionSurface.MANAGER.buildStub(CORE, mSurface, 0);
    private final SpeechRecognitionSurface mProxy = SpeechRecognitionSurface.MANAGER.buildProxy(CORE, mStub);

    @Test
    void activateReachesTheSurface() {
        mProxy.activate();
        assertEquals(1, mSurface.activations);
    }

    @Test
    void getBoundsGivesTheRect() {
        mSurface.bounds = new Rect();
        mSurface.bounds.x = 3;
        // A negative y checks that signed values come through unchanged.
        mSurface.bounds.y = -4;
        mSurface.bounds.width = 640;
        mSurface.bounds.height = 480;
        List<Rect> got = new ArrayList<>();
        mProxy.getBounds(got::add);
        assertEquals(1, got.size());
        Rect bounds = got.get(0);
        // Comparing lists checks all four fields in one assertion.
        assertEquals(List.of(3, -4, 640, 480), List.of(bounds.x, bounds.y, bounds.width, bounds.height));
    }

    @Test
    void getBoundsGivesNullWhenThereAreNone() {
        List<Rect> got = new ArrayList<>();
        // bounds was never set, so the implementation answers with null.
        mProxy.getBounds(got::add);
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }

    @Test
    void clientIsToldOfTheSessionEndAndFullscreen() {
        Client client = new Client();
        SpeechRecognitionSurfaceClient proxy = SpeechRecognitionSurfaceClient.MANAGER.buildProxy(
                CORE, SpeechRecognitionSurfaceClient.MANAGER.buildStub(CORE, client, 0));
        proxy.onSessionEnded();
        proxy.onFullscreenToggled();
        // The list shows both that each call arrived and the order of arrival.
        assertEquals(List.of("sessionEnded", "fullscreenToggled"), client.calls);
    }

    @Test
    void stubChecksFlagsAndMethodIds() {
        // activate has no reply, so method 0 sent with the expects-response flag is unknown on the
        // responder path.
        assertThrows(UnknownMethodException.class, () -> mStub.acceptWithResponder(
                activate(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG), new ControlMessages.Replies()));
        // Method id 7 matches no case on the one-way path.
        assertThrows(UnknownMethodException.class, () -> mStub.accept(
                new SpeechRecognitionSurfaceActivateParams().serializeWithHeader(CORE, new MessageHeader(0, 7))));
        // Bit 4 is allowed, so the message is dispatched and the count reaches 1.
        assertTrue(mStub.accept(activate(4)));
        assertEquals(1, mSurface.activations);
        // Bit 8 fails the flag check before dispatch, so the count stays at 1.
        assertThrows(InvalidHeaderException.class, () -> mStub.accept(activate(8)));
        assertEquals(1, mSurface.activations);
    }

    @Test
    void decoderRefusesAShortHeaderAndUnknownStructLayouts() {
        // Twelve zero bytes are too short to hold a message header.
        assertThrows(UnmarshalException.class, () -> mStub.accept(new Message(ByteBuffer.allocate(12), new ArrayList<>())));
        // Version 0 has 8 bytes only; a newer version may be larger.
        assertThrows(UnmarshalException.class, () -> mStub.accept(activatePayload(new DataHeader(16, 0))));
        // A 16-byte payload that claims version 1 is accepted and dispatched, making the count 1.
        assertTrue(mStub.accept(activatePayload(new DataHeader(16, 1))));
        assertEquals(1, mSurface.activations);
    }

    /**
     * Builds an activate message with method 0, the given flags and request id 0.
     */
    private static Message activate(int flags) {
        return new SpeechRecognitionSurfaceActivateParams().serializeWithHeader(CORE, new MessageHeader(0, 0, flags, 0L));
    }

    private static Message activatePayload(DataHeader header) {
        // A payload that claims whatever size and version the test picks. encode writes only the
        // given data header, so the decoder sees that header and nothing else.
        Struct payload = new Struct(header.size, header.elementsOrVersion) {
            @Override
            protected void encode(Encoder encoder) {
                encoder.getEncoderAtDataOffset(header);
            }
        };
        // The two-argument header carries method 0 and no flags, so the stub takes the message
        // through accept.
        return payload.serializeWithHeader(CORE, new MessageHeader(0, 0));
    }
}
