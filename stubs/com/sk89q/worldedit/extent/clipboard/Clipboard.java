// Replacement for WorldEdit's Clipboard.
package com.sk89q.worldedit.extent.clipboard;

import net.sandrohc.schematic4j.schematic.Schematic;

public record Clipboard(Schematic schematic) {}
