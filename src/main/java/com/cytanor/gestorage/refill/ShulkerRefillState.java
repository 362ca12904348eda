/*
 * Saved-data object holding one player's list of refill bindings under a key built from that
 * player's UUID. Each mutator calls method_80 after changing the list, which flags the state for
 * saving. method_75 writes the list as a "Bindings" tag list and fromNbt rebuilds it, and
 * getOrCreate either loads the entry for a key or creates an empty one.
 */
package com.cytanor.gestorage.refill;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_7225;

public class ShulkerRefillState extends class_18 {

    private final List<ShulkerRefillBinding> bindings = new ArrayList<>();

    public ShulkerRefillState() {}

    public List<ShulkerRefillBinding> getBindings() {
        // This returns the live list, which the sync packet sends directly, and any change made
        // through it bypasses method_80.
        return bindings;
    }

    public void addBinding(ShulkerRefillBinding binding) {
        bindings.add(binding);
        method_80();
    }

    public void removeBinding(UUID id) {
        // Every binding with this id is removed, and method_80 runs even when nothing matched.
        bindings.removeIf(b -> b.id().equals(id));
        method_80();
    }

    public void clearBindings() {
        bindings.clear();
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        for (ShulkerRefillBinding binding : bindings) {
            list.add(binding.toNbt());
        }
        nbt.method_10566("Bindings", list);
        return nbt;
    }

    /**
     * Bindings are appended in the order they were written, so their order survives a save and
     * reload.
     */
    public static ShulkerRefillState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        ShulkerRefillState state = new ShulkerRefillState();
        // 10 = compound tag type
        class_2499 list = nbt.method_10554("Bindings", 10);
        for (int i = 0; i < list.size(); i++) {
            state.bindings.add(ShulkerRefillBinding.fromNbt(list.method_10602(i)));
        }
        return state;
    }

    /**
     * The player's UUID string is appended to the fixed prefix, so each player gets a separate
     * saved-data entry.
     */
    public static String getKey(UUID playerUuid) {
        return "gestorage_shulker_refill_" + playerUuid;
    }

    public static ShulkerRefillState getOrCreate(class_26 manager, UUID playerUuid) {
        // The factory uses the no-argument constructor for a new entry and fromNbt for a stored
        // one, and passes null as its third argument.
        return manager.method_17924(
                new class_18.class_8645<>(
                        ShulkerRefillState::new,
                        ShulkerRefillState::fromNbt,
                        null
                ),
                getKey(playerUuid)
        );
    }
}
