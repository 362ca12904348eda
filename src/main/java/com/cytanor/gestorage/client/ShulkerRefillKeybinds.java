/*
 * Turns a raw key code into refill requests for the server, and acts only while field_1755 is
 * null, field_1724 is set and class_437.method_25443 is true. Key 48 sends the client's synced
 * config with its enabled flag flipped. Keys 49 to 57 pick target slot 0 to 8, then either unbind
 * the binding already aimed there or bind the shulker box at field_7545 of the player inventory.
 * Nothing local changes here, because every effect goes out through ClientPlayNetworking.send.
 */
package com.cytanor.gestorage.client;

import com.cytanor.gestorage.network.ModNetworking;
import com.cytanor.gestorage.refill.ShulkerRefillBinding;
import com.cytanor.gestorage.refill.ShulkerRefillConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ShulkerRefillKeybinds {

    /**
     * This is sent as the binding's threshold, and ShulkerRefillManager.processRefills skips a
     * target whose method_7947 value is at or above it.
     */
    public static final int REFILL_THRESHOLD = 16;

    public static void onRawKeyPress(int key) {
        class_310 client = class_310.method_1551();
        // The field_1724 check also guards the method_31548 call further down.
        if (client.field_1755 != null || client.field_1724 == null || !class_437.method_25443()) return;

        if (key == 48) { // GLFW_KEY_0
            // The whole config travels in ShulkerRefillConfigC2S, so the flipped flag goes out
            // together with the rest of the synced config.
            ShulkerRefillConfig config = ShulkerRefillSyncS2CPacket.getClientConfig().copy();
            config.enabled = !config.enabled;
            ClientPlayNetworking.send(new ModNetworking.ShulkerRefillConfigC2S(config));
            return;
        }
        // Key 49 gives 0 and 57 gives 8, while any other key, such as 65, lands outside 0 to 8 and
        // is ignored.
        int targetSlot = key - 49; // GLFW_KEY_1..9
        if (targetSlot < 0 || targetSlot > 8) return;

        // An existing binding on this target is removed by id instead of a second one being added,
        // so pressing the same key twice binds and then unbinds.
        for (ShulkerRefillBinding binding : ShulkerRefillSyncS2CPacket.getClientBindings()) {
            if (binding.targetSlot() == targetSlot) {
                ClientPlayNetworking.send(new ModNetworking.UnbindShulkerRefillC2S(binding.id()));
                return;
            }
        }
        class_1661 inventory = client.field_1724.method_31548();
        // Only a stack that ShulkerPreview.isShulkerBox accepts becomes the source, and otherwise
        // the key does nothing.
        if (ShulkerPreview.isShulkerBox(inventory.method_5438(inventory.field_7545))) {
            ClientPlayNetworking.send(new ModNetworking.BindShulkerRefillC2S(
                    ShulkerRefillBinding.INVENTORY_PLAYER, inventory.field_7545, targetSlot, REFILL_THRESHOLD));
        }
    }
}
