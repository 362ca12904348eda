// Stand-in for Minecraft 1.21.1 (intermediary names): what Gestorage calls, client and server in one process.
package net.minecraft

import java.util.*
import java.util.function.*
import java.util.function.Function
import net.minecraft.server.MinecraftServer

open class class_1792
class class_2248
class class_1747(private val block: class_2248) : class_1792() { fun method_7711() = block }

class class_9331<T>
object class_9334 { @JvmField val field_49622 = class_9331<class_9288>() }

class class_1799(private val item: class_1792, private var count: Int) {
    private val components = HashMap<class_9331<*>, Any>()
    fun method_7960() = count <= 0
    fun method_7909() = item
    fun method_7947() = count
    /**
     * Always 64 here, whereas in Minecraft the value depends on the item, such as 1 for tools.
     */
    fun method_7914() = 64
    fun method_7934(amount: Int) { count -= amount }
    fun method_46651(count: Int) = class_1799(item, count).also { it.components.putAll(components) }
    fun <T> method_57824(type: class_9331<out T>) = components[type] as T?
    fun <T : Any> method_57379(type: class_9331<in T>, value: T) { components[type] = value }
    companion object {
        @JvmField val field_8037 = class_1799(class_1792(), 0)
        @JvmStatic fun method_31577(a: class_1799, b: class_1799) = a.item == b.item && a.components == b.components
    }
}

class class_2371<E> : ArrayList<E>() {
    companion object { @JvmStatic fun <E> method_10213(size: Int, fill: E) = class_2371<E>().apply { repeat(size) { add(fill) } } }
}

class class_9288(private val stacks: List<class_1799>) {
    fun method_57492(to: MutableList<class_1799>) = stacks.forEachIndexed { i, s -> to[i] = s.method_46651(s.method_7947()) }
    companion object { @JvmStatic fun method_57493(stacks: List<class_1799>) = class_9288(stacks) }
}

data class class_2960(val namespace: String, val path: String) {
    fun method_12832() = path
    companion object { @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path) }
}

class class_2378<T> {
    val ids = HashMap<T, class_2960>()
    /**
     * An unregistered block throws here, whereas Minecraft's block registry gives its default id
     * instead.
     */
    fun method_10221(value: T) = ids.getValue(value)
}
object class_7923 { @JvmField val field_41175 = class_2378<class_2248>() }

open class class_1263(size: Int) {
    private val stacks = Array(size) { class_1799.field_8037 }
    fun method_5438(slot: Int) = stacks[slot]
    fun method_5447(slot: Int, stack: class_1799) { stacks[slot] = stack }
}
/**
 * Has 36 slots here, whereas Minecraft's player inventory also holds armor and offhand slots.
 */
class class_1661 : class_1263(36) { @JvmField var field_7545 = 0 }
class class_1730 : class_1263(27)

class class_3222(private val server: MinecraftServer) {
    private val uuid = UUID.randomUUID()
    private val inventory = class_1661()
    private val enderChest = class_1730()
    fun method_5667() = uuid
    fun method_5682() = server
    fun method_31548() = inventory
    fun method_7274() = enderChest
}
class class_3324(private val players: List<class_3222>) { fun method_14571() = players }
class class_3218 { private val persistentStates = class_26(); fun method_17983() = persistentStates }

interface class_7225 { interface class_7874 }
abstract class class_18 {
    /**
     * Does nothing here, whereas in Minecraft it flags the state to be saved.
     */
    fun method_80() {}
    abstract fun method_75(nbt: class_2487, registryLookup: class_7225.class_7874?): class_2487
    class class_8645<T : class_18>(val constructor: Supplier<T>, deserializer: BiFunction<class_2487, class_7225.class_7874, T>, dataFixType: Any?)
}
class class_26 {
    private val states = HashMap<String, class_18>()
    /**
     * Never reads saved data: the deserializer is ignored, so an absent id always gets a new state
     * from constructor.
     */
    fun <T : class_18> method_17924(type: class_18.class_8645<T>, id: String) = states.getOrPut(id) { type.constructor.get() } as T
}

class class_2487 : HashMap<String, Any>() {
    fun method_10582(key: String, value: String) = put(key, value)
    fun method_10569(key: String, value: Int) = put(key, value)
    fun method_10556(key: String, value: Boolean) = put(key, value)
    fun method_10566(key: String, value: Any) = put(key, value)
    fun method_10558(key: String) = get(key) as? String ?: ""
    fun method_10550(key: String) = get(key) as? Int ?: 0
    fun method_10577(key: String) = get(key) as? Boolean ?: false
    fun method_10554(key: String, type: Int) = get(key) as? class_2499 ?: class_2499()
}
class class_2499 : ArrayList<class_2487>() { fun method_10602(index: Int) = get(index) }

interface class_8710 {
    fun method_56479(): class_9154<out class_8710>
    data class class_9154<T : class_8710>(val id: class_2960)
}
class class_9139<B, V>(val encoder: BiConsumer<V, B>, val decoder: Function<B, V>) {
    companion object { @JvmStatic fun <B, V> method_56438(encoder: BiConsumer<V, B>, decoder: Function<B, V>) = class_9139(encoder, decoder) }
}
/**
 * Holds the written objects themselves rather than bytes, so a decoder gets back the same
 * instances the encoder wrote.
 */
class class_2540 : ArrayDeque<Any>() {
    fun writeInt(value: Int) = add(value)
    fun readInt() = pop() as Int
    fun method_10797(value: UUID) = add(value)
    fun method_10790() = pop() as UUID
    fun method_10794(value: class_2487) = add(value)
    fun method_10798() = pop() as class_2487
}

class class_309
class class_327
class class_465
class class_437 { companion object { @JvmField var altDown = false; @JvmStatic fun method_25443() = altDown } }
class class_1735(private val stack: class_1799) { fun method_7677() = stack }
class class_1041 { fun method_4486() = 427; fun method_4502() = 240 }
class class_746(private val inventory: class_1661) { fun method_31548() = inventory }
open class class_332 {
    open fun method_25302(texture: class_2960, x: Int, y: Int, u: Int, v: Int, width: Int, height: Int) {}
    open fun method_51427(stack: class_1799, x: Int, y: Int) {}
    open fun method_51431(textRenderer: class_327, stack: class_1799, x: Int, y: Int) {}
}
private val client = class_310()

class class_310 {
    @JvmField var field_1755: class_437? = null
    @JvmField var field_1724: class_746? = null
    @JvmField val field_1772 = class_327()
    fun method_22683() = class_1041()
    fun execute(task: Runnable) = task.run()
    companion object { @JvmStatic fun method_1551() = client }
}
