// Minecraft stand-in: an item type; its stacks get the capability that initCapabilities gives.
package net.minecraft.world.item;

public class Item {
  private final int maxStackSize;

  public Item(int maxStackSize) {
    this.maxStackSize = maxStackSize;
  }

  public int getMaxStackSize() {
    return maxStackSize;
  }

  public Object initCapabilities(ItemStack stack) {
    return null;
  }
}
