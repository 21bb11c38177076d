/*
 * Maps each longsword and scythe item to a pair of model ids and picks one of them per display
 * context. At class load, entry() builds one SplitTextureRenderTarget per item, and
 * createModelId() turns each name into a model id. Two views are then derived from that list: a
 * flat list of every id and a map keyed by item. getModelId() reads the map for a stack, while
 * targets() and allModelIds() hand out the shared lists. All state is immutable once static
 * initialization finishes.
 */
package com.yourname.longsword.client.render;

import com.yourname.longsword.item.ModItems;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Longswords and scythes: each item has a {@code {base}_gui} model used in the GUI and a
 * {@code {base}_held} model used in every other display context (e.g. {@code iron_longsword_gui}),
 * both in the {@code vanillaplusweapons} namespace with the {@code inventory} variant.
 */
public final class SplitTextureModelAssets {

    public record SplitTextureRenderTarget(Item item, ModelResourceLocation guiModelId, ModelResourceLocation heldModelId) {
    }

    /**
     * Each entry() call resolves its RegistrySupplier with get() while this class initializes, so
     * the class must not be loaded before those ModItems entries can resolve.
     */
    private static final List<SplitTextureRenderTarget> TARGETS = List.of(
            entry(ModItems.WOODEN_LONGSWORD, "wooden_longsword"),
            entry(ModItems.STONE_LONGSWORD, "stone_longsword"),
            entry(ModItems.IRON_LONGSWORD, "iron_longsword"),
            entry(ModItems.GOLDEN_LONGSWORD, "golden_longsword"),
            entry(ModItems.DIAMOND_LONGSWORD, "diamond_longsword"),
            entry(ModItems.NETHERITE_LONGSWORD, "netherite_longsword"),
            entry(ModItems.WOODEN_SCYTHE, "wooden_scythe"),
            entry(ModItems.STONE_SCYTHE, "stone_scythe"),
            entry(ModItems.IRON_SCYTHE, "iron_scythe"),
            entry(ModItems.GOLDEN_SCYTHE, "golden_scythe"),
            entry(ModItems.DIAMOND_SCYTHE, "diamond_scythe"),
            entry(ModItems.NETHERITE_SCYTHE, "netherite_scythe")
    );

    /**
     * Holds 24 ids: the gui id and then the held id for each of the 12 targets, in list order.
     */
    private static final List<ModelResourceLocation> ALL_MODEL_IDS = TARGETS.stream()
            .flatMap(entry -> Stream.of(entry.guiModelId(), entry.heldModelId()))
            .toList();

    /**
     * toUnmodifiableMap throws IllegalStateException if two targets resolve to the same Item,
     * which would make class initialization fail.
     */
    private static final Map<Item, SplitTextureRenderTarget> TARGETS_BY_ITEM = TARGETS.stream()
            .collect(Collectors.toUnmodifiableMap(SplitTextureRenderTarget::item, Function.identity()));

    private SplitTextureModelAssets() {
    }

    public static List<SplitTextureRenderTarget> targets() {
        return TARGETS;
    }

    public static List<ModelResourceLocation> allModelIds() {
        return ALL_MODEL_IDS;
    }

    /**
     * Returns null when the stack's item from m_41720_ has no target or when the context is null.
     * Otherwise GUI picks the gui model and every other context picks the held one, so an iron
     * longsword in GUI gives vanillaplusweapons:iron_longsword_gui#inventory.
     */
    public static ModelResourceLocation getModelId(ItemStack stack, ItemDisplayContext mode) {
        SplitTextureRenderTarget entry = TARGETS_BY_ITEM.get(stack.m_41720_());
        if (entry == null || mode == null) {
            return null;
        }
        return mode == ItemDisplayContext.GUI ? entry.guiModelId() : entry.heldModelId();
    }

    private static SplitTextureRenderTarget entry(RegistrySupplier<Item> item, String baseName) {
        return new SplitTextureRenderTarget(item.get(), createModelId(baseName + "_gui"), createModelId(baseName + "_held"));
    }

    private static ModelResourceLocation createModelId(String modelName) {
        return new ModelResourceLocation(
                new ResourceLocation("vanillaplusweapons", modelName),
                "inventory"
        );
    }
}
