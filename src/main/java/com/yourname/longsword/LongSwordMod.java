/*
 * init reads the dash settings before it registers items, enchantments, sounds, particles and the
 * dash packet receiver, so the ModConfig getters hold the file's values from then on.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.particle.ModParticleTypes;
import com.yourname.longsword.sound.ModSoundEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LongSwordMod {

    public static final Logger LOGGER = LoggerFactory.getLogger("vanillaplusweapons");

    private LongSwordMod() {
    }

    public static void init() {
        ModConfig.load();
        ModItems.register();
        ModEnchantments.register();
        ModSoundEvents.register();
        ModParticleTypes.register();
        LongSwordNetworking.registerServerReceivers();
    }
}
