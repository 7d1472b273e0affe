// Minecraft stand-in: a player's inventory slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
  private final ItemStack[] slots;
  public int selected;
  public int timesChanged;

  public Inventory(int size) {
    slots = new ItemStack[size];
    Arrays.fill(slots, new ItemStack(Items.f_41852_, 0));
  }

  public int m_6643_() {
    return slots.length;
  }

  public ItemStack m_8020_(int slot) {
    return slots[slot];
  }

  public void m_6836_(int slot, ItemStack stack) {
    slots[slot] = stack;
  }

  public void m_6596_() {
    timesChanged++;
  }
}
