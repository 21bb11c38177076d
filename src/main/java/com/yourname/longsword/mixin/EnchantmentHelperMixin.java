/*
 * Filters the list that EnchantmentHelper's getPossibleEntries returns, dropping entries
 * registered under the vanillaplusweapons namespace whose m_6081_ check fails for the given stack.
 * Entries from other namespaces pass through untouched, and the injected result is replaced only
 * when at least one entry was removed.
 */
package com.yourname.longsword.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {
    @Inject(
        method = "getPossibleEntries(ILnet/minecraft/item/ItemStack;Z)Ljava/util/List;",
        at = @At("RETURN"),
        cancellable = true
    )
    private static void vanillaplusweapons$filterPossibleEntries(
        int power,
        ItemStack stack,
        boolean allowTreasure,
        CallbackInfoReturnable<List<EnchantmentInstance>> cir
    ) {
        // Stacks that pass m_41619_ or match Items.f_42517_ keep the vanilla list exactly as
        // returned.
        if (stack.m_41619_() || stack.m_150930_(Items.f_42517_)) {
            return;
        }

        List<EnchantmentInstance> original = cir.getReturnValue();
        if (original == null || original.isEmpty()) {
            return;
        }

        // Drop this mod's enchantments that cannot apply to the stack
        List<EnchantmentInstance> filtered = new ArrayList<>(original.size());
        for (EnchantmentInstance entry : original) {
            ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(entry.f_44947_);
            // An entry counts as this mod's only when its registry key resolves and the namespace
            // matches exactly, so entries without a key are always kept.
            boolean isModEnchantment = id != null && "vanillaplusweapons".equals(id.m_135827_());
            if (isModEnchantment && !entry.f_44947_.m_6081_(stack)) {
                continue;
            }
            filtered.add(entry);
        }

        // Equal sizes mean nothing was dropped, so the original list object stays in place rather
        // than an identical copy.
        if (filtered.size() != original.size()) {
            cir.setReturnValue(filtered);
        }
    }
}
