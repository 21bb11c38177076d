/*
 * Wires the mod into the Forge loader: the constructor registers the mod event bus under the mod
 * id, runs the shared init, and then subscribes four listeners. The creative-tab listener adds
 * this mod's combat items to one tab. Each server tick passes the running server to the dagger,
 * scythe and sword-dash handlers. Attack and left-click-block events are cancelled whenever
 * ScytheCooldownBlocker says to block the player's left click. Client-only setup runs only on a
 * client distribution.
 */
package com.yourname.longsword.forge;

import com.yourname.longsword.DaggerSneakHandler;
import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.ScytheCooldownBlocker;
import com.yourname.longsword.ScytheInvulnerabilityManager;
import com.yourname.longsword.VanillaSwordDashHandler;
import com.yourname.longsword.forge.client.LongSwordModForgeClient;
import com.yourname.longsword.item.ModItems;

import dev.architectury.platform.forge.EventBuses;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod("vanillaplusweapons")
public final class LongSwordModForge {
    public LongSwordModForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registered before LongSwordMod.init() so that shared code using the Architectury bus can
        // find this mod's bus.
        EventBuses.registerModEventBus("vanillaplusweapons", modBus);

        LongSwordMod.init();

        modBus.addListener(this::onBuildCreativeModeTabContents);
        MinecraftForge.EVENT_BUS.addListener(this::onServerTick);
        MinecraftForge.EVENT_BUS.addListener(this::onAttackEntity);
        MinecraftForge.EVENT_BUS.addListener(this::onLeftClickBlock);

        // Keeps client-only classes such as renderers and particles from loading on a dedicated
        // server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            LongSwordModForgeClient.register(modBus);
        }
    }

    private void onBuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Every other tab returns at once; only this one tab receives the items.
        if (event.getTabKey() != CreativeModeTabs.f_256797_) {
            return;
        }

        ModItems.getCombatTabItems().forEach(item -> event.accept(() -> item));
    }

    private void onServerTick(TickEvent.ServerTickEvent event) {
        // The handlers run once per tick, in the END phase, after the server's own tick work.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // A null server ends the tick without calling any handler.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }

        DaggerSneakHandler.tickServer(server);
        ScytheInvulnerabilityManager.tickServer(server);
        VanillaSwordDashHandler.tickServer(server);
    }

    private void onAttackEntity(AttackEntityEvent event) {
        // Checks the main-hand stack, since an entity attack carries no hand.
        if (ScytheCooldownBlocker.shouldBlockLeftClick(event.getEntity().m_21205_(), event.getEntity())) {
            event.setCanceled(true);
        }
    }

    private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Unlike attacks, this uses the stack in the hand the event reports.
        if (!ScytheCooldownBlocker.shouldBlockLeftClick(event.getEntity().m_21120_(event.getHand()), event.getEntity())) {
            return;
        }

        // Denying block and item use as well as cancelling makes sure neither the block nor the
        // item reacts to the blocked click.
        event.setCanceled(true);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
    }
}
