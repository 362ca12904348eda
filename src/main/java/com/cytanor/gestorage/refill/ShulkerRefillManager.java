/*
 * Applies refills on the server. Each player's config lives in a static map keyed by UUID, and
 * each player's bindings live in a ShulkerRefillState taken from the method_17983 storage of the
 * server's method_30002 world. When the config is enabled, processRefills walks the bindings and
 * tops up each target slot below its threshold from matching stacks inside the bound shulker box,
 * then writes the box's reduced contents back.
 */
package com.cytanor.gestorage.refill;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_3222;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public class ShulkerRefillManager {

    /**
     * Held only in memory. A player with no entry gets a fresh default ShulkerRefillConfig on
     * every lookup, and that default is never stored.
     */
    private static final Map<UUID, ShulkerRefillConfig> playerConfigs = new HashMap<>();

    public static ShulkerRefillState getState(class_3222 player) {
        return ShulkerRefillState.getOrCreate(player.method_5682().method_30002().method_17983(), player.method_5667());
    }

    public static void setPlayerConfig(UUID playerUuid, ShulkerRefillConfig config) {
        playerConfigs.put(playerUuid, config);
    }

    public static ShulkerRefillConfig getPlayerConfig(UUID playerUuid) {
        return playerConfigs.getOrDefault(playerUuid, new ShulkerRefillConfig());
    }

    public static void processRefills(class_3222 player) {
        if (!getPlayerConfig(player.method_5667()).enabled) return;

        class_1263 inventory = player.method_31548();
        for (ShulkerRefillBinding binding : getState(player).getBindings()) {
            class_1799 target = inventory.method_5438(binding.targetSlot());
            // A slot exactly at the threshold is skipped, so with threshold 16 a slot holding 16
            // is left alone and a slot holding 15 is refilled.
            if (target.method_7947() >= binding.refillThreshold()) continue;

            class_1263 source = binding.sourceInventoryType() == ShulkerRefillBinding.INVENTORY_ENDER_CHEST
                    ? player.method_7274() : inventory;
            class_1799 shulker = source.method_5438(binding.sourceSlot());
            class_9288 container = shulker.method_57824(class_9334.field_49622);
            if (container == null) continue;

            // Fills a fresh 27-entry list from the container, and the box component is replaced
            // from this list only after the target has changed.
            class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);
            container.method_57492(stacks);
            for (class_1799 stack : stacks) {
                // Skips empty stacks, and unless the target is empty, also skips stacks that
                // method_31577 says differ from it. An empty target takes on the kind of the first
                // non-empty stack.
                if (stack.method_7960() || !(target.method_7960() || class_1799.method_31577(target, stack))) continue;
                // Example from the test: the target holds 3, and the box holds 64 of another item,
                // then 40, then 40, with a limit of 64. The first stack is skipped. The second
                // moves min(40, 61) = 40, giving 43. The third moves min(40, 21) = 21, giving 64
                // and leaving 19.
                int moved = Math.min(stack.method_7947(), stack.method_7914() - target.method_7947());
                target = stack.method_46651(target.method_7947() + moved);
                stack.method_7934(moved);
            }
            // Reference check: target is still the same object only when no stack passed the
            // filter, and then nothing is written.
            if (target == inventory.method_5438(binding.targetSlot())) continue;
            inventory.method_5447(binding.targetSlot(), target);
            shulker.method_57379(class_9334.field_49622, class_9288.method_57493(stacks));
        }
    }
}
