/*
 * JUnit tests that drive the keybind, networking, refill and preview code end to end through Host,
 * which delivers each sent payload to its handler within the same call. Each test starts from
 * Host.start, which gives a new world whose player holds a shulker box of 64 torches at inventory
 * index 8, selected, with class_437.altDown true. Keys 48 and 49 go through onRawKeyPress, and
 * refills happen only on Host.tick.
 */
package com.cytanor.gestorage;

import static com.cytanor.gestorage.client.ShulkerRefillKeybinds.*;
import static com.cytanor.gestorage.refill.ShulkerRefillBinding.*;
import static org.junit.Assert.*;

import com.cytanor.gestorage.client.*;
import com.cytanor.gestorage.network.ModNetworking;
import com.cytanor.gestorage.refill.*;
import example.Host;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.Before;
import org.junit.Test;

public class GestorageTest {
    private class_1661 inventory;

    @Before
    public void start() {
        // Each start builds a new server and a player with a random UUID, so configs in
        // ShulkerRefillManager's static map and bindings in the world's state do not carry over
        // from earlier tests.
        Host.start();
        inventory = Host.player.method_31548();
    }

    private class_1799 torches(int count) {
        return new class_1799(Host.torch, count);
    }

    private List<ShulkerRefillBinding> bindings() {
        return ShulkerRefillManager.getState(Host.player).getBindings();
    }

    /**
     * Puts count torches at index 0, the target of key 49, runs one server tick and returns what
     * is left there.
     */
    private int refillSlot1(int count) {
        inventory.method_5447(0, torches(count));
        Host.tick();
        return inventory.method_5438(0).method_7947();
    }

    @Test
    public void altNumberBindsTheSelectedBoxThenUnbindsIt() {
        // The first press with altDown false is dropped by onRawKeyPress, so only the second press
        // creates a binding, and get(0) is that binding.
        class_437.altDown = false;
        onRawKeyPress(49);
        class_437.altDown = true;
        onRawKeyPress(49);
        var binding = bindings().get(0);
        // The target is slot 0 from key 49 and the source is index 8 because Host.start selects
        // it. The id is random, so it is taken from the result.
        assertEquals(new ShulkerRefillBinding(binding.id(), INVENTORY_PLAYER, 8, 0, REFILL_THRESHOLD), binding);
        // A second press finds the binding on slot 0 and unbinds it.
        onRawKeyPress(49);
        assertEquals(List.of(), bindings());
    }

    @Test
    public void altZeroTurnsRefillingOnThenOff() {
        // Relies on a new player's config having enabled false, so the first press turns it on.
        onRawKeyPress(48);
        assertTrue(ShulkerRefillSyncS2CPacket.getClientConfig().enabled);
        onRawKeyPress(48);
        assertFalse(ShulkerRefillSyncS2CPacket.getClientConfig().enabled);
    }

    @Test
    public void aSlotBelowItsThresholdIsFilledWithEqualStacks() {
        // The box holds 64 of a fresh class_1792, which never matches torches, then 40 and 40
        // torches. It replaces the box that Host.start put at index 8.
        var box = Host.box(new class_1799(new class_1792(), 64), torches(40), torches(40));
        inventory.method_5447(8, box);
        onRawKeyPress(48);
        onRawKeyPress(49);
        assertEquals(64, refillSlot1(3));
        var left = ShulkerPreview.getShulkerContents(box);
        // The foreign stack keeps 64 and the last torch stack keeps 19. The middle one, now
        // emptied, is not checked.
        assertEquals(List.of(64, 19), List.of(left[0].method_7947(), left[2].method_7947()));
    }

    @Test
    public void refillingOffOrASlotAtItsThresholdIsLeftAlone() {
        // Bound but not yet enabled, so the tick leaves 3. After 48 turns refilling on, a slot
        // holding exactly REFILL_THRESHOLD is still skipped.
        onRawKeyPress(49);
        assertEquals(3, refillSlot1(3));
        onRawKeyPress(48);
        assertEquals(REFILL_THRESHOLD, refillSlot1(REFILL_THRESHOLD));
    }

    @Test
    public void anEmptySlotIsFilledFromABoxInTheEnderChest() {
        Host.player.method_7274().method_5447(8, Host.box(torches(9)));
        // Sent directly as a payload because keys only bind INVENTORY_PLAYER sources. The target
        // is slot 0 and the threshold is 16.
        ClientPlayNetworking.send(new ModNetworking.BindShulkerRefillC2S(INVENTORY_ENDER_CHEST, 8, 0, 16));
        onRawKeyPress(48);
        // An empty target takes the whole matching stack of 9.
        assertEquals(9, refillSlot1(0));
    }

    @Test
    public void bindingsReadBackAsWritten() {
        onRawKeyPress(49);
        // Round-trips the state through method_75 and ShulkerRefillState.fromNbt with null
        // registry lookups, then compares the binding lists with equals.
        var nbt = ShulkerRefillManager.getState(Host.player).method_75(new class_2487(), null);
        assertEquals(bindings(), ShulkerRefillState.fromNbt(nbt, null).getBindings());
    }

    @Test
    public void previewDrawsTheContentsOnTheGridInsideTheWindowAndNothingForAnEmptyBox() {
        var drawn = new ArrayList<String>();
        var context = new class_332() {
            @Override
            public void method_51427(class_1799 stack, int x, int y) {
                drawn.add(x + "," + y);
            }
        };
        ShulkerPreview.renderPreview(context, Host.box(), 0, 0, null);
        assertEquals(List.of(), drawn);
        // The same stack fills all 27 slots, so 27 draw calls are expected.
        var contents = Collections.nCopies(27, torches(5)).toArray(new class_1799[0]);
        ShulkerPreview.renderPreview(context, Host.box(contents), 400, 10, class_310.method_1551().field_1772);
        // The cursor at x 400 sits near the right edge of the 427-wide window that class_1041
        // reports here, and only the last cell is pinned, at 402,51.
        assertEquals(List.of(27, "402,51"), List.of(drawn.size(), drawn.get(26)));
    }
}
