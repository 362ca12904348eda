// Example host: does what Fabric Loader, Mixin and Minecraft would do with Gestorage, in one process.
package example

import com.cytanor.gestorage.Gestorage
import com.cytanor.gestorage.client.*
import com.cytanor.gestorage.network.BindShulkerRefillC2SPacket
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.*
import net.minecraft.server.MinecraftServer

object Host {
    private val shulkerBox = class_1747(class_2248())
    @JvmField val torch = class_1792()
    lateinit var player: class_3222

    init {
        Gestorage().onInitialize()
        GestorageClient().onInitializeClient()
        class_7923.field_41175.ids[shulkerBox.method_7711()] = class_2960.method_60655("minecraft", "shulker_box")
    }

    /** A new world: its player holds Alt and a box of 64 torches selected in hotbar slot 9. */
    @JvmStatic fun start() {
        val server = MinecraftServer()
        player = class_3222(server).also { server.players.add(it) }
        ServerPlayNetworking.connection = ServerPlayNetworking.Context(server, player)
        class_310.method_1551().apply { field_1724 = class_746(player.method_31548()); field_1755 = null }
        class_437.altDown = true
        player.method_31548().apply { method_5447(8, box(class_1799(torch, 64))); field_7545 = 8 }
        BindShulkerRefillC2SPacket.syncToClient(player)
    }

    @JvmStatic fun box(vararg contents: class_1799) =
        class_1799(shulkerBox, 1).apply { method_57379(class_9334.field_49622, class_9288.method_57493(contents.toList())) }

    /**
     * Only fires END_SERVER_TICK listeners, and nothing else in the world advances.
     */
    @JvmStatic fun tick() = ServerTickEvents.END_SERVER_TICK.forEach { it.onEndTick(player.method_5682()) }

    @JvmStatic fun main(args: Array<String>) {
        start()
        val inventory = player.method_31548()
        inventory.method_5447(0, class_1799(torch, 3))
        ShulkerRefillKeybinds.onRawKeyPress(48)
        ShulkerRefillKeybinds.onRawKeyPress(49)
        tick()
        val left = ShulkerPreview.getShulkerContents(inventory.method_5438(8))!![0].method_7947()
        println("Hotbar slot 1 holds ${inventory.method_5438(0).method_7947()} torches; the shulker box holds $left.")
    }
}
