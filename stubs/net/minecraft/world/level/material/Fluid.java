// Minecraft stand-in: a fluid, which knows its filled bucket item.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;

public class Fluid {
  private final Item bucket;

  public Fluid(Item bucket) {
    this.bucket = bucket;
  }

  public Item m_6859_() {
    return bucket;
  }
}
