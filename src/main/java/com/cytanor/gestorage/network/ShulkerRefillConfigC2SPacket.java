/*
 * Server handler that stores a refill config sent by a client, keyed by the sender's UUID, on the
 * server thread. It then sends back the stored config and current bindings through
 * BindShulkerRefillC2SPacket.syncToClient so the client's cache matches the server.
 */
package com.cytanor.gestorage.network;

import com.cytanor.gestorage.refill.ShulkerRefillConfig;
import com.cytanor.gestorage.refill.ShulkerRefillManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class ShulkerRefillConfigC2SPacket {

    public static void handle(
            ModNetworking.ShulkerRefillConfigC2S payload,
            ServerPlayNetworking.Context ctx) {
        ctx.server().execute(() -> {
            class_3222 player = ctx.player();
            ShulkerRefillConfig config = payload.config();

            ShulkerRefillManager.setPlayerConfig(player.method_5667(), config);
            BindShulkerRefillC2SPacket.syncToClient(player);
        });
    }
}
