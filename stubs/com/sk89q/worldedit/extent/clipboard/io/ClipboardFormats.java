// Replacement for WorldEdit's ClipboardFormats: *.schem files only.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

public final class ClipboardFormats {
    public static ClipboardFormat findByFile(File file) {
        // Only .schem is recognized, while WorldEdit also reads .schematic files.
        return file.getName().endsWith(".schem") ? ClipboardReader::new : null;
    }
}
