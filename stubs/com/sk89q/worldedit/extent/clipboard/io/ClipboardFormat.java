// Replacement for WorldEdit's ClipboardFormat.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.InputStream;

public interface ClipboardFormat {
    ClipboardReader getReader(InputStream in);
}
