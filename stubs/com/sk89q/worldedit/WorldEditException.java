// Replacement for WorldEditException.
package com.sk89q.worldedit;

public class WorldEditException extends Exception {}
