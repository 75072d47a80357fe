// Plain stand-in, written for this project, for the message-pipe system. Message pipes are not
// rebuilt here: a proxy talks to its stub in process, so the bindings only hand a Core along and
// never call it.
package org.chromium.mojo.system;

public class Core {
}
