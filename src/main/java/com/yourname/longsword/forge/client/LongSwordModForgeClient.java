/*
 * Sets up the client side when LongSwordModForge calls register with the mod bus. It registers
 * network receivers first, then listeners for extra split-texture models, the backstab-thrust
 * particle's sprite factory, and a per-tick client hook. That hook hands the Minecraft client
 * instance to LongSwordClient.handleClientTick at the END phase of each client tick.
 */
package com.yourname.longsword.forge.client;

import com.yourname.longsword.LongSwordClient;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.client.particle.BackstabThrustParticle;
import com.yourname.longsword.client.render.SplitTextureModelAssets;
import com.yourname.longsword.particle.ModParticleTypes;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class LongSwordModForgeClient {
    private LongSwordModForgeClient() {
    }

    public static void register(IEventBus modBus) {
        // Receivers are registered right away, not through an event, so they exist before any
        // server packets arrive.
        LongSwordNetworking.registerClientReceivers();
        modBus.addListener(LongSwordModForgeClient::onRegisterAdditionalModels);
        modBus.addListener(LongSwordModForgeClient::onRegisterParticleProviders);
        MinecraftForge.EVENT_BUS.addListener(LongSwordModForgeClient::onClientTick);
    }

    private static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Each model id from SplitTextureModelAssets is loaded in addition to the normal item
        // models, so getModelForMode in the renderer can later find it in the model manager.
        SplitTextureModelAssets.allModelIds().forEach(event::register);
    }

    private static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticleTypes.BACKSTAB_THRUST.get(), BackstabThrustParticle.Factory::new);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Skipping the START phase means the client logic runs only once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        LongSwordClient.handleClientTick(Minecraft.m_91087_());
    }
}
