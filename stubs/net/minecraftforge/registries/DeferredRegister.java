// Stand-in of Forge: a mod's entries, created when its mod bus posts registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(Map<String, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        // Forge rejects a duplicate name; here both are kept and the later one replaces the
        // earlier in the registry.
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name, factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> entries.forEach(this::create));
    }

    private <I extends T> void create(RegistryObject<I> entry) {
        entry.value = entry.factory.get();
        registry.put(entry.name, entry.value);
    }
}
