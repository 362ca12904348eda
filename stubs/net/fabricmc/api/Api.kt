// Stand-in for Fabric Loader's API.
package net.fabricmc.api

enum class EnvType { CLIENT }

annotation class Environment(val value: EnvType)

fun interface ModInitializer { fun onInitialize() }

fun interface ClientModInitializer { fun onInitializeClient() }
