/*
 * Tests the OnDeviceSpeechRecognition bindings by sending calls through a proxy wired straight to
 * a stub around a recording implementation, then checking what the implementation saw and what the
 * callback got. Out-of-range enum values and a null language list must be refused, with an
 * IllegalStateException caused by UnmarshalException. The reply receiver for available must ignore
 * messages with another method id or extra flags. The stub must answer a version query with 0,
 * keep the pipe for a requirement of 0 and refuse a requirement of 1.
 */
package org.chromium.media.mojom;

import static org.chromium.media.mojom.ControlMessages.CORE;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;

import org.chromium.media.mojom.OnDeviceSpeechRecognition_Internal.OnDeviceSpeechRecognitionAvailableResponseParams;
import org.chromium.media.mojom.OnDeviceSpeechRecognition_Internal.OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.bindings.UnmarshalException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class OnDeviceSpeechRecognitionTest {
    private static final String[] LANGUAGES = {"en-US", "de-DE"};

    /** Keeps what it is asked and answers with status, and with success for an install. */
    private static final class Recognition implements OnDeviceSpeechRecognition {
        String[] languages;
        /**
         * -1 lies outside SpeechRecognitionQuality, so a recorded value proves that a call
         * arrived.
         */
        int quality = -1;
        /**
         * Starts at DOWNLOADING (2); a test can set it to an invalid value to break the reply.
         */
        int status = AvailabilityStatus.DOWNLOADING;

        @Override
        public void available(String[] languages, int quality, Available_Response callback) {
            this.languages = languages;
            this.quality = quality;
            callback.call(status);
        }

        @Override
        public void install(String[] languages, int quality, Install_Response callback) {
            this.languages = languages;
            this.quality = quality;
            callback.call(true);
        }
    }

    private final Recognition mImpl = new Recognition();
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh
     * implementation, stub and proxy.
     */
    private final OnDeviceSpeechRecognition mProxy = OnDeviceSpeechRecognition.MANAGER.buildProxy(
            CORE, OnDeviceSpeechRecognition.MANAGER.buildStub(CORE, mImpl, 0));

    @Test
    void availableGivesTheStatusOfTheLanguages() {
        List<Integer> statuses = new ArrayList<>();
        mProxy.available(LANGUAGES, SpeechRecognitionQuality.DICTATION, statuses::add);
        assertArrayEquals(LANGUAGES, mImpl.languages);
        assertEquals(SpeechRecognitionQuality.DICTATION, mImpl.quality);
        assertEquals(List.of(AvailabilityStatus.DOWNLOADING), statuses);
    }

    @Test
    void installGivesWhetherItSucceeded() {
        List<Boolean> results = new ArrayList<>();
        mProxy.install(new String[] {"fr-FR", "ja-JP"}, SpeechRecognitionQuality.CONVERSATION, results::add);
        assertArrayEquals(new String[] {"fr-FR", "ja-JP"}, mImpl.languages);
        assertEquals(SpeechRecognitionQuality.CONVERSATION, mImpl.quality);
        assertEquals(List.of(true), results);
    }

    @Test
    void decodersRefuseValuesOutsideTheEnumsAndANullLanguageList() {
        // 3 is one past CONVERSATION (2), so the request is refused.
        assertRefused(() -> mProxy.available(LANGUAGES, 3, status -> fail()));
        assertRefused(() -> mProxy.install(null, SpeechRecognitionQuality.COMMAND, success -> fail()));
        // Neither refused call set the language list, so neither reached the implementation.
        assertNull(mImpl.languages);
        // 4 is one past AVAILABLE (3). The request is valid and reaches the implementation, but
        // the reply carrying 4 is refused.
        mImpl.status = 4;
        assertRefused(() -> mProxy.available(LANGUAGES, SpeechRecognitionQuality.COMMAND, status -> fail()));
    }

    @Test
    void callbackReceiverLeavesOtherMethodsAndFlagsAlone() {
        OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback receiver =
                new OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback(status -> fail());
        OnDeviceSpeechRecognitionAvailableResponseParams reply = new OnDeviceSpeechRecognitionAvailableResponseParams();
        reply.status = AvailabilityStatus.AVAILABLE;
        // Each reply breaks one condition: this one names method 1. The next one keeps method 0
        // but adds flag bit 4 to the response flag. accept returns false for both, and the
        // callback, which would fail the test, never runs.
        assertFalse(receiver.accept(reply.serializeWithHeader(
                CORE, new MessageHeader(0, 1, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, 0L))));
        assertFalse(receiver.accept(reply.serializeWithHeader(
                CORE, new MessageHeader(0, 0, MessageHeader.MESSAGE_IS_RESPONSE_FLAG | 4, 0L))));
    }

    @Test
    void stubAnswersControlMessages() {
        Stub<OnDeviceSpeechRecognition> stub = OnDeviceSpeechRecognition.MANAGER.buildStub(CORE, mImpl, 0);
        // The stub reports version 0, meets a requirement of 0 and refuses a requirement of 1.
        assertEquals(0, ControlMessages.queryVersion(stub));
        assertTrue(stub.accept(ControlMessages.requirement(0)));
        assertFalse(stub.accept(ControlMessages.requirement(1)));
    }

    /**
     * The caller sees the stub's UnmarshalException as the cause of an IllegalStateException.
     */
    private static void assertRefused(Executable call) {
        IllegalStateException e = assertThrows(IllegalStateException.class, call);
        assertInstanceOf(UnmarshalException.class, e.getCause());
    }
}
