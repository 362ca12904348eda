/*
 * Immutable record of one refill link, made of a source slot in the inventory chosen by
 * sourceInventoryType, a target slot and a threshold, and identified by a UUID. toNbt and fromNbt
 * convert it to and from a compound tag using the keys Id, SourceType, SourceSlot, TargetSlot and
 * Threshold.
 */
package com.cytanor.gestorage.refill;

import java.util.UUID;

import net.minecraft.class_2487;

public record ShulkerRefillBinding(
        UUID id,
        int sourceInventoryType,
        int sourceSlot,
        int targetSlot,
        int refillThreshold
) {
    /**
     * Values for sourceInventoryType are 0 for the ender chest and 1 for the player inventory.
     */
    public static final int INVENTORY_ENDER_CHEST = 0;
    public static final int INVENTORY_PLAYER = 1;

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Id", id.toString());
        nbt.method_10569("SourceType", sourceInventoryType);
        nbt.method_10569("SourceSlot", sourceSlot);
        nbt.method_10569("TargetSlot", targetSlot);
        nbt.method_10569("Threshold", refillThreshold);
        return nbt;
    }

    public static ShulkerRefillBinding fromNbt(class_2487 nbt) {
        // UUID.fromString throws IllegalArgumentException if the stored Id string is not a valid
        // UUID.
        return new ShulkerRefillBinding(
                UUID.fromString(nbt.method_10558("Id")),
                nbt.method_10550("SourceType"),
                nbt.method_10550("SourceSlot"),
                nbt.method_10550("TargetSlot"),
                nbt.method_10550("Threshold")
        );
    }
}
