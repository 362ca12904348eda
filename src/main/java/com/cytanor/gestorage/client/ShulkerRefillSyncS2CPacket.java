/*
 * Keeps the client's latest copy of the refill config and binding list sent by the server, and
 * replaces both whenever a sync payload arrives. Other client code reads them through the getters,
 * and setClientConfig lets local code overwrite the config until the next sync.
 */
package com.cytanor.gestorage.client;

import com.cytanor.gestorage.network.ModNetworking;
import com.cytanor.gestorage.refill.ShulkerRefillBinding;
import com.cytanor.gestorage.refill.ShulkerRefillConfig;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ShulkerRefillSyncS2CPacket {

    /**
     * Until the first sync, these hold a new default config (disabled, slots -1) and an empty
     * immutable list.
     */
    private static ShulkerRefillConfig clientConfig = new ShulkerRefillConfig();
    private static List<ShulkerRefillBinding> clientBindings = List.of();

    public static void handle(
            ModNetworking.ShulkerRefillSyncS2C payload,
            ClientPlayNetworking.Context ctx) {
        // The swap is posted to the client thread, so the static fields are only reassigned there
        // and not on the network thread.
        ctx.client().execute(() -> {
            // The config is copied, so later changes to the payload's object do not reach the
            // cache, while the binding list is stored as received.
            clientConfig = payload.config().copy();
            clientBindings = payload.bindings();
        });
    }

    public static ShulkerRefillConfig getClientConfig() {
        return clientConfig;
    }

    public static List<ShulkerRefillBinding> getClientBindings() {
        return clientBindings;
    }

    public static void setClientConfig(ShulkerRefillConfig config) {
        clientConfig = config.copy();
    }
}
