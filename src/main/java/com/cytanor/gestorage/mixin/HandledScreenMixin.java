/*
 * Appends to class_465's method_2380 at its TAIL. Once that method's own drawing is done, the code
 * checks whether the shadowed field_2787 holds a stack that ShulkerPreview.isShulkerBox accepts,
 * and if so ShulkerPreview.renderPreview draws it at the same x and y with field_1772 of
 * class_310.method_1551().
 */
package com.cytanor.gestorage.mixin;

import com.cytanor.gestorage.client.ShulkerPreview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class HandledScreenMixin {

    @Shadow
    protected class_1735 field_2787;

    @Inject(at = @At("TAIL"), method = "method_2380")
    private void gestorage_drawMouseoverTooltip(class_332 context, int x, int y, CallbackInfo ci) {
        if (field_2787 != null && ShulkerPreview.isShulkerBox(field_2787.method_7677())) {
            ShulkerPreview.renderPreview(context, field_2787.method_7677(), x, y, class_310.method_1551().field_1772);
        }
    }
}
