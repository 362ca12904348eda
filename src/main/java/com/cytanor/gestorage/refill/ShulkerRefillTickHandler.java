/*
 * Server end-of-tick listener that runs ShulkerRefillManager.processRefills for every online
 * player whenever its counter reaches REFILL_INTERVAL. Each call to register attaches another
 * instance with its own counter.
 */
package com.cytanor.gestorage.refill;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ShulkerRefillTickHandler implements ServerTickEvents.EndTick {

    private int tickCounter = 0;
    private static final int REFILL_INTERVAL = 1; // 每 tick 检查一次（超高速）

    @Override
    public void onEndTick(MinecraftServer server) {
        // The counter resets to 0 after each run, so with REFILL_INTERVAL = 1 refills run every
        // tick, and with a value of 5 they would run every fifth tick.
        tickCounter++;
        if (tickCounter >= REFILL_INTERVAL) {
            tickCounter = 0;

            for (class_3222 player : server.method_3760().method_14571()) {
                ShulkerRefillManager.processRefills(player);
            }
        }
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(new ShulkerRefillTickHandler());
    }
}
