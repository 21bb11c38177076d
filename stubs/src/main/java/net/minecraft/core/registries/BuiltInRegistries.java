// Stand-in for Minecraft's BuiltInRegistries: one registry per key, made on first use.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new HashMap<>();
    public static final Registry<Enchantment> f_256876_ = registry(Registries.f_256762_);

    private BuiltInRegistries() {
    }

    // Stand-in only: the registry behind a key, as Architectury's DeferredRegister finds it.
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> registry(ResourceKey<?> key) {
        // Any unknown key gets a new empty registry.
        return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>());
    }
}
