// Stand-in for Minecraft's server.
package net.minecraft.server

import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3324

class MinecraftServer {
    val players = ArrayList<class_3222>()
    private val overworld = class_3218()
    fun method_3760() = class_3324(players)
    fun method_30002() = overworld
    /**
     * Runs the task at once, unlike Minecraft, which queues calls from other threads.
     */
    fun execute(task: Runnable) = task.run()
}
