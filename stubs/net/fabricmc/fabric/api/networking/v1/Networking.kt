// Stand-in for Fabric API's networking: one process, each payload through its codec to the other side.
package net.fabricmc.fabric.api.networking.v1

import net.minecraft.*
import net.minecraft.server.MinecraftServer

class PayloadTypeRegistry {
    private val codecs = HashMap<class_8710.class_9154<*>, class_9139<class_2540, class_8710>>()
    val receivers = HashMap<class_8710.class_9154<*>, (class_8710) -> Unit>()

    fun <T : class_8710> register(id: class_8710.class_9154<T>, codec: class_9139<class_2540, T>) {
        codecs[id] = codec as class_9139<class_2540, class_8710>
    }

    fun deliver(payload: class_8710) {
        val codec = codecs.getValue(payload.method_56479())
        receivers.getValue(payload.method_56479())(codec.decoder.apply(class_2540().also { codec.encoder.accept(payload, it) }))
    }

    companion object {
        private val c2s = PayloadTypeRegistry()
        private val s2c = PayloadTypeRegistry()
        @JvmStatic fun playC2S() = c2s
        @JvmStatic fun playS2C() = s2c
    }
}

object ServerPlayNetworking {
    lateinit var connection: Context

    @JvmStatic fun <T : class_8710> registerGlobalReceiver(id: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>) {
        PayloadTypeRegistry.playC2S().receivers[id] = { handler.receive(it as T, connection) }
    }

    /**
     * Ignores player, so every S2C payload reaches the one client, unlike Fabric, which sends only
     * to that player.
     */
    @JvmStatic fun send(player: class_3222, payload: class_8710) = PayloadTypeRegistry.playS2C().deliver(payload)

    fun interface PlayPayloadHandler<T : class_8710> { fun receive(payload: T, context: Context) }

    @JvmRecord data class Context(val server: MinecraftServer, val player: class_3222)
}
