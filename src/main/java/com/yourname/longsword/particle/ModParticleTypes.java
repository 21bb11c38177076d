/*
 * Declares the mod's particle types in an Architectury deferred register under the
 * vanillaplusweapons namespace. Entries are only queued here, and they reach the game registry
 * once register() runs during mod setup.
 */
package com.yourname.longsword.particle;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

public final class ModParticleTypes {

    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create("vanillaplusweapons", Registries.f_256890_);

    public static final RegistrySupplier<SimpleParticleType> BACKSTAB_THRUST = PARTICLE_TYPES.register(
            "backstab_thrust",
            () -> new SimpleParticleType(false) {
            }
    );

    private ModParticleTypes() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Particles for {}", "vanillaplusweapons");
        // Must run once during setup; BACKSTAB_THRUST cannot be resolved before this.
        PARTICLE_TYPES.register();
    }
}
