/*
 * Client-side tests for item rendering and for the backstab thrust particle that the server sends.
 * The rendering test calls the custom renderer directly and then reads which model the item
 * renderer last drew, so the model id depends on the display context. The particle test sends a
 * packet and delivers it to the client. It then renders and ticks the newest particle the client
 * level recorded.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.longsword.forge.client.render.ForgeSplitTextureItemRenderer;
import com.yourname.longsword.particle.ModParticleTypes;

import dev.architectury.networking.NetworkManager;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestWorld world = new TestWorld();

    /**
     * Renders with a fresh PoseStack, passing null and two zeros for the remaining arguments, then
     * reads the id of the last model drawn. Only items with a custom renderer can be used here,
     * because getCustomRenderer is null otherwise.
     */
    private static String renderedModel(ItemStack stack, ItemDisplayContext context) {
        IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer().m_108829_(stack, context, new PoseStack(), null, 0, 0);
        return ((ModelManager.NamedModel) Minecraft.m_91087_().m_91291_().lastModel).id().toString();
    }

    @Test
    void longswordsAndScythesRenderTheirSplitModels() {
        assertSame(ForgeSplitTextureItemRenderer.getInstance(), IClientItemExtensions.of(TestWorld.item("iron_scythe")).getCustomRenderer());
        // The dagger has no custom renderer, so passing a dagger to renderedModel would throw a
        // NullPointerException.
        assertNull(IClientItemExtensions.of(TestWorld.item("iron_dagger")).getCustomRenderer());

        ItemStack longsword = new ItemStack(TestWorld.item("golden_longsword"));
        // The GUI context picks the _gui model and a first-person hand picks the _held model, both
        // with the inventory variant.
        assertEquals("vanillaplusweapons:golden_longsword_gui#inventory", renderedModel(longsword, ItemDisplayContext.GUI));
        assertEquals("vanillaplusweapons:golden_longsword_held#inventory", renderedModel(longsword, ItemDisplayContext.FIRST_PERSON_LEFT_HAND));

        // The exact count pins down the full set of extra models, so adding a split-texture weapon
        // means changing 24.
        assertEquals(24, StandInLauncher.ADDITIONAL_MODELS.size());
        assertTrue(StandInLauncher.ADDITIONAL_MODELS.toString().contains("vanillaplusweapons:netherite_scythe_held#inventory"));
    }

    @Test
    void backstabThrustReachesTheClientAsAFourTickParticle() {
        ServerPlayer player = world.player(ItemStack.f_41583_);
        // The second argument becomes the particle's x and the fourth its z, as the asserts below
        // check; the 1.5 is never checked.
        LongSwordNetworking.sendBackstabThrust(player, world.x, 1.5D, 2.0D, 90.0F);
        NetworkManager.deliver(player);

        // Takes the newest entry, so any particle added after delivery would be read instead.
        ClientLevel.AddedParticle added = Minecraft.m_91087_().f_91073_.particles.get(Minecraft.m_91087_().f_91073_.particles.size() - 1);
        assertSame(ModParticleTypes.BACKSTAB_THRUST.get(), added.options());
        assertEquals(world.x, added.position().f_82479_);
        assertEquals(2.0D, added.position().f_82481_);

        Particle particle = added.particle();
        int[] vertices = {0};
        // The lambda counts every vertex emitted, and the particle must emit four.
        particle.m_5744_(() -> vertices[0]++, new Camera(), 0.0F);
        assertEquals(4, vertices[0]);

        // After four ticks the particle still reports alive, and the fifth tick ends it.
        for (int i = 0; i < 4; i++) {
            particle.m_5989_();
        }
        assertTrue(particle.m_107276_());
        particle.m_5989_();
        assertFalse(particle.m_107276_());
    }
}
