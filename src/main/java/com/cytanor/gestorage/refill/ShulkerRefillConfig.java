/*
 * Mutable per-player refill settings with public fields that can be written to a compound tag and
 * read back. copy produces a separate instance, so holders such as the client cache never share
 * one object.
 */
package com.cytanor.gestorage.refill;

import net.minecraft.class_2487;

public class ShulkerRefillConfig {

    /**
     * A slot of -1 means no slot has been chosen yet, and a new config starts disabled.
     */
    public int sourceSlot = -1;
    public int targetSlot = -1;
    public boolean enabled = false;

    public boolean fromEnderChest = false;
    public int enderChestSize = 0;

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569("SourceSlot", sourceSlot);
        nbt.method_10569("TargetSlot", targetSlot);
        nbt.method_10556("Enabled", enabled);
        nbt.method_10556("FromEnderChest", fromEnderChest);
        nbt.method_10569("EnderChestSize", enderChestSize);
        return nbt;
    }

    /**
     * Builds a fresh config and sets every field from the same keys that toNbt writes.
     */
    public static ShulkerRefillConfig fromNbt(class_2487 nbt) {
        ShulkerRefillConfig config = new ShulkerRefillConfig();
        config.sourceSlot = nbt.method_10550("SourceSlot");
        config.targetSlot = nbt.method_10550("TargetSlot");
        config.enabled = nbt.method_10577("Enabled");
        config.fromEnderChest = nbt.method_10577("FromEnderChest");
        config.enderChestSize = nbt.method_10550("EnderChestSize");
        return config;
    }

    /**
     * Every field is a primitive, so this field-by-field copy shares nothing with the original.
     */
    public ShulkerRefillConfig copy() {
        ShulkerRefillConfig c = new ShulkerRefillConfig();
        c.sourceSlot = this.sourceSlot;
        c.targetSlot = this.targetSlot;
        c.enabled = this.enabled;
        c.fromEnderChest = this.fromEnderChest;
        c.enderChestSize = this.enderChestSize;
        return c;
    }
}
