// Stand-in for the Minecraft server and its plug-in manager; see the README.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final World world = new World();
    private final Player player = new Player();

    public static void main(String[] args) throws Exception {
        start(args).console(new BufferedReader(new InputStreamReader(System.in)));
    }

    public static Server start(String... args) throws ReflectiveOperationException {
        Server server = Bukkit.server = new Server();
        if (!List.of(args).contains("no-worldedit")) server.load(new WorldEditPlugin(), "WorldEdit", Map.of());
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        server.load((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance(),
                (String) yml.get("name"), (Map<String, ?>) yml.get("commands"));
        // Enables plug-ins in insertion order with WorldEdit first; Bukkit orders them by their
        // declared dependencies.
        server.plugins.values().forEach(plugin -> plugin.setEnabled(true));
        return server;
    }

    private void load(JavaPlugin plugin, String name, Map<String, ?> commands) {
        plugin.init(this, name, commands.keySet());
        plugins.put(name, plugin);
    }

    /**
     * Returns the server itself, not a separate plug-in manager.
     */
    public Server getPluginManager() { return this; }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    public void console(BufferedReader in) throws IOException, ReflectiveOperationException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            ItemStack hand = player.getItemInMainHand();
            switch (words[0]) {
                case "deop" -> player.setOp(false);
                case "hold" -> player.setItemInMainHand(
                        new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                case "hand" -> System.out.println(hand.getType() + " x" + hand.getAmount()
                        + (hand.hasItemMeta() ? " " + hand.getItemMeta().getLore() : ""));
                case "block" -> System.out.println(blockAt(words).getBlockData());
                case "click" -> click(new PlayerInteractEvent(player, Action.valueOf(words.length > 4 ? words[4] : "RIGHT_CLICK_BLOCK"),
                        hand.getType() == Material.AIR ? null : hand, blockAt(words)));
                default -> {
                    String label = words[0].replace("/", "");
                    CommandSender sender = line.startsWith("/") ? player : new CommandSender();
                    plugins.values().stream().map(plugin -> plugin.getCommand(label)).filter(Objects::nonNull).findFirst().ifPresentOrElse(
                            command -> command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length)),
                            () -> System.out.println("Unknown command"));
                }
            }
        }
    }

    private Block blockAt(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private void click(PlayerInteractEvent event) throws ReflectiveOperationException {
        for (Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
            for (Method method : entry.getKey().getClass().getMethods()) {
                // Calls every annotated method with the event, whatever its parameter type, while
                // Bukkit passes each handler only events of the type it declares.
                if (entry.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class)) method.invoke(entry.getKey(), event);
            }
        }
        if (event.isCancelled()) System.out.println("Click cancelled");
    }
}
