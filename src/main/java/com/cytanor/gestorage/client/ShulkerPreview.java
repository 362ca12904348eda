/*
 * Client-side helpers that recognise shulker-box items, read a stack's stored container into a
 * 27-slot list, and draw those contents as a 9 by 3 grid over a background texture. renderPreview
 * calls getShulkerContents first and draws nothing when it returns null, so an item without
 * container data, or with only empty slots, gets no panel. Before drawing, the panel is moved back
 * inside the window if it would run past the right or bottom edge.
 */
package com.cytanor.gestorage.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ShulkerPreview {
    /**
     * Each cell is 18 pixels square, and 9 columns by 3 rows gives the 27 slots that
     * getShulkerContents fills.
     */
    private static final int PREVIEW_SLOT_SIZE = 18;
    private static final int PREVIEW_COLS = 9;
    private static final int PREVIEW_ROWS = 3;
    private static final class_2960 TEXTURE = class_2960.method_60655("gestorage", "textures/gui/container/shulker_preview.png");

    public static boolean isShulkerBox(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        // Matching on the block's registry path containing "shulker_box" covers every colored
        // variant with one check, and any item that is not a block item returns false.
        if (item instanceof class_1747 blockItem) {
            return class_7923.field_41175.method_10221(blockItem.method_7711()).method_12832().contains("shulker_box");
        }
        return false;
    }

    public static class_1799[] getShulkerContents(class_1799 stack) {
        class_9288 container = stack.method_57824(class_9334.field_49622);
        if (container == null) return null;
        // The list starts as 27 empty stacks, so slots the container does not supply stay empty
        // instead of being absent.
        class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);
        container.method_57492(stacks);
        boolean allEmpty = true;
        for (class_1799 s : stacks) {
            if (!s.method_7960()) { allEmpty = false; break; }
        }
        // Callers get null, not an empty array, both when there is no container and when all 27
        // slots are empty.
        if (allEmpty) return null;
        return stacks.toArray(new class_1799[0]);
    }

    public static void renderPreview(class_332 context, class_1799 shulkerStack, int x, int y, class_327 textRenderer) {
        class_1799[] contents = getShulkerContents(shulkerStack);
        if (contents == null) return;

        // The extra 8 is a 4-pixel border on each side, so the panel is 9*18+8 = 170 wide and
        // 3*18+8 = 62 tall.
        int previewWidth = PREVIEW_COLS * PREVIEW_SLOT_SIZE + 8;
        int previewHeight = PREVIEW_ROWS * PREVIEW_SLOT_SIZE + 8;

        class_310 client = class_310.method_1551();
        // Overflow is measured against the scaled window size, and the panel is pulled back to
        // leave a 4-pixel margin; for example, in a 320-wide window, x = 200 becomes 320 - 170 - 4
        // = 146.
        if (x + previewWidth > client.method_22683().method_4486()) {
            x = client.method_22683().method_4486() - previewWidth - 4;
        }
        if (y + previewHeight > client.method_22683().method_4502()) {
            y = client.method_22683().method_4502() - previewHeight - 4;
        }

        context.method_25302(TEXTURE, x, y, 0, 0, previewWidth, previewHeight);

        for (int row = 0; row < PREVIEW_ROWS; row++) {
            for (int col = 0; col < PREVIEW_COLS; col++) {
                int slotX = x + 4 + col * PREVIEW_SLOT_SIZE;
                int slotY = y + 4 + row * PREVIEW_SLOT_SIZE;
                // Slots are indexed row by row, so row 1, column 2 is slot 2 + 1*9 = 11, and the
                // length check keeps a shorter array from being read past its end.
                int slotIndex = col + row * PREVIEW_COLS;
                if (slotIndex < contents.length && !contents[slotIndex].method_7960()) {
                    // The item is drawn 1 pixel inside its cell, then the overlay for the same
                    // stack is drawn at the same spot.
                    context.method_51427(contents[slotIndex], slotX + 1, slotY + 1);
                    context.method_51431(textRenderer, contents[slotIndex], slotX + 1, slotY + 1);
                }
            }
        }
    }
}
