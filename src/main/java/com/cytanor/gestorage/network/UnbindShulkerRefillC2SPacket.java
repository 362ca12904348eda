/*
 * Server handler that removes the player's binding whose id matches the payload, then resends the
 * full config and binding list so the client drops the binding as well.
 */
package com.cytanor.gestorage.network;

import com.cytanor.gestorage.refill.ShulkerRefillManager;
import com.cytanor.gestorage.refill.ShulkerRefillState;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class UnbindShulkerRefillC2SPacket {

    public static void handle(
            ModNetworking.UnbindShulkerRefillC2S payload,
            ServerPlayNetworking.Context ctx) {
        ctx.server().execute(() -> {
            class_3222 player = ctx.player();

            ShulkerRefillState state = ShulkerRefillManager.getState(player);
            // An unknown id removes nothing, but the state is still flagged for saving and a sync
            // is still sent.
            state.removeBinding(payload.bindingId());

            BindShulkerRefillC2SPacket.syncToClient(player);
        });
    }
}
