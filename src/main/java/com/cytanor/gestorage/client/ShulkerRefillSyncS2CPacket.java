package com.cytanor.gestorage.client;

import com.cytanor.gestorage.network.ModNetworking;
import com.cytanor.gestorage.refill.ShulkerRefillConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ShulkerRefillSyncS2CPacket {

    private static ShulkerRefillConfig clientConfig = new ShulkerRefillConfig();

    public static void handle(
            ModNetworking.ShulkerRefillSyncS2C payload,
            ClientPlayNetworking.Context ctx) {
        ctx.client().execute(() -> {
            clientConfig = payload.config().copy();
        });
    }

    public static ShulkerRefillConfig getClientConfig() {
        return clientConfig;
    }

    public static void setClientConfig(ShulkerRefillConfig config) {
        clientConfig = config.copy();
    }
}
