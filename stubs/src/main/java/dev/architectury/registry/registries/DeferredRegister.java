// Stand-in for Architectury's DeferredRegister: entries go into the registry for its key, in the mod's namespace, once.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final MappedRegistry<T> registry;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String modId, MappedRegistry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, BuiltInRegistries.registry(key));
    }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        ResourceLocation location = new ResourceLocation(modId, id);
        entries.put(location, supplier);
        return () -> (R) Objects.requireNonNull(registry.m_7745_(location), "Registry object not present: " + location);
    }

    public void register() {
        if (registered) {
            // A second call just returns here, while Architectury's DeferredRegister throws
            // IllegalStateException.
            return;
        }
        registered = true;
        entries.forEach((location, supplier) -> registry.register(location, supplier.get()));
    }
}
