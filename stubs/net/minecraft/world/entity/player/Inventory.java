// Minecraft stand-in: a player's inventory, 36 main slots (f_35974_), then 4 armor slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
  private final ItemStack[] slots = new ItemStack[41];
  public final List<ItemStack> f_35974_ = Arrays.asList(slots).subList(0, 36);
  public int selected;

  public Inventory() {
    Arrays.fill(slots, new ItemStack(Items.f_41852_, 0));
  }

  public int m_6643_() {
    return slots.length;
  }

  /**
   * A slot past 40 throws here, while Minecraft's inventory returns the empty stack.
   */
  public ItemStack m_8020_(int slot) {
    return slots[slot];
  }

  /**
   * setChanged has an empty body in this stub, unlike Minecraft, where it counts each change to
   * the inventory.
   */
  public void m_6836_(int slot, ItemStack stack) {
    slots[slot] = stack;
  }

  public void m_6596_() {
  }
}
