// Stand-in of Forge: loads the mod as Forge does, and hands the mod being built its bus.
package net.minecraftforge.fml.javafmlmod;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    /** What each creative tab lists, by tab key, once the mod is loaded. */
    public static final Map<String, List<ItemLike>> TABS = new LinkedHashMap<>();
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Loads the mod that META-INF/mods.toml names, once. */
    public static synchronized void load() throws Exception {
        if (current != null) return;
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        // Only the first modId is loaded; Forge loads each mod the file lists.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = id.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String file : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).toList()) {
                classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
            }
        }
        current = new FMLJavaModLoadingContext();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the game bus here; Forge's subscriber annotation can also pick the mod bus and
            // a side.
            if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(type);
        }
        // Forge posts a RegisterEvent for each registry; this posts one, so each listener runs
        // just once.
        current.modEventBus.post(new RegisterEvent());
        for (String tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            current.modEventBus.post(event);
            TABS.put(tab, event.items);
        }
    }
}
