// Stand-in for Architectury's EventBuses.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;

public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    private EventBuses() {
    }

    public static void registerModEventBus(String modId, IEventBus bus) {
        // A second bus for the same id replaces the first here, while Architectury throws
        // IllegalStateException.
        BUSES.put(modId, bus);
    }
}
