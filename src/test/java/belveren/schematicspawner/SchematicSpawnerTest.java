/*
 * Runs the plug-in end to end on the stub server. Each test copies the house.schem resource into
 * WorldEdit's schematics folder, deletes the plug-in's config and boots a server. It then feeds
 * the server console lines and checks everything they print. A line starting with a slash runs as
 * the player and any other line as the console; the words hold, click, block, hand and deop set up
 * items, clicks and blocks.
 */
package belveren.schematicspawner;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.*;

class SchematicSpawnerTest {
    /**
     * Both paths are relative to the working directory, as is the stub plug-in's data folder.
     */
    static final Path SCHEMATICS = Path.of("plugins/WorldEdit/schematics"), CONFIG = Path.of("plugins/SchematicSpawner/config.yml");
    Server server;

    @BeforeEach
    void start() throws Exception {
        // This makes each test start from the default config that the plug-in writes when enabled.
        Files.deleteIfExists(CONFIG);
        Files.createDirectories(SCHEMATICS);
        Files.copy(getClass().getResourceAsStream("/house.schem"), SCHEMATICS.resolve("house.schem"), StandardCopyOption.REPLACE_EXISTING);
        restart();
    }

    void restart(String... args) throws Exception {
        SchemSpawn.setSchematicSpawner(null);
        server = Server.start(args);
    }

    String type(String... lines) throws Exception {
        var console = System.out;
        var out = new ByteArrayOutputStream();
        // The stub server and senders print straight to System.out, so it is swapped for a buffer
        // while the lines run.
        System.setOut(new PrintStream(out));
        server.console(new BufferedReader(new StringReader(String.join("\n", lines))));
        System.setOut(console);
        return out.toString().trim();
    }

    @Test
    void enableKeepsAnEditedConfigAndNeedsWorldEdit() throws Exception {
        assertEquals("remove-on-spawn: false\n", Files.readString(CONFIG));
        Files.writeString(CONFIG, "remove-on-spawn: true");
        // Without WorldEdit the plug-in stays disabled, so its command is refused, yet the edited
        // config still loads.
        restart("no-worldedit");
        assertTrue(SchemSpawn.getConfig().getBoolean("remove-on-spawn"));
        assertEquals("Cannot execute command 'schemitem': its plug-in is disabled", type("/schemitem house"));
    }

    @Test
    void schemItemTagsTheHeldItemOrRefuses() throws Exception {
        // The file sits one folder above the schematics folder, so schemitem ../x must not reach
        // it.
        Files.writeString(SCHEMATICS.resolve("../x.schem"), "");
        assertEquals("You can only execute this command as a player\nYou did not enter enough arguments\n"
                + "There isn't a schematic called nope\nThere isn't a schematic called ../x\nYou need to hold an item\n"
                + "The item in your hand now spawns the house schematic\n"
                + "This item already has item meta will probably break something\nUse an item with NO item meta\n"
                + "You do not have permission to do this command",
                type("schemitem house", "/schemitem", "/schemitem nope", "/schemitem ../x", "/schemitem house",
                        "hold STICK", "/schemitem house", "/schemitem house", "deop", "/schemitem house"));
    }

    @Test
    void clickPastesOneBlockAboveAirIncluded() throws Exception {
        type("hold STICK 3", "/schemitem house");
        // The first click puts the house's stone at 0 65 0, one block above the clicked block; the
        // second click, at -1 64 -1, shifts the house so that its air lands on 0 65 0 and replaces
        // the stone.
        assertEquals("Click cancelled\nminecraft:stone\nminecraft:oak_planks\nminecraft:glass\n"
                + "STICK x3 [Schematic: house]\nClick cancelled\nminecraft:air",
                type("click 0 64 0", "block 0 65 0", "block 1 65 0", "block 0 65 1", "hand",
                        "click -1 64 -1", "block 0 65 0"));
    }

    @Test
    void clicksThatPasteNothing() throws Exception {
        Files.writeString(SCHEMATICS.resolve("bad.schem"), "bad");
        assertEquals("The item in your hand now spawns the bad schematic\n"
                + "There was an issue, check console for more information\nClick cancelled\nminecraft:air",
                type("hold STICK", "click 0 64 0", "/schemitem bad", "click 0 64 0 LEFT_CLICK_BLOCK", "click 0 64 0", "block 0 65 0"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        type("hold STICK 3", "/schemitem house");
        // After the reload, remove-on-spawn is true, so the click takes all three sticks and
        // leaves AIR x0.
        Files.writeString(CONFIG, "remove-on-spawn: true");
        assertEquals("The config has been reloaded\nClick cancelled\nAIR x0\nYou do not have permission to do this command",
                type("schemreload", "click 0 64 0", "hand", "deop", "/schemreload"));
    }

    @Test
    void setConfigValueSurvivesReloadUntilAMissingSchematicClearsIt() throws Exception {
        SchemSpawn.getPlugin().setConfigValue("PAPER", true);
        type("schemreload", "hold PAPER", "/schemitem house");
        assertTrue(SchemSpawn.getConfig().getBoolean("PAPER"));
        // With the schematic gone, the click pastes nothing and the PAPER entry disappears from
        // the config.
        Files.delete(SCHEMATICS.resolve("house.schem"));
        assertEquals("Click cancelled\nminecraft:air", type("click 0 64 0", "block 0 65 0"));
        assertFalse(SchemSpawn.getConfig().getBoolean("PAPER"));
    }
}
