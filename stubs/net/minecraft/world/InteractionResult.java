// Minecraft stand-in: the result of an interaction.
package net.minecraft.world;

public enum InteractionResult {
  PASS,
  CONSUME
}
