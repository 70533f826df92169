// Stand-in for Forge's loader and a dedicated Minecraft server (no registry serves them): it does the host's
// part for part 002 and prints the climate that the overworld's sampler gives.
package stubs.forge;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Climate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import stubs.launch.Launch;

public class Host {
    /** The bus of the mod's loading events, such as ModConfigEvent. */
    public static final EventBus MOD_BUS = new EventBus();

    /** Arguments: seed, first z, last z, z step. */
    public static void main(String[] args) throws Throwable {
        long[] numbers = Arrays.stream(args).mapToLong(Long::parseLong).toArray();
        Launch.call(launch(), Host.class, "run", (Object) numbers);
    }

    /** Applies the mixin configs that META-INF/mods.toml names. */
    public static ClassLoader launch() throws IOException {
        return Launch.start(modsToml("config"));
    }

    /** The quoted values of a key in META-INF/mods.toml. */
    private static List<String> modsToml(String key) throws IOException {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> values = new ArrayList<>();
            while (matcher.find()) {
                values.add(matcher.group(1));
            }
            return values;
        }
    }

    /** Runs inside the class loader that launch returns. */
    public static void run(long[] args) throws Exception {
        loadMods();
        Climate.Sampler sampler = startServer(args[0]).m_129783_().sampler();
        System.out.println("overworld at x = 0, y = 64");
        System.out.printf("%8s %12s %9s%n", "z", "temperature", "humidity");
        for (long z = args[1]; z <= args[2]; z += args[3]) {
            Climate.TargetPoint point = sampler.sample(0, 16, (int) z >> 2);
            System.out.printf("%8d %12.3f %9.3f%n", z, point.temperature(), point.humidity());
        }
    }

    /**
     * Constructs the @Mod classes of the mod's class folder, registers its @Mod.EventBusSubscriber classes on
     * their bus, then loads the configs the mod registered.
     */
    public static void loadMods() throws Exception {
        Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) {
                    annotated.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        for (Class<?> type : annotated) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : annotated) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        loadConfigs();
    }

    /**
     * Loads each registered config from config/<modid>-<type>.toml, or the folder the forge.configDir
     * property names, and posts ModConfigEvent; called again, it is a reload.
     */
    public static void loadConfigs() throws Exception {
        Path folder = Path.of(System.getProperty("forge.configDir", "config"));
        String modId = modsToml("modId").get(0);
        for (var config : ModLoadingContext.get().configs().entrySet()) {
            config.getValue().load(folder.resolve(modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml"));
        }
        MOD_BUS.post(new ModConfigEvent());
    }

    /** Creates the server and posts its start on the game's bus. */
    public static MinecraftServer startServer(long seed) throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer(seed);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }
}
