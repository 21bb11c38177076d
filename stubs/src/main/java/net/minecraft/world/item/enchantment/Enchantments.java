// Stand-in for Minecraft's Enchantments: Sharpness, registered under the game's namespace.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
    /**
     * A bare Enchantment here, where the game uses a DamageEnchantment.
     */
    public static final Enchantment f_44977_ = BuiltInRegistries.<Enchantment>registry(Registries.f_256762_).register(
            new ResourceLocation("minecraft", "sharpness"),
            new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
            });

    private Enchantments() {
    }
}
