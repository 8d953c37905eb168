// Replacement for WorldEdit's Operations.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

public final class Operations {
    /**
     * Runs the operation once; WorldEdit's complete keeps resuming it until it finishes.
     */
    public static void complete(Operation operation) throws WorldEditException { operation.run(); }
}
