// Replacement, written for this project, of the outside message layer: the 8-byte header in front
// of every struct (size and version) and every array (size and element count).
package org.chromium.mojo.bindings;

public final class DataHeader {
    public final int size;
    public final int elementsOrVersion;

    public DataHeader(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
    }
}
