/*
 * Draws items whose model depends on where they are shown. For each render call it asks
 * SplitTextureModelAssets for a model id for the stack and display context, takes the baked model
 * from the client's model manager, and draws it through the vanilla item renderer. A single
 * instance is shared and created on first use.
 */
package com.yourname.longsword.forge.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.longsword.client.render.SplitTextureModelAssets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class ForgeSplitTextureItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Created lazily by getInstance, because the constructor reads from the running client.
     */
    private static ForgeSplitTextureItemRenderer instance;

    public static ForgeSplitTextureItemRenderer getInstance() {
        if (instance == null) {
            instance = new ForgeSplitTextureItemRenderer();
        }

        return instance;
    }

    private ForgeSplitTextureItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext mode, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        Minecraft client = Minecraft.m_91087_();
        ItemRenderer itemRenderer = client.m_91291_();
        // Without a model id for this stack and context, nothing is drawn.
        BakedModel model = getModelForMode(client.m_91304_(), stack, mode);

        if (model == null) {
            return;
        }

        // In the GUI context the passed-in light is replaced by a fixed packed value, so inventory
        // icons do not depend on world lighting.
        int renderLight = mode == ItemDisplayContext.GUI ? 15728880 : light;
        // Handedness is derived from the context because the item renderer's call takes it as a
        // separate argument.
        boolean leftHanded = mode == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
            || mode == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        // The push and pop around the half-unit translation keep it from affecting later draws in
        // the same pose stack.
        matrices.m_85836_();
        matrices.m_252880_(0.5F, 0.5F, 0.5F);
        itemRenderer.m_115143_(
            stack,
            mode,
            leftHanded,
            matrices,
            vertexConsumers,
            renderLight,
            overlay,
            model
        );
        matrices.m_85849_();
    }

    private BakedModel getModelForMode(ModelManager modelManager, ItemStack stack, ItemDisplayContext mode) {
        ModelResourceLocation modelId = SplitTextureModelAssets.getModelId(stack, mode);
        // A null id is passed back as null, never looked up.
        return modelId == null ? null : modelManager.m_119422_(modelId);
    }
}
