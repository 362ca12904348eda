/*
 * Implements Fabric's ModInitializer. onInitialize calls ModNetworking.register, which adds the
 * payload codecs and server receivers, and then ShulkerRefillTickHandler.register.
 */
package com.cytanor.gestorage;

import com.cytanor.gestorage.network.ModNetworking;
import com.cytanor.gestorage.refill.ShulkerRefillTickHandler;

import net.fabricmc.api.ModInitializer;

public class Gestorage implements ModInitializer {

    @Override
    public void onInitialize() {
        ModNetworking.register();
        ShulkerRefillTickHandler.register();
    }
}
