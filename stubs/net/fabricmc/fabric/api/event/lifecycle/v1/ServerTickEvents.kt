// Stand-in for Fabric API's server tick event.
package net.fabricmc.fabric.api.event.lifecycle.v1

import net.minecraft.server.MinecraftServer

object ServerTickEvents {
    @JvmField val END_SERVER_TICK = Event<EndTick>()

    class Event<T> : ArrayList<T>() { fun register(listener: T) = add(listener) }

    fun interface EndTick { fun onEndTick(server: MinecraftServer) }
}
