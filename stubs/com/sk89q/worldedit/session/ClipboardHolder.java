// Replacement for WorldEdit's ClipboardHolder; also its own paste builder.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;

public class ClipboardHolder {
    private final Clipboard clipboard;
    private EditSession session;
    private BlockVector3 to;
    private boolean ignoreAir;

    public ClipboardHolder(Clipboard clipboard) { this.clipboard = clipboard; }

    public ClipboardHolder createPaste(EditSession session) { this.session = session; return this; }
    public ClipboardHolder to(BlockVector3 to) { this.to = to; return this; }
    public ClipboardHolder ignoreAirBlocks(boolean ignoreAir) { this.ignoreAir = ignoreAir; return this; }

    public Operation build() {
        // Adds each block's schematic position to the target; WorldEdit instead places the
        // clipboard's origin at the target.
        return () -> clipboard.schematic().blocks().forEach(pair -> {
            String state = pair.right().name();
            if (ignoreAir && state.equals("minecraft:air")) return;
            session.setBlock(to.x() + pair.left().x(), to.y() + pair.left().y(), to.z() + pair.left().z(), state);
        });
    }
}
