// Host stand-in: plays the game, Fabric Loader and Mod Menu for a run on this machine. It starts the
// mod's entrypoints from fabric.mod.json, then takes one command a line from standard input.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4537;
import net.minecraft.class_4588;
import net.minecraft.class_746;

public class GameHost {
    private static final FabricLoader LOADER = FabricLoader.getInstance();
    private static final class_310 CLIENT = new class_310();
    private static YetAnotherConfigLib.Screen screen;

    public static void main(String[] args) throws IOException {
        LOADER.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        LOADER.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            try {
                if (!run(words))
                    System.out.println("unknown or malformed command: " + line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("unknown or malformed command: " + line);
            }
        }
    }

    /** Runs one command; false when it is unknown or malformed. */
    private static boolean run(String[] w) {
        switch (w[0]) {
            case "ground" -> CLIENT.field_1687.ground = number(w, 1);
            case "player" -> {
                if (w.length != 6 && w.length != 9)
                    return false;
                class_746 player = CLIENT.field_1724 == null ? new class_746() : CLIENT.field_1724;
                player.world = CLIENT.field_1687;
                player.pos = vector(w, 1);
                player.yaw = (float) number(w, 4);
                player.pitch = (float) number(w, 5);
                // On-ground comes from the argument count, not from collision as in the game, and
                // a grounded player's velocity is set to zero.
                player.onGround = w.length == 6;
                player.velocity = player.onGround ? new class_243(0, 0, 0) : vector(w, 6);
                CLIENT.field_1724 = player;
            }
            case "hold" -> {
                class_746 player = CLIENT.field_1724;
                class_1799 stack = new class_1799(item(w[2]));
                if (player == null || w.length != 3 || !w[1].matches("main|off"))
                    return false;
                if (w[1].equals("main"))
                    player.mainHand = stack;
                else
                    player.offHand = stack;
            }
            case "spawn" -> {
                class_1676 projectile = switch (w[1]) {
                    case "pearl" -> new class_1684();
                    case "arrow" -> new class_1667();
                    case "potion" -> new class_1686();
                    default -> null;
                };
                if (projectile == null || w.length != 9 || !w[8].matches("mine|rival"))
                    return false;
                projectile.world = CLIENT.field_1687;
                projectile.pos = vector(w, 2);
                projectile.velocity = vector(w, 5);
                projectile.owner = w[8].equals("mine") ? CLIENT.field_1724 : new class_1657();
                CLIENT.field_1687.entities.add(projectile);
            }
            case "frame" -> printFrame(CLIENT.renderFrame());
            case "menu" -> {
                for (ModMenuApi api : LOADER.getEntrypoints("modmenu", ModMenuApi.class)) {
                    // Opens with a null parent, whereas Mod Menu passes its own screen as the one
                    // to return to.
                    screen = (YetAnotherConfigLib.Screen) api.getModConfigScreenFactory().create(null);
                    System.out.println(screen.title);
                    for (ConfigCategory category : screen.config.categories) {
                        System.out.println("  " + category.name);
                        category.options.forEach(option -> System.out.println("    " + option.name + ": " + option.text()));
                    }
                }
            }
            case "set" -> {
                String name = String.join(" ", Arrays.copyOfRange(w, 1, w.length - 1));
                String value = w[w.length - 1];
                Option<?> option = screen == null ? null : screen.config.categories.stream()
                        .flatMap(category -> category.options.stream())
                        .filter(candidate -> candidate.name.toString().equals(name)).findFirst().orElse(null);
                if (option == null)
                    System.out.println("no open option named " + name);
                else if (!option.set(value))
                    System.out.println(name + " refuses " + value);
            }
            case "save" -> {
                if (screen == null)
                    System.out.println("no screen open");
                else
                    screen.save();
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private static class_1792 item(String name) {
        return switch (name) {
            case "ender_pearl" -> class_1802.field_8634;
            case "arrow" -> new class_1744();
            case "splash_potion", "lingering_potion" -> new class_4537();
            case "empty" -> null;
            default -> new class_1792();
        };
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(words[index]);
    }

    private static class_243 vector(String[] words, int index) {
        return new class_243(number(words, index), number(words, index + 1), number(words, index + 2));
    }

    /** One line for each chain of connected lines of one colour. */
    private static void printFrame(List<class_4588.Line> lines) {
        if (lines.isEmpty())
            System.out.println("nothing drawn");
        for (int first = 0, last; first < lines.size(); first = last + 1) {
            for (last = first; last + 1 < lines.size() && lines.get(last + 1).argb() == lines.get(first).argb()
                    && same(lines.get(last).to(), lines.get(last + 1).from());)
                last++;
            System.out.printf("#%08X %d segments from %s to %s%n", lines.get(first).argb(), last - first + 1,
                    point(lines.get(first).from()), point(lines.get(last).to()));
        }
    }

    private static boolean same(class_243 a, class_243 b) {
        return a.field_1352 == b.field_1352 && a.field_1351 == b.field_1351 && a.field_1350 == b.field_1350;
    }

    private static String point(class_243 p) {
        return String.format("(%.2f, %.2f, %.2f)", p.field_1352, p.field_1351, p.field_1350);
    }
}
