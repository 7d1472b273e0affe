// Minecraft stand-in: a count of an item, empty when it has no item or no count.
package net.minecraft.world.item;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
  private final Item item;
  private int count;
  private Object capability;

  public ItemStack(Item item) {
    this(item, 1);
  }

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  public boolean m_41619_() {
    return item == null || item == Items.f_41852_ || count <= 0;
  }

  public boolean m_150930_(Item other) {
    return m_41720_() == other;
  }

  public int m_41613_() {
    return m_41619_() ? 0 : count;
  }

  /**
   * The copy keeps only item and count, even when empty, so any capability such as held fluid
   * starts anew, unlike Forge, whose copy carries capability data.
   */
  public ItemStack m_41777_() {
    return new ItemStack(item, count);
  }

  public void m_41769_(int amount) {
    count += amount;
  }

  public void m_41774_(int amount) {
    count -= amount;
  }

  public Item m_41720_() {
    return m_41619_() ? Items.f_41852_ : item;
  }

  public int m_41741_() {
    return m_41720_().getMaxStackSize();
  }

  public <T> LazyOptional<T> getCapability(Capability<T> cap, Object side) {
    if (capability == null) {
      capability = m_41720_().initCapabilities(this);
    }
    return cap.type().isInstance(capability) ? LazyOptional.of(cap.type().cast(capability)) : LazyOptional.empty();
  }
}
