// Replacement for WorldEdit's ClipboardReader, through schematic4j.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;
import java.io.*;
import net.sandrohc.schematic4j.SchematicLoader;

public class ClipboardReader implements Closeable {
    private final InputStream in;

    public ClipboardReader(InputStream in) { this.in = in; }

    public Clipboard read() throws IOException {
        try {
            return new Clipboard(SchematicLoader.load(in));
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }

    @Override
    public void close() throws IOException { in.close(); }
}
