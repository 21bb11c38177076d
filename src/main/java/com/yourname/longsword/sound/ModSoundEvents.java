/*
 * Declares the mod's sound events in an Architectury deferred register under the
 * vanillaplusweapons namespace. The private helper builds each id and queues a lazy supplier, and
 * the public register() flushes the queue during setup, before BACKSTAB can be read.
 */
package com.yourname.longsword.sound;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class ModSoundEvents {

    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create("vanillaplusweapons", Registries.f_256840_);

    /**
     * SOUND_EVENTS is declared above this field, so it already exists when static initialisation
     * calls register here.
     */
    public static final RegistrySupplier<SoundEvent> BACKSTAB = register("backstab");

    private ModSoundEvents() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Sound Events for {}", "vanillaplusweapons");
        SOUND_EVENTS.register();
    }

    /**
     * Overload of the no-argument register(): this one only queues an entry, using the name as
     * both registry path and sound id path, so "backstab" becomes vanillaplusweapons:backstab.
     */
    private static RegistrySupplier<SoundEvent> register(String name) {
        ResourceLocation id = new ResourceLocation("vanillaplusweapons", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
