/*
 * Injects at the start of method_1466 on the keyboard handler and passes the key code of each
 * press action to ShulkerRefillKeybinds.onRawKeyPress. The callback is never cancelled, so the key
 * still goes through its normal handling afterward.
 */
package com.cytanor.gestorage.mixin;

import com.cytanor.gestorage.client.ShulkerRefillKeybinds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截键盘输入事件
 * 在 MC 消费快捷栏数字键之前，先通知按键检测器
 */
@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardInputMixin {

    /**
     * The parameters follow the target method's window, key, scancode, action and modifiers,
     * followed by the CallbackInfo that the injector requires.
     */
    @Inject(at = @At("HEAD"), method = "method_1466")
    private void gestorage_onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        if (action == 1) { // 1 = GLFW_PRESS
            ShulkerRefillKeybinds.onRawKeyPress(key);
        }
    }
}
