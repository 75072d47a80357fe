/*
 * Runs a demonstration that wires four interfaces in-process: for each one it builds a stub around
 * an anonymous implementation, then a proxy whose message receiver is that stub, so no message
 * pipe lies between them. A call on a proxy is serialized, handed to the stub, decoded and
 * dispatched to the implementation, and the implementation's callback runs the caller's lambda.
 * The tests check replies right after each call, so the printed lines follow call order. At the
 * end it sends a raw version-query control message to a second stub of the browser interface and
 * prints the version decoded from the reply.
 */
package org.chromium.media.mojom.example;

import java.util.Arrays;

import org.chromium.gfx.mojom.Rect;
import org.chromium.media.mojom.AvailabilityStatus;
import org.chromium.media.mojom.OnDeviceSpeechRecognition;
import org.chromium.media.mojom.SpeechRecognitionBrowserObserver;
import org.chromium.media.mojom.SpeechRecognitionClientBrowserInterface;
import org.chromium.media.mojom.SpeechRecognitionQuality;
import org.chromium.media.mojom.SpeechRecognitionSurface;
import org.chromium.media.mojom.SpeechRecognitionSurfaceClient;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesConstants;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.system.Core;

/**
 * The host's part: binds a plain implementation of each interface to a stub, builds the proxy on
 * that stub and calls every method through it.
 */
public final class Example {
    /**
     * Every stub, proxy and the raw query message below are built on this one core.
     */
    private static final Core CORE = new Core();

    /**
     * Builds the stub first and passes it to buildProxy as the proxy's receiver, so the proxy's
     * messages go straight into the stub. The third buildStub argument, interfaceId, is 0 for
     * every stub here.
     */
    private static <I extends Interface, P extends Interface.Proxy> P connect(
            Interface.Manager<I, P> manager, I impl) {
        return manager.buildProxy(CORE, manager.buildStub(CORE, impl, 0));
    }

    public static void main(String[] args) {
        OnDeviceSpeechRecognition recognition = connect(OnDeviceSpeechRecognition.MANAGER,
                new OnDeviceSpeechRecognition() {
                    @Override
                    public void available(String[] languages, int quality, Available_Response callback) {
                        System.out.println("available? " + Arrays.toString(languages) + " at quality " + quality);
                        // DOWNLOADABLE is 1, so the caller's lambda prints "  status: 1".
                        callback.call(AvailabilityStatus.DOWNLOADABLE);
                    }

                    @Override
                    public void install(String[] languages, int quality, Install_Response callback) {
                        System.out.println("install " + Arrays.toString(languages) + " at quality " + quality);
                        // The caller's lambda prints "  success: true".
                        callback.call(true);
                    }
                });
        String[] languages = {"en-US", "de-DE"};
        // DICTATION is 1, so the implementation above prints "available? [en-US, de-DE] at quality
        // 1".
        recognition.available(languages, SpeechRecognitionQuality.DICTATION,
                status -> System.out.println("  status: " + status));
        recognition.install(languages, SpeechRecognitionQuality.DICTATION,
                success -> System.out.println("  success: " + success));

        SpeechRecognitionSurface surface = connect(SpeechRecognitionSurface.MANAGER,
                new SpeechRecognitionSurface() {
                    @Override
                    public void activate() {
                        System.out.println("surface activated");
                    }

                    @Override
                    public void getBounds(GetBounds_Response callback) {
                        Rect bounds = new Rect();
                        bounds.x = 10;
                        bounds.y = 20;
                        bounds.width = 640;
                        bounds.height = 120;
                        // The getBounds lambda below prints these same values: x 10, y 20, width
                        // 640, height 120.
                        callback.call(bounds);
                    }
                });
        surface.activate();
        surface.getBounds(bounds -> System.out.println("surface bounds: x " + bounds.x + ", y "
                + bounds.y + ", width " + bounds.width + ", height " + bounds.height));

        SpeechRecognitionSurfaceClient client = connect(SpeechRecognitionSurfaceClient.MANAGER,
                new SpeechRecognitionSurfaceClient() {
                    @Override
                    public void onSessionEnded() {
                        System.out.println("client: session ended");
                    }

                    @Override
                    public void onFullscreenToggled() {
                        System.out.println("client: fullscreen toggled");
                    }
                });
        client.onSessionEnded();
        client.onFullscreenToggled();

        // Kept in a variable because it is used twice: once behind the proxy, and again for the
        // separate stub that answers the version query.
        SpeechRecognitionClientBrowserInterface browserImpl = new SpeechRecognitionClientBrowserInterface() {
            @Override
            public void bindSpeechRecognitionBrowserObserver(SpeechRecognitionBrowserObserver observer) {
                // The observer arrives as a proxy built by the bindings, not as the anonymous
                // object the caller passed, so this prints a proxy class name.
                System.out.println("browser: observer received, a " + observer.getClass().getName());
            }

            @Override
            public void removed1() {
                System.out.println("browser: removed1");
            }
        };
        SpeechRecognitionClientBrowserInterface browser =
                connect(SpeechRecognitionClientBrowserInterface.MANAGER, browserImpl);
        // An empty anonymous class is enough because the observer interface declares no methods.
        // The browser test shows that a null observer would be refused.
        browser.bindSpeechRecognitionBrowserObserver(new SpeechRecognitionBrowserObserver() {});
        browser.removed1();

        // A version query (control message -1) sent to a stub of the browser interface.
        Message query = new InterfaceControlMessagesHelper.RunMessageParams().serializeWithHeader(CORE,
                new MessageHeader(0, InterfaceControlMessagesConstants.RUN_MESSAGE_ID,
                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 1L));
        // A fresh stub on the same implementation. The header sets the expects-response flag, so
        // the message must go through acceptWithResponder, and the reply comes back with request
        // id 1.
        SpeechRecognitionClientBrowserInterface.MANAGER.buildStub(CORE, browserImpl, 0)
                .acceptWithResponder(query, new MessageReceiver() {
                    @Override
                    public boolean accept(Message reply) {
                        // The reply payload decodes as VersionParams. This interface's stub
                        // reports 1, so the line reads "browser interface version: 1".
                        int version = InterfaceControlMessagesHelper.VersionParams.decode(
                                new Decoder(reply.asServiceMessage().getPayload())).version;
                        System.out.println("browser interface version: " + version);
                        // Returning true tells the stub that the reply was taken.
                        return true;
                    }

                    // Nothing is held, so closing has nothing to release.
                    @Override
                    public void close() {
                    }
                });
    }
}
