/*
 * As the client initializer, onInitializeClient registers ShulkerRefillSyncS2CPacket::handle as
 * the receiver for the server's sync payload, whose codec ModNetworking.register adds to the S2C
 * registry.
 */
package com.cytanor.gestorage.client;

import com.cytanor.gestorage.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class GestorageClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.ShulkerRefillSyncS2C.ID, ShulkerRefillSyncS2CPacket::handle);
    }
}
