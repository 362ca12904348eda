/*
 * Server handler that turns a client's bind request into a new refill binding, stores it in the
 * player's ShulkerRefillState, and then sends the player's config and full binding list back. The
 * config and unbind handlers also call syncToClient, so every change ends with the same full sync.
 */
package com.cytanor.gestorage.network;

import com.cytanor.gestorage.refill.ShulkerRefillBinding;
import com.cytanor.gestorage.refill.ShulkerRefillManager;
import com.cytanor.gestorage.refill.ShulkerRefillState;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class BindShulkerRefillC2SPacket {

    public static void handle(
            ModNetworking.BindShulkerRefillC2S payload,
            ServerPlayNetworking.Context ctx) {
        // The work runs on the server thread, which is where the player's saved state is changed.
        ctx.server().execute(() -> {
            class_3222 player = ctx.player();

            // Each binding gets a new random id, which the unbind handler later matches against,
            // while the slot, type and threshold values are taken straight from the payload.
            UUID bindingId = UUID.randomUUID();
            ShulkerRefillBinding binding = new ShulkerRefillBinding(
                    bindingId,
                    payload.sourceType(),
                    payload.sourceSlot(),
                    payload.targetSlot(),
                    payload.threshold()
            );

            ShulkerRefillState state = ShulkerRefillManager.getState(player);
            state.addBinding(binding);

            syncToClient(player);
        });
    }

    public static void syncToClient(class_3222 player) {
        ShulkerRefillState state = ShulkerRefillManager.getState(player);
        // The whole list is sent rather than a change, so the client replaces its cached copy
        // completely.
        ServerPlayNetworking.send(player,
                new ModNetworking.ShulkerRefillSyncS2C(
                        ShulkerRefillManager.getPlayerConfig(player.method_5667()), state.getBindings()));
    }
}
