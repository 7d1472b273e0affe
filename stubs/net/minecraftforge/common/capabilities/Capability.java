// Forge stand-in: a capability, named by the type that it gives.
package net.minecraftforge.common.capabilities;

public record Capability<T>(Class<T> type) {
}
