// Replacement, written for this project, of the outside struct gfx.mojom.Rect: x, y, width and
// height, 24 bytes on the wire.
package org.chromium.gfx.mojom;

import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Rect extends Struct {
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public int x;
    public int y;
    public int width;
    public int height;

    public Rect() {
        super(24, 0);
    }

    public static Rect decode(@Nullable Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // Always built as version 0, even when the header read above claims a newer version;
            // generated gfx.mojom.Rect builds its result with the header's version.
            Rect result = new Rect();
            result.x = decoder.readInt(8);
            result.y = decoder.readInt(12);
            result.width = decoder.readInt(16);
            result.height = decoder.readInt(20);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        encoder0.encode(x, 8);
        encoder0.encode(y, 12);
        encoder0.encode(width, 16);
        encoder0.encode(height, 20);
    }
}
