/*
 * Declares four payload records: three go from client to server and one goes from server to
 * client. Each has its own ID under the gestorage namespace and a codec that
 * class_9139.method_56438 builds from an encoder lambda and a decoder lambda. register adds the
 * C2S codecs to playC2S and the sync codec to playS2C, then hooks each C2S ID to the static handle
 * method of a matching Packet class. The buffer carries no field names, so every decoder must read
 * fields in the same order its encoder wrote them.
 */
package com.cytanor.gestorage.network;

import com.cytanor.gestorage.refill.ShulkerRefillBinding;
import com.cytanor.gestorage.refill.ShulkerRefillConfig;

import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9139;

public class ModNetworking {

    /**
     * ShulkerRefillKeybinds sends INVENTORY_PLAYER as sourceType and the test sends
     * INVENTORY_ENDER_CHEST, and the codec passes all four ints through just as written.
     */
    public record BindShulkerRefillC2S(int sourceType, int sourceSlot, int targetSlot, int threshold) implements class_8710 {
        public static final class_9154<BindShulkerRefillC2S> ID = id("bind_shulker_refill");
        /**
         * The four readInt calls in the decoder's constructor call are evaluated left to right, so
         * they restore sourceType, sourceSlot, targetSlot and threshold in the order written here.
         */
        public static final class_9139<class_2540, BindShulkerRefillC2S> CODEC = class_9139.method_56438((value, buf) -> {
            buf.writeInt(value.sourceType);
            buf.writeInt(value.sourceSlot);
            buf.writeInt(value.targetSlot);
            buf.writeInt(value.threshold);
        }, buf -> new BindShulkerRefillC2S(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt()));

        @Override
        public class_9154<BindShulkerRefillC2S> method_56479() { return ID; }
    }

    /**
     * Carries only the UUID of the binding to remove, which ShulkerRefillKeybinds takes from
     * binding.id() in the client's synced list.
     */
    public record UnbindShulkerRefillC2S(UUID bindingId) implements class_8710 {
        public static final class_9154<UnbindShulkerRefillC2S> ID = id("unbind_shulker_refill");
        public static final class_9139<class_2540, UnbindShulkerRefillC2S> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_10797(value.bindingId), buf -> new UnbindShulkerRefillC2S(buf.method_10790()));

        @Override
        public class_9154<UnbindShulkerRefillC2S> method_56479() { return ID; }
    }

    /**
     * Carries the whole client config, encoded with toNbt and rebuilt on receipt with
     * ShulkerRefillConfig.fromNbt.
     */
    public record ShulkerRefillConfigC2S(ShulkerRefillConfig config) implements class_8710 {
        public static final class_9154<ShulkerRefillConfigC2S> ID = id("shulker_refill_config");
        public static final class_9139<class_2540, ShulkerRefillConfigC2S> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_10794(value.config.toNbt()),
                buf -> new ShulkerRefillConfigC2S(ShulkerRefillConfig.fromNbt(buf.method_10798())));

        @Override
        public class_9154<ShulkerRefillConfigC2S> method_56479() { return ID; }
    }

    /**
     * A snapshot of one player's config and binding list, which GestorageClient routes to
     * ShulkerRefillSyncS2CPacket::handle.
     */
    public record ShulkerRefillSyncS2C(ShulkerRefillConfig config, List<ShulkerRefillBinding> bindings) implements class_8710 {
        public static final class_9154<ShulkerRefillSyncS2C> ID = id("shulker_refill_sync");
        /**
         * The layout is the config NBT, then an int count, then one NBT per binding, so two
         * bindings are written as config, 2, first, second.
         */
        public static final class_9139<class_2540, ShulkerRefillSyncS2C> CODEC = class_9139.method_56438((value, buf) -> {
            buf.method_10794(value.config.toNbt());
            buf.writeInt(value.bindings.size());
            value.bindings.forEach(binding -> buf.method_10794(binding.toNbt()));
        }, buf -> new ShulkerRefillSyncS2C(ShulkerRefillConfig.fromNbt(buf.method_10798()),
                Stream.generate(buf::method_10798).limit(buf.readInt()).map(ShulkerRefillBinding::fromNbt).toList()));

        @Override
        public class_9154<ShulkerRefillSyncS2C> method_56479() { return ID; }
    }

    /**
     * The generic T lets each record's ID field carry its own payload type from the same helper.
     */
    private static <T extends class_8710> class_9154<T> id(String path) {
        return new class_9154<>(class_2960.method_60655("gestorage", path));
    }

    /**
     * Called from Gestorage.onInitialize. This also registers the S2C codec that the receiver set
     * in GestorageClient depends on.
     */
    public static void register() {
        PayloadTypeRegistry.playC2S().register(BindShulkerRefillC2S.ID, BindShulkerRefillC2S.CODEC);
        PayloadTypeRegistry.playC2S().register(UnbindShulkerRefillC2S.ID, UnbindShulkerRefillC2S.CODEC);
        PayloadTypeRegistry.playC2S().register(ShulkerRefillConfigC2S.ID, ShulkerRefillConfigC2S.CODEC);
        PayloadTypeRegistry.playS2C().register(ShulkerRefillSyncS2C.ID, ShulkerRefillSyncS2C.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(BindShulkerRefillC2S.ID, BindShulkerRefillC2SPacket::handle);
        ServerPlayNetworking.registerGlobalReceiver(UnbindShulkerRefillC2S.ID, UnbindShulkerRefillC2SPacket::handle);
        ServerPlayNetworking.registerGlobalReceiver(ShulkerRefillConfigC2S.ID, ShulkerRefillConfigC2SPacket::handle);
    }
}
