// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_310
import net.minecraft.class_8710

object ClientPlayNetworking {
    @JvmStatic fun <T : class_8710> registerGlobalReceiver(id: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>) {
        PayloadTypeRegistry.playS2C().receivers[id] = { handler.receive(it as T, Context(class_310.method_1551())) }
    }

    /**
     * Runs the server's receiver within this call, whereas Fabric sends the payload over the
     * connection.
     */
    @JvmStatic fun send(payload: class_8710) = PayloadTypeRegistry.playC2S().deliver(payload)

    fun interface PlayPayloadHandler<T : class_8710> { fun receive(payload: T, context: Context) }

    @JvmRecord data class Context(val client: class_310)
}
