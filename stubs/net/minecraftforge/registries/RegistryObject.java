// Stand-in of Forge: a registry entry, present once registration has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    final String name;
    final Supplier<? extends T> factory;
    T value;

    RegistryObject(String name, Supplier<? extends T> factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }
}
