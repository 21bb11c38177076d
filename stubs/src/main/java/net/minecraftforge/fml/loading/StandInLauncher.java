// Stand-in for Forge's mod loader (the host's part): constructs a @Mod class as FML does, posts the mod-bus events,
// starts a stand-in server with one level and a player, runs server and client ticks, and prints what the mod registered.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class StandInLauncher {
    private static final int TICKS = 20;
    /**
     * Only these two tabs get a BuildCreativeModeTabContentsEvent; the game posts one for every
     * creative tab it builds.
     */
    private static final List<ResourceKey<CreativeModeTab>> TABS = List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256869_);
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES =
            List.of(Registries.f_256913_, Registries.f_256762_, Registries.f_256840_, Registries.f_256890_);
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    public static final Set<ResourceLocation> ADDITIONAL_MODELS = new LinkedHashSet<>();
    public static MinecraftServer server;
    public static ServerPlayer player;

    private StandInLauncher() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        String modId = load(args[0]);
        for (int i = 0; i < TICKS; i++) {
            server.m_5705_(() -> true);
            Minecraft.m_91087_().m_91398_();
        }
        System.out.println("Loaded " + modId + " (" + args[0] + ") on " + FMLEnvironment.dist);
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            List<ResourceLocation> ids = BuiltInRegistries.<Object>registry(key).m_6566_().stream()
                    .filter(id -> id.m_135827_().equals(modId)).toList();
            System.out.println(key.m_135782_() + " (" + ids.size() + "): " + ids);
        }
        MappedRegistry<Item> items = BuiltInRegistries.registry(Registries.f_256913_);
        TAB_CONTENTS.forEach((tab, stacks) -> System.out.println("creative tab " + tab.m_135782_() + " (" + stacks.size() + "): "
                + stacks.stream().map(stack -> items.m_7981_(stack.m_41720_())).toList()));
        System.out.println("additional models (" + ADDITIONAL_MODELS.size() + "): " + ADDITIONAL_MODELS);
        Minecraft.m_91087_().f_91061_.providers().forEach((type, provider) -> System.out.println("particle provider: "
                + BuiltInRegistries.<ParticleType<?>>registry(Registries.f_256890_).m_7981_(type) + " -> " + provider.getClass().getName()));
        System.out.println("ran " + TICKS + " server and client ticks");
    }

    // Loads the mod as FML does, then starts the server and the client with one player; returns the mod id.
    public static String load(String modClassName) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ResourceKey<CreativeModeTab> tab : TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TAB_CONTENTS.put(tab, event.entries);
        }
        Minecraft client = Minecraft.m_91087_();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.post(new ModelEvent.RegisterAdditional(ADDITIONAL_MODELS));
            modBus.post(new RegisterParticleProvidersEvent(client.f_91061_));
        }
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        player = new ServerPlayer(server.m_129783_());
        server.m_129783_().m_7967_(player);
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        client.f_91074_.m_20084_(player.m_20148_());
        return modId;
    }
}
