// Minecraft stand-in: the vanilla items that the mod names (air, the empty bucket).
package net.minecraft.world.item;

public final class Items {
  public static final Item f_41852_ = new Item(64);
  public static final Item f_42446_ = new Item(16);
}
